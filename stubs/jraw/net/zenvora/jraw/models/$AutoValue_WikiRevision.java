// Stand-in for the Reddit client library's generated value class of WikiRevision.
package net.zenvora.jraw.models;

import java.util.Date;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.UnixTime;

/**
 * This stub makes the class, its constructor and its fields public, unlike AutoValue, which
 * generates this abstract class and its constructor package-private and its fields private.
 */
public abstract class $AutoValue_WikiRevision extends WikiRevision {

  public final Date timestamp;

  public final String reason;

  public final Account author;

  public final String page;

  public final String id;

  public $AutoValue_WikiRevision(
      Date timestamp,
      String reason,
      Account author,
      String page,
      String id) {
    if (timestamp == null) {
      throw new NullPointerException("Null timestamp");
    }
    this.timestamp = timestamp;
    this.reason = reason;
    this.author = author;
    if (page == null) {
      throw new NullPointerException("Null page");
    }
    this.page = page;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @UnixTime
  @Override
  public Date getTimestamp() {
    return timestamp;
  }

  @Override
  public String getReason() {
    return reason;
  }

  @Enveloped
  @Override
  public Account getAuthor() {
    return author;
  }

  @Override
  public String getPage() {
    return page;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "WikiRevision{"
        + "timestamp=" + timestamp + ", "
        + "reason=" + reason + ", "
        + "author=" + author + ", "
        + "page=" + page + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WikiRevision) {
      WikiRevision that = (WikiRevision) o;
      return (this.timestamp.equals(that.getTimestamp()))
           && (this.reason == null ? that.getReason() == null : this.reason.equals(that.getReason()))
           && (this.author == null ? that.getAuthor() == null : this.author.equals(that.getAuthor()))
           && (this.page.equals(that.getPage()))
           && (this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= timestamp.hashCode();
    h$ *= 1000003;
    h$ ^= (reason == null) ? 0 : reason.hashCode();
    h$ *= 1000003;
    h$ ^= (author == null) ? 0 : author.hashCode();
    h$ *= 1000003;
    h$ ^= page.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    return h$;
  }
}
