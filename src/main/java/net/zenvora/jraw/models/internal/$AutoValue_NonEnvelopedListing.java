/*
 * Holds one page of a listing: a list of children of type T and a cursor for the next page, read
 * from the after and children JSON keys. Unlike children, the cursor may be null, so equals and
 * hashCode guard it while children is used directly.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

import java.util.List;

public abstract class $AutoValue_NonEnvelopedListing<T> extends NonEnvelopedListing<T> {

  public final String nextName;

  public final List<T> children;

  public $AutoValue_NonEnvelopedListing(
      String nextName,
      List<T> children) {
    // No null check here, because a null cursor is a valid state, unlike children below.
    this.nextName = nextName;
    if (children == null) {
      throw new NullPointerException("Null children");
    }
    this.children = children;
  }

  /**
   * The cursor comes from the JSON key after. The last page carries null here.
   */
  @Json(name = "after")
  @Override
  public String getNextName() {
    return nextName;
  }

  @Json(name = "children")
  @Override
  public List<T> getChildren() {
    return children;
  }

  @Override
  public String toString() {
    return "NonEnvelopedListing{"
        + "nextName=" + nextName + ", "
        + "children=" + children
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NonEnvelopedListing) {
      NonEnvelopedListing<?> that = (NonEnvelopedListing<?>) o;
      return (this.nextName == null ? that.getNextName() == null : this.nextName.equals(that.getNextName()))
           && (this.children.equals(that.getChildren()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null cursor contributes 0. With an empty children list, whose hash is 1, the result is
    // 1000003 squared wrapped to int (-721379959) XOR 1, which is -721379960.
    h ^= (nextName == null) ? 0 : this.nextName.hashCode();
    h *= 1000003;
    h ^= this.children.hashCode();
    return h;
  }

}
