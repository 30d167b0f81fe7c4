/*
 * Holds an account's values in final fields and rejects a null created time or name at
 * construction. It implements Account's getters, toString, equals and hashCode over those fields.
 * The @Json annotations on the getters tie each value to its snake_case JSON key, and @UnixTime
 * marks the creation time as a Unix timestamp.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

/**
 * Represents a user's account.
 */
// @formatter:off
public abstract class $AutoValue_Account extends Account {

  public final int commentKarma;

  public final Date created;

  public final boolean friend;

  public final boolean moderator;

  public final boolean goldMember;

  public final boolean hasSubscribed;

  /**
   * Boxed rather than primitive so that null can stand for an unknown verification state. It is
   * the only reference field the constructor lets through as null.
   */
  public final Boolean hasVerifiedEmail;

  public final int linkKarma;

  public final String name;

  public $AutoValue_Account(
      int commentKarma,
      Date created,
      boolean friend,
      boolean moderator,
      boolean goldMember,
      boolean hasSubscribed,
      Boolean hasVerifiedEmail,
      int linkKarma,
      String name) {
    this.commentKarma = commentKarma;
    // Failing here keeps equals and hashCode free of null checks for created and name, since they
    // dereference both fields directly.
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    this.friend = friend;
    this.moderator = moderator;
    this.goldMember = goldMember;
    this.hasSubscribed = hasSubscribed;
    this.hasVerifiedEmail = hasVerifiedEmail;
    this.linkKarma = linkKarma;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  /**
   * The number of karma earned by the associated user on comments
   *
   * @see #getLinkKarma()
   */
  @Json(name = "comment_karma")
  @Override
  public int getCommentKarma() {
    return commentKarma;
  }

  /**
   * This account's creation time
   */
  @Json(name = "created_utc")
  @Override
  public @UnixTime Date getCreated() {
    return created;
  }

  /**
   * Whether the authenticated user has this user befriended
   */
  @Json(name = "is_friend")
  @Override
  public boolean isFriend() {
    return friend;
  }

  /**
   * Whether this account is a moderator
   *
   * @see #getHasSubscribed()
   */
  @Json(name = "is_mod")
  @Override
  public boolean isModerator() {
    return moderator;
  }

  /**
   * Whether this is a reddit "gold" member
   */
  @Json(name = "is_gold")
  @Override
  public boolean isGoldMember() {
    return goldMember;
  }

  /**
   * The "has_subscribed" flag of this account
   */
  @Json(name = "has_subscribed")
  @Override
  public boolean getHasSubscribed() {
    return hasSubscribed;
  }

  /**
   * Whether this account has verified their email, or null if unknown
   */
  @Json(name = "has_verified_email")
  @Override
  public Boolean getHasVerifiedEmail() {
    return hasVerifiedEmail;
  }

  /**
   * The number of karma earned by the associated user on submissions
   *
   * @see #getCommentKarma()
   */
  @Json(name = "link_karma")
  @Override
  public int getLinkKarma() {
    return linkKarma;
  }

  /**
   * This account's name
   */
  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    // Lists all nine fields in declaration order.
    return "Account{"
        + "commentKarma=" + commentKarma + ", "
        + "created=" + created + ", "
        + "friend=" + friend + ", "
        + "moderator=" + moderator + ", "
        + "goldMember=" + goldMember + ", "
        + "hasSubscribed=" + hasSubscribed + ", "
        + "hasVerifiedEmail=" + hasVerifiedEmail + ", "
        + "linkKarma=" + linkKarma + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Account through its getters rather than its fields, so another Account
    // implementation with the same nine values is equal to this one.
    if (o instanceof Account) {
      Account that = (Account) o;
      // hasVerifiedEmail is the one field compared null-safely: two nulls are equal, and null
      // never equals TRUE or FALSE.
      return this.commentKarma == that.getCommentKarma()
          && this.created.equals(that.getCreated())
          && this.friend == that.isFriend()
          && this.moderator == that.isModerator()
          && this.goldMember == that.isGoldMember()
          && this.hasSubscribed == that.getHasSubscribed()
          && (this.hasVerifiedEmail == null ? that.getHasVerifiedEmail() == null : this.hasVerifiedEmail.equals(that.getHasVerifiedEmail()))
          && this.linkKarma == that.getLinkKarma()
          && this.name.equals(that.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash, with int overflow wrapping silently. For example, commentKarma 5 gives 1000003
    // ^ 5 = 1000006 after the first field. The fields match the ones equals compares, which keeps
    // equal accounts at equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= commentKarma;
    h *= 1000003;
    h ^= created.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= friend ? 1231 : 1237;
    h *= 1000003;
    h ^= moderator ? 1231 : 1237;
    h *= 1000003;
    h ^= goldMember ? 1231 : 1237;
    h *= 1000003;
    h ^= hasSubscribed ? 1231 : 1237;
    h *= 1000003;
    // A null verification state contributes 0, which matches equals treating two nulls as equal.
    h ^= (hasVerifiedEmail == null) ? 0 : hasVerifiedEmail.hashCode();
    h *= 1000003;
    h ^= linkKarma;
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}
// @formatter:on
