/*
 * Holds three short counts, read from the JSON keys gid_1, gid_2 and gid_3, with value equality
 * over all three. No component can be null, and no range is checked, so negative counts are stored
 * as given.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

public abstract class $AutoValue_Gildings extends Gildings {

  public final short silvers;

  public final short golds;

  public final short platinums;

  public $AutoValue_Gildings(
      short silvers,
      short golds,
      short platinums) {
    this.silvers = silvers;
    this.golds = golds;
    this.platinums = platinums;
  }

  @Json(name = "gid_1")
  @Override
  public short getSilvers() {
    return silvers;
  }

  @Json(name = "gid_2")
  @Override
  public short getGolds() {
    return golds;
  }

  @Json(name = "gid_3")
  @Override
  public short getPlatinums() {
    return platinums;
  }

  @Override
  public String toString() {
    return "Gildings{"
        + "silvers=" + silvers + ", "
        + "golds=" + golds + ", "
        + "platinums=" + platinums
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Gildings) {
      Gildings that = (Gildings) o;
      return (this.silvers == that.getSilvers())
           && (this.golds == that.getGolds())
           && (this.platinums == that.getPlatinums());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each short is widened to int before the XOR. A negative count such as -1 sign-extends to all
    // one bits and so flips every bit of h$.
    h$ ^= silvers;
    h$ *= 1000003;
    h$ ^= golds;
    h$ *= 1000003;
    h$ ^= platinums;
    return h$;
  }

}
