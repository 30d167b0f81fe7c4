/*
 * Holds one page of items as a children list, plus the nextName cursor read from the after JSON
 * key, and compares them by value. nextName may be null, and equals and hashCode guard it.
 * children must not be null and is stored as given.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.List;

import net.zenvora.jraw.databind.Enveloped;

public abstract class $AutoValue_Listing<T> extends Listing<T> {

  public final String nextName;

  public final List<T> children;

  public $AutoValue_Listing(
      String nextName,
      List<T> children) {
    this.nextName = nextName;
    if (children == null) {
      throw new NullPointerException("Null children");
    }
    this.children = children;
  }

  @Json(name = "after")
  @Override
  public String getNextName() {
    return nextName;
  }

  @Enveloped
  @Override
  public List<T> getChildren() {
    return children;
  }

  @Override
  public String toString() {
    return "Listing{"
        + "nextName=" + nextName + ", "
        + "children=" + children
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof check ignores T. Two listings with empty children lists and matching nextName
    // are therefore equal whatever their element types.
    if (o instanceof Listing) {
      Listing<?> that = (Listing<?>) o;
      return ((this.nextName == null) ? (that.getNextName() == null) : this.nextName.equals(that.getNextName()))
           && (this.children.equals(that.getChildren()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (nextName == null) ? 0 : nextName.hashCode();
    h$ *= 1000003;
    h$ ^= children.hashCode();
    return h$;
  }

}
