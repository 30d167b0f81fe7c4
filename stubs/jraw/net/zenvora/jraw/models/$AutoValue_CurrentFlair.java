// Stand-in for the Reddit client library's generated value class of CurrentFlair.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

/**
 * The class, fields and constructor are public here; AutoValue's generated class in the library is
 * package-private with private fields, so direct use of them fails to compile against it.
 */
public abstract class $AutoValue_CurrentFlair extends CurrentFlair {

  public final String cssClass;

  public final String id;

  public final String text;

  public final String position;

  public $AutoValue_CurrentFlair(
      String cssClass,
      String id,
      String text,
      String position) {
    this.cssClass = cssClass;
    this.id = id;
    this.text = text;
    if (position == null) {
      throw new NullPointerException("Null position");
    }
    this.position = position;
  }

  @Json(name = "flair_css_class")
  @Override
  public String getCssClass() {
    return cssClass;
  }

  @Json(name = "flair_template_id")
  @Override
  public String getId() {
    return id;
  }

  @Json(name = "flair_text")
  @Override
  public String getText() {
    return text;
  }

  @Json(name = "flair_position")
  @Override
  public String getPosition() {
    return position;
  }

  @Override
  public String toString() {
    return "CurrentFlair{"
        + "cssClass=" + cssClass + ", "
        + "id=" + id + ", "
        + "text=" + text + ", "
        + "position=" + position
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CurrentFlair) {
      CurrentFlair that = (CurrentFlair) o;
      return (this.cssClass == null ? that.getCssClass() == null : this.cssClass.equals(that.getCssClass()))
           && (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
           && (this.text == null ? that.getText() == null : this.text.equals(that.getText()))
           && (this.position.equals(that.getPosition()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (cssClass == null) ? 0 : cssClass.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (text == null) ? 0 : text.hashCode();
    h$ *= 1000003;
    h$ ^= position.hashCode();
    return h$;
  }
}
