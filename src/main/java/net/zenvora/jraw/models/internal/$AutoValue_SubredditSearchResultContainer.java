/*
 * Wraps a non-null list of SubredditSearchResult entries as a SubredditSearchResultContainer.
 * Equality and hash follow List rules, so both the order of the entries and their equality count.
 */
package net.zenvora.jraw.models.internal;

import java.util.List;

import net.zenvora.jraw.models.SubredditSearchResult;

public abstract class $AutoValue_SubredditSearchResultContainer extends SubredditSearchResultContainer {

  public final List<SubredditSearchResult> subreddits;

  public $AutoValue_SubredditSearchResultContainer(
      List<SubredditSearchResult> subreddits) {
    // An empty list is accepted; only null fails here.
    if (subreddits == null) {
      throw new NullPointerException("Null subreddits");
    }
    this.subreddits = subreddits;
  }

  @Override
  public List<SubredditSearchResult> getSubreddits() {
    return subreddits;
  }

  @Override
  public String toString() {
    return "SubredditSearchResultContainer{"
        + "subreddits=" + subreddits
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubredditSearchResultContainer) {
      SubredditSearchResultContainer that = (SubredditSearchResultContainer) o;
      return (this.subreddits.equals(that.getSubreddits()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // An empty list has hash 1, so an empty container hashes to 1000003 XOR 1, which is 1000002.
    h ^= this.subreddits.hashCode();
    return h;
  }

}
