/*
 * Wraps one non-null CurrentFlair as a FlairSelector value, and takes equality and hash from that
 * flair alone.
 */
package net.zenvora.jraw.models.internal;

import net.zenvora.jraw.models.CurrentFlair;

public abstract class $AutoValue_FlairSelector extends FlairSelector {

  public final CurrentFlair current;

  public $AutoValue_FlairSelector(
      CurrentFlair current) {
    if (current == null) {
      throw new NullPointerException("Null current");
    }
    this.current = current;
  }

  @Override
  public CurrentFlair getCurrent() {
    return current;
  }

  @Override
  public String toString() {
    return "FlairSelector{"
        + "current=" + current
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlairSelector) {
      FlairSelector that = (FlairSelector) o;
      return (this.current.equals(that.getCurrent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 XOR the flair's hash code, so a flair whose hash code is
    // 0 gives 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.current.hashCode();
    return h;
  }

}
