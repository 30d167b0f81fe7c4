/*
 * Wraps one GenericJsonResponse.Inner that may be null. equals treats two nulls as equal, and
 * hashCode maps null to 0, so a response with null json hashes to 1000003.
 */
package net.zenvora.jraw.models.internal;

public abstract class $AutoValue_GenericJsonResponse extends GenericJsonResponse {

  public final GenericJsonResponse.Inner json;

  public $AutoValue_GenericJsonResponse(
      GenericJsonResponse.Inner json) {
    // Null is accepted, which is why equals and hashCode guard every use of this field.
    this.json = json;
  }

  @Override
  public GenericJsonResponse.Inner getJson() {
    return json;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GenericJsonResponse) {
      GenericJsonResponse that = (GenericJsonResponse) o;
      return (this.json == null ? that.getJson() == null : this.json.equals(that.getJson()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (json == null) ? 0 : this.json.hashCode();
    return h;
  }

}
