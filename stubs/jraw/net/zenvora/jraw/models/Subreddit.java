// Stand-in for the Reddit client library's model Subreddit (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

public abstract class Subreddit {

  public abstract String getId();
  public abstract Integer getAccountsActive();
  public abstract boolean isAccountsActiveFuzzed();
  public abstract String getBannerImage();
  public abstract Integer getCommentScoreHideMinsNullable();
  @UnixTime
  public abstract Date getCreated();
  public abstract Boolean getHideAds();
  public abstract String getFullName();
  public abstract String getKeyColor();
  public abstract String getName();
  public abstract Boolean getNsfw();
  public abstract String getPublicDescription();
  public abstract Boolean getQuarantined();
  public abstract String getSidebar();
  public abstract Boolean getSpoilersEnabled();
  public abstract SubmissionType getSubmissionType();
  public abstract String getSubmitLinkLabel();
  public abstract String getSubmitTextLabel();
  public abstract Integer getSubscribersNullable();
  public abstract CommentSort getSuggestedCommentSort();
  public abstract String getTitle();
  public abstract String getUrl();
  public abstract Boolean getUserIsMuted();
  public abstract Boolean getUserIsBanned();
  public abstract Boolean getUserIsContributor();
  public abstract Boolean getUserIsModerator();
  public abstract Boolean getUserIsSubscriber();
  public abstract String getUserFlairText();
  public abstract Boolean getUserFlairGenerallyEnabled();
  public abstract Boolean getUserFlairEnabled();

  public static JsonAdapter<Subreddit> jsonAdapter(Moshi moshi) {
    return new AutoValue_Subreddit.MoshiJsonAdapter(moshi);
  }

  /** The JSON subreddit_type. */
  public enum Access {
    @Json(name = "public") PUBLIC,
    @Json(name = "private") PRIVATE,
    @Json(name = "restricted") RESTRICTED,
    @Json(name = "gold_restricted") GOLD_RESTRICTED,
    @Json(name = "gold_only") GOLD_ONLY,
    @Json(name = "archived") ARCHIVED,
    @Json(name = "employees_only") EMPLOYEES_ONLY,
    @Json(name = "user") USER
  }

  /** The JSON submission_type. */
  public enum SubmissionType {
    @Json(name = "any") ANY,
    @Json(name = "link") LINK,
    @Json(name = "self") SELF
  }
}
