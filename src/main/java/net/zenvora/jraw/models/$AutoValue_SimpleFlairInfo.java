/*
 * Holds a user's flair as a required user string plus an optional CSS class and text, bound to the
 * JSON keys "flair_css_class" and "flair_text". The constructor rejects only a null user, and
 * equals and hashCode treat the other two nulls as ordinary values.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

public abstract class $AutoValue_SimpleFlairInfo extends SimpleFlairInfo {

  public final String user;

  public final String cssClass;

  public final String text;

  public $AutoValue_SimpleFlairInfo(
      String user,
      String cssClass,
      String text) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.cssClass = cssClass;
    this.text = text;
  }

  @Override
  public String getUser() {
    return user;
  }

  @Json(name = "flair_css_class")
  @Override
  public String getCssClass() {
    return cssClass;
  }

  @Json(name = "flair_text")
  @Override
  public String getText() {
    return text;
  }

  @Override
  public String toString() {
    return "SimpleFlairInfo{"
        + "user=" + user + ", "
        + "cssClass=" + cssClass + ", "
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SimpleFlairInfo) {
      SimpleFlairInfo that = (SimpleFlairInfo) o;
      // Two nulls in the same field count as equal, while a null against a non-null value makes
      // the objects differ.
      return (this.user.equals(that.getUser()))
           && (this.cssClass == null ? that.getCssClass() == null : this.cssClass.equals(that.getCssClass()))
           && (this.text == null ? that.getText() == null : this.text.equals(that.getText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.user.hashCode();
    h *= 1000003;
    // A null field contributes 0 here, which keeps the hash consistent with equals treating two
    // nulls as the same.
    h ^= (cssClass == null) ? 0 : this.cssClass.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : this.text.hashCode();
    return h;
  }

}
