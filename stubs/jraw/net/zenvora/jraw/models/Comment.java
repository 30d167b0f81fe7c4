// Stand-in for the Reddit client library's model Comment (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import net.zenvora.jraw.databind.Enveloped;

public abstract class Comment extends PublicContribution<Object> implements NestedIdentifiable {

  public abstract int getControversiality();
  public abstract String getBodyHtml();
  @Enveloped
  public abstract Listing<NestedIdentifiable> getReplies();
  public abstract String getParentFullName();
  public abstract String getSubmissionFullName();
  public abstract String getSubmissionTitle();
  public abstract String getUrl();
  public abstract Subreddit.Access getSubredditType();

  public static JsonAdapter<Comment> jsonAdapter(Moshi moshi) {
    return new AutoValue_Comment.MoshiJsonAdapter(moshi);
  }
}
