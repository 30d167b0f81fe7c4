// Stand-in for the Reddit client library's generated value class of SubredditRule.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

/**
 * This stub makes the class, its constructor and its fields public, unlike AutoValue, which
 * generates this abstract class and its constructor package-private and its fields private.
 */
public abstract class $AutoValue_SubredditRule extends SubredditRule {

  public final String kind;

  public final String description;

  public final String shortName;

  public final String violationReason;

  public final Date created;

  public $AutoValue_SubredditRule(
      String kind,
      String description,
      String shortName,
      String violationReason,
      Date created) {
    if (kind == null) {
      throw new NullPointerException("Null kind");
    }
    this.kind = kind;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (shortName == null) {
      throw new NullPointerException("Null shortName");
    }
    this.shortName = shortName;
    if (violationReason == null) {
      throw new NullPointerException("Null violationReason");
    }
    this.violationReason = violationReason;
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
  }

  @Override
  public String getKind() {
    return kind;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Json(name = "short_name")
  @Override
  public String getShortName() {
    return shortName;
  }

  @Json(name = "violation_reason")
  @Override
  public String getViolationReason() {
    return violationReason;
  }

  @Json(name = "created_utc")
  @UnixTime
  @Override
  public Date getCreated() {
    return created;
  }

  @Override
  public String toString() {
    return "SubredditRule{"
        + "kind=" + kind + ", "
        + "description=" + description + ", "
        + "shortName=" + shortName + ", "
        + "violationReason=" + violationReason + ", "
        + "created=" + created
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubredditRule) {
      SubredditRule that = (SubredditRule) o;
      return (this.kind.equals(that.getKind()))
           && (this.description.equals(that.getDescription()))
           && (this.shortName.equals(that.getShortName()))
           && (this.violationReason.equals(that.getViolationReason()))
           && (this.created.equals(that.getCreated()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= kind.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= shortName.hashCode();
    h$ *= 1000003;
    h$ ^= violationReason.hashCode();
    h$ *= 1000003;
    h$ ^= created.hashCode();
    return h$;
  }
}
