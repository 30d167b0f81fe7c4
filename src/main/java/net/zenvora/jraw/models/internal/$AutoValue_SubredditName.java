/*
 * Holds one non-null name, tied to the JSON key sr_name through getName, and takes toString,
 * equality and hash from that string alone.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

public abstract class $AutoValue_SubredditName extends SubredditName {

  public final String name;

  public $AutoValue_SubredditName(
      String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Json(name = "sr_name")
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "SubredditName{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubredditName) {
      SubredditName that = (SubredditName) o;
      // String equality is case-sensitive, so two names that differ only in case are not equal.
      return (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

}
