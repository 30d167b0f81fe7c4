/*
 * Holds one non-null body string for LabeledMultiDescription, tied to the JSON key body_md through
 * getBody, with toString, equals and hashCode taken from that string.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

public abstract class $AutoValue_LabeledMultiDescription extends LabeledMultiDescription {

  public final String body;

  public $AutoValue_LabeledMultiDescription(
      String body) {
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
  }

  @Json(name = "body_md")
  @Override
  public String getBody() {
    return body;
  }

  @Override
  public String toString() {
    return "LabeledMultiDescription{"
        + "body=" + body
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LabeledMultiDescription) {
      LabeledMultiDescription that = (LabeledMultiDescription) o;
      // The constructor forbids null, so body.equals cannot throw here; if another
      // implementation's getBody returns null, the result is simply false.
      return (this.body.equals(that.getBody()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.body.hashCode();
    return h;
  }

}
