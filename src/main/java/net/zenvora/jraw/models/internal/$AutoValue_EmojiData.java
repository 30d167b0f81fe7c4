/*
 * Holds an emoji's url and creator as an immutable pair of non-null strings behind the EmojiData
 * getters, with toString, equals and hashCode computed from both values. getCreatedBy is tied to
 * the created_by JSON key, and the final subclass AutoValue_EmojiData adds the Moshi adapter.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

public abstract class $AutoValue_EmojiData extends EmojiData {

  public final String url;

  public final String createdBy;

  public $AutoValue_EmojiData(
      String url,
      String createdBy) {
    // Both values are checked here, so a missing one fails at construction with a message naming
    // it, and equals and hashCode can then use both without null checks.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (createdBy == null) {
      throw new NullPointerException("Null createdBy");
    }
    this.createdBy = createdBy;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Json(name = "created_by")
  @Override
  public String getCreatedBy() {
    return createdBy;
  }

  @Override
  public String toString() {
    return "EmojiData{"
        + "url=" + url + ", "
        + "createdBy=" + createdBy
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmojiData) {
      EmojiData that = (EmojiData) o;
      return (this.url.equals(that.getUrl()))
           && (this.createdBy.equals(that.getCreatedBy()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.createdBy.hashCode();
    return h;
  }

}
