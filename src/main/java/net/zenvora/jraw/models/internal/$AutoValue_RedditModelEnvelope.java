/*
 * Wraps a payload of type T together with a kind string, both non-null, as a RedditModelEnvelope
 * value. equals and hashCode combine the kind with the payload's own equals and hashCode. Two
 * envelopes therefore match only when their kinds are equal and their payloads compare equal.
 */
package net.zenvora.jraw.models.internal;

public abstract class $AutoValue_RedditModelEnvelope<T> extends RedditModelEnvelope<T> {

  public final String kind;

  public final T data;

  public $AutoValue_RedditModelEnvelope(
      String kind,
      T data) {
    if (kind == null) {
      throw new NullPointerException("Null kind");
    }
    this.kind = kind;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public String getKind() {
    return kind;
  }

  @Override
  public T getData() {
    return data;
  }

  @Override
  public String toString() {
    return "RedditModelEnvelope{"
        + "kind=" + kind + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The type argument is erased at runtime, so envelopes of any T can be compared, and the
    // payload's own equals settles any mismatch in type.
    if (o instanceof RedditModelEnvelope) {
      RedditModelEnvelope<?> that = (RedditModelEnvelope<?>) o;
      return (this.kind.equals(that.getKind()))
           && (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.kind.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

}
