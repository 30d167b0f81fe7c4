/*
 * Holds an immutable flair record: text, an editable flag, an id and a CSS class, with value
 * equality over all four. Every string is required, so the constructor throws NullPointerException
 * naming the first null among text, id and cssClass. An empty string is accepted.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

public abstract class $AutoValue_Flair extends Flair {

  public final String text;

  public final boolean textEditable;

  public final String id;

  public final String cssClass;

  public $AutoValue_Flair(
      String text,
      boolean textEditable,
      String id,
      String cssClass) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.textEditable = textEditable;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (cssClass == null) {
      throw new NullPointerException("Null cssClass");
    }
    this.cssClass = cssClass;
  }

  @Override
  public String getText() {
    return text;
  }

  @Json(name = "text_editable")
  @Override
  public boolean isTextEditable() {
    return textEditable;
  }

  @Override
  public String getId() {
    return id;
  }

  @Json(name = "css_class")
  @Override
  public String getCssClass() {
    return cssClass;
  }

  @Override
  public String toString() {
    return "Flair{"
        + "text=" + text + ", "
        + "textEditable=" + textEditable + ", "
        + "id=" + id + ", "
        + "cssClass=" + cssClass
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Flair through its getters, so another subclass holding equal values compares
    // equal.
    if (o instanceof Flair) {
      Flair that = (Flair) o;
      return (this.text.equals(that.getText()))
           && (this.textEditable == that.isTextEditable())
           && (this.id.equals(that.getId()))
           && (this.cssClass.equals(that.getCssClass()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= text.hashCode();
    h$ *= 1000003;
    // The boolean hashes as 1231 for true and 1237 for false, the same values Boolean.hashCode
    // gives.
    h$ ^= textEditable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= cssClass.hashCode();
    return h$;
  }

}
