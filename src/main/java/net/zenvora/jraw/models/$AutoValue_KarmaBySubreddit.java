/*
 * Holds one subreddit name with its comment and link karma, read from the sr, comment_karma and
 * link_karma JSON keys, and compares by all three.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

public abstract class $AutoValue_KarmaBySubreddit extends KarmaBySubreddit {

  public final String subreddit;

  public final int commentKarma;

  public final int linkKarma;

  /**
   * Only the subreddit name is checked for null. Both karma values accept any int, negative
   * included.
   */
  public $AutoValue_KarmaBySubreddit(
      String subreddit,
      int commentKarma,
      int linkKarma) {
    if (subreddit == null) {
      throw new NullPointerException("Null subreddit");
    }
    this.subreddit = subreddit;
    this.commentKarma = commentKarma;
    this.linkKarma = linkKarma;
  }

  @Json(name = "sr")
  @Override
  public String getSubreddit() {
    return subreddit;
  }

  @Json(name = "comment_karma")
  @Override
  public int getCommentKarma() {
    return commentKarma;
  }

  @Json(name = "link_karma")
  @Override
  public int getLinkKarma() {
    return linkKarma;
  }

  @Override
  public String toString() {
    return "KarmaBySubreddit{"
        + "subreddit=" + subreddit + ", "
        + "commentKarma=" + commentKarma + ", "
        + "linkKarma=" + linkKarma
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof KarmaBySubreddit) {
      KarmaBySubreddit that = (KarmaBySubreddit) o;
      // subreddit calls equals without a null guard because the constructor already rejected null.
      // Any KarmaBySubreddit is compared through its getters.
      return (this.subreddit.equals(that.getSubreddit()))
           && (this.commentKarma == that.getCommentKarma())
           && (this.linkKarma == that.getLinkKarma());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= subreddit.hashCode();
    h$ *= 1000003;
    // Each karma value enters at a different multiplier position, so swapping commentKarma and
    // linkKarma generally changes the hash.
    h$ ^= commentKarma;
    h$ *= 1000003;
    h$ ^= linkKarma;
    return h$;
  }

}
