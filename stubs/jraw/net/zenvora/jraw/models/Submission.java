// Stand-in for the Reddit client library's model Submission (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class Submission extends PublicContribution<Object> {

  public abstract boolean isContestMode();
  public abstract String getDomain();
  public abstract EmbeddedMedia getEmbeddedMedia();
  public abstract boolean isHidden();
  public abstract boolean isSelfPost();
  public abstract String getLinkFlairText();
  public abstract String getLinkFlairCssClass();
  public abstract boolean isLocked();
  public abstract boolean isNsfw();
  public abstract String getPermalink();
  public abstract String getPostHint();
  public abstract SubmissionPreview getPreview();
  public abstract boolean isQuarantine();
  public abstract Integer getReports();
  public abstract String getSelfText();
  public abstract String getSelfTextHtml();
  public abstract boolean isSpam();
  public abstract boolean isSpoiler();
  public abstract CommentSort getSuggestedSort();
  public abstract String getThumbnail();
  public abstract String getTitle();
  public abstract String getUrl();
  public abstract boolean isVisited();
  public abstract boolean isRemoved();
  public abstract Integer getCommentCount();

  public static JsonAdapter<Submission> jsonAdapter(Moshi moshi) {
    return new AutoValue_Submission.MoshiJsonAdapter(moshi);
  }
}
