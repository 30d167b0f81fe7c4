// Stand-in for the Reddit client library's generated value class of WikiPage.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.UnixTime;

/**
 * This stub makes the class, its constructor and its fields public, unlike AutoValue, which
 * generates this abstract class and its constructor package-private and its fields private.
 */
public abstract class $AutoValue_WikiPage extends WikiPage {

  public final boolean mayRevise;

  public final Date revisionDate;

  public final Account revionBy;

  public final String content;

  public $AutoValue_WikiPage(
      boolean mayRevise,
      Date revisionDate,
      Account revionBy,
      String content) {
    this.mayRevise = mayRevise;
    this.revisionDate = revisionDate;
    this.revionBy = revionBy;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @Json(name = "may_revise")
  @Override
  public boolean getMayRevise() {
    return mayRevise;
  }

  @Json(name = "revision_date")
  @UnixTime
  @Override
  public Date getRevisionDate() {
    return revisionDate;
  }

  @Json(name = "revision_by")
  @Enveloped
  @Override
  public Account getRevionBy() {
    return revionBy;
  }

  @Json(name = "content_md")
  @Override
  public String getContent() {
    return content;
  }

  @Override
  public String toString() {
    return "WikiPage{"
        + "mayRevise=" + mayRevise + ", "
        + "revisionDate=" + revisionDate + ", "
        + "revionBy=" + revionBy + ", "
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WikiPage) {
      WikiPage that = (WikiPage) o;
      return (this.mayRevise == that.getMayRevise())
           && (this.revisionDate == null ? that.getRevisionDate() == null : this.revisionDate.equals(that.getRevisionDate()))
           && (this.revionBy == null ? that.getRevionBy() == null : this.revionBy.equals(that.getRevionBy()))
           && (this.content.equals(that.getContent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mayRevise ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (revisionDate == null) ? 0 : revisionDate.hashCode();
    h$ *= 1000003;
    h$ ^= (revionBy == null) ? 0 : revionBy.hashCode();
    h$ *= 1000003;
    h$ ^= content.hashCode();
    return h$;
  }
}
