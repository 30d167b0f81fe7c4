// Stand-in for the Reddit client library's PublicContribution: the getters Comment and Submission share, and toReference.
package net.zenvora.jraw.models;

import java.util.Date;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.databind.UnixTime;
import net.zenvora.jraw.references.PublicContributionReference;

public abstract class PublicContribution<T> {

  public abstract short getGilded();
  public abstract String getId();
  public abstract int getScore();
  public abstract boolean isSaved();
  public abstract boolean isStickied();
  public abstract String getSubreddit();
  public abstract boolean isArchived();
  public abstract String getAuthor();
  public abstract String getAuthorFlairText();
  public abstract boolean isGildable();
  @UnixTime
  public abstract Date getCreated();
  public abstract DistinguishedStatus getDistinguished();
  @UnixTime
  public abstract Date getEdited();
  public abstract String getFullName();
  public abstract String getBody();
  public abstract String getSubredditFullName();
  public abstract boolean isScoreHidden();
  public abstract VoteDirection getVote();
  public abstract Gildings getGildings();

  /** A handle for voting on, replying to, editing and deleting this post or comment. */
  public PublicContributionReference toReference(RedditClient client) {
    return new PublicContributionReference(client, getFullName());
  }
}
