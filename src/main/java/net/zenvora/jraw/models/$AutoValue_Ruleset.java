/*
 * Holds a ruleset as two list references, bound to the JSON keys "rules" and "site_rules". The
 * constructor rejects null for either list, which lets equals and hashCode use both without null
 * checks.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.List;

public abstract class $AutoValue_Ruleset extends Ruleset {

  public final List<SubredditRule> subredditRules;

  public final List<String> siteRules;

  /**
   * Stores the lists as given, without copying them, so changing a passed list afterwards also
   * changes this object's equals and hashCode results.
   */
  public $AutoValue_Ruleset(
      List<SubredditRule> subredditRules,
      List<String> siteRules) {
    if (subredditRules == null) {
      throw new NullPointerException("Null subredditRules");
    }
    this.subredditRules = subredditRules;
    if (siteRules == null) {
      throw new NullPointerException("Null siteRules");
    }
    this.siteRules = siteRules;
  }

  @Json(name = "rules")
  @Override
  public List<SubredditRule> getSubredditRules() {
    return subredditRules;
  }

  @Json(name = "site_rules")
  @Override
  public List<String> getSiteRules() {
    return siteRules;
  }

  @Override
  public String toString() {
    return "Ruleset{"
        + "subredditRules=" + subredditRules + ", "
        + "siteRules=" + siteRules
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Ruleset) {
      Ruleset that = (Ruleset) o;
      return (this.subredditRules.equals(that.getSubredditRules()))
           && (this.siteRules.equals(that.getSiteRules()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both lists empty (each hashing to 1), h goes 1000003, then 1000002, wraps to
    // -722379962, and ends at -722379961.
    int h = 1;
    h *= 1000003;
    h ^= this.subredditRules.hashCode();
    h *= 1000003;
    h ^= this.siteRules.hashCode();
    return h;
  }

}
