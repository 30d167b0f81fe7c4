/*
 * Wraps a non-null list of Trophy objects as a TrophyList value, and compares and hashes by that
 * list alone.
 */
package net.zenvora.jraw.models.internal;

import java.util.List;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.models.Trophy;

public abstract class $AutoValue_TrophyList extends TrophyList {

  public final List<Trophy> trophies;

  public $AutoValue_TrophyList(
      List<Trophy> trophies) {
    // An empty list passes; only null is rejected, with a message naming trophies.
    if (trophies == null) {
      throw new NullPointerException("Null trophies");
    }
    this.trophies = trophies;
  }

  @Enveloped
  @Override
  public List<Trophy> getTrophies() {
    return trophies;
  }

  @Override
  public String toString() {
    return "TrophyList{"
        + "trophies=" + trophies
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrophyList) {
      TrophyList that = (TrophyList) o;
      return (this.trophies.equals(that.getTrophies()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.trophies.hashCode();
    return h;
  }

}
