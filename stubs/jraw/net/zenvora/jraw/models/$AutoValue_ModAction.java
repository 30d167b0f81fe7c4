// Stand-in for the Reddit client library's generated value class of ModAction.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

/**
 * The class, its fields and its constructor are public in this stub, whereas the class AutoValue
 * generates for the library is package-private, keeps its fields private and has a package-private
 * constructor, so code that reads these fields or calls this constructor directly would not
 * compile against the real library.
 */
public abstract class $AutoValue_ModAction extends ModAction {

  public final String action;

  public final String details;

  public final String description;

  public final String targetAuthorInternal;

  public final String targetBody;

  public final String targetFullName;

  public final String targetTitle;

  public final String targetPermalink;

  public final String moderatorId;

  public final String subreddit;

  public final String subredditId;

  public final Date actionDate;

  public final String id;

  public final String moderator;

  public $AutoValue_ModAction(
      String action,
      String details,
      String description,
      String targetAuthorInternal,
      String targetBody,
      String targetFullName,
      String targetTitle,
      String targetPermalink,
      String moderatorId,
      String subreddit,
      String subredditId,
      Date actionDate,
      String id,
      String moderator) {
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
    this.details = details;
    this.description = description;
    if (targetAuthorInternal == null) {
      throw new NullPointerException("Null targetAuthorInternal");
    }
    this.targetAuthorInternal = targetAuthorInternal;
    this.targetBody = targetBody;
    this.targetFullName = targetFullName;
    this.targetTitle = targetTitle;
    this.targetPermalink = targetPermalink;
    if (moderatorId == null) {
      throw new NullPointerException("Null moderatorId");
    }
    this.moderatorId = moderatorId;
    if (subreddit == null) {
      throw new NullPointerException("Null subreddit");
    }
    this.subreddit = subreddit;
    if (subredditId == null) {
      throw new NullPointerException("Null subredditId");
    }
    this.subredditId = subredditId;
    if (actionDate == null) {
      throw new NullPointerException("Null actionDate");
    }
    this.actionDate = actionDate;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (moderator == null) {
      throw new NullPointerException("Null moderator");
    }
    this.moderator = moderator;
  }

  @Override
  public String getAction() {
    return action;
  }

  @Override
  public String getDetails() {
    return details;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Json(name = "target_author")
  @Override
  public String getTargetAuthorInternal() {
    return targetAuthorInternal;
  }

  @Json(name = "target_body")
  @Override
  public String getTargetBody() {
    return targetBody;
  }

  @Json(name = "target_fullname")
  @Override
  public String getTargetFullName() {
    return targetFullName;
  }

  @Json(name = "target_title")
  @Override
  public String getTargetTitle() {
    return targetTitle;
  }

  @Json(name = "target_permalink")
  @Override
  public String getTargetPermalink() {
    return targetPermalink;
  }

  @Json(name = "mod_id36")
  @Override
  public String getModeratorId() {
    return moderatorId;
  }

  @Override
  public String getSubreddit() {
    return subreddit;
  }

  @Json(name = "sr_id36")
  @Override
  public String getSubredditId() {
    return subredditId;
  }

  @Json(name = "created_utc")
  @UnixTime
  @Override
  public Date getActionDate() {
    return actionDate;
  }

  @Override
  public String getId() {
    return id;
  }

  @Json(name = "mod")
  @Override
  public String getModerator() {
    return moderator;
  }

  @Override
  public String toString() {
    return "ModAction{"
        + "action=" + action + ", "
        + "details=" + details + ", "
        + "description=" + description + ", "
        + "targetAuthorInternal=" + targetAuthorInternal + ", "
        + "targetBody=" + targetBody + ", "
        + "targetFullName=" + targetFullName + ", "
        + "targetTitle=" + targetTitle + ", "
        + "targetPermalink=" + targetPermalink + ", "
        + "moderatorId=" + moderatorId + ", "
        + "subreddit=" + subreddit + ", "
        + "subredditId=" + subredditId + ", "
        + "actionDate=" + actionDate + ", "
        + "id=" + id + ", "
        + "moderator=" + moderator
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModAction) {
      ModAction that = (ModAction) o;
      return (this.action.equals(that.getAction()))
           && (this.details == null ? that.getDetails() == null : this.details.equals(that.getDetails()))
           && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.targetAuthorInternal.equals(that.getTargetAuthorInternal()))
           && (this.targetBody == null ? that.getTargetBody() == null : this.targetBody.equals(that.getTargetBody()))
           && (this.targetFullName == null ? that.getTargetFullName() == null : this.targetFullName.equals(that.getTargetFullName()))
           && (this.targetTitle == null ? that.getTargetTitle() == null : this.targetTitle.equals(that.getTargetTitle()))
           && (this.targetPermalink == null ? that.getTargetPermalink() == null : this.targetPermalink.equals(that.getTargetPermalink()))
           && (this.moderatorId.equals(that.getModeratorId()))
           && (this.subreddit.equals(that.getSubreddit()))
           && (this.subredditId.equals(that.getSubredditId()))
           && (this.actionDate.equals(that.getActionDate()))
           && (this.id.equals(that.getId()))
           && (this.moderator.equals(that.getModerator()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= action.hashCode();
    h$ *= 1000003;
    h$ ^= (details == null) ? 0 : details.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= targetAuthorInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (targetBody == null) ? 0 : targetBody.hashCode();
    h$ *= 1000003;
    h$ ^= (targetFullName == null) ? 0 : targetFullName.hashCode();
    h$ *= 1000003;
    h$ ^= (targetTitle == null) ? 0 : targetTitle.hashCode();
    h$ *= 1000003;
    h$ ^= (targetPermalink == null) ? 0 : targetPermalink.hashCode();
    h$ *= 1000003;
    h$ ^= moderatorId.hashCode();
    h$ *= 1000003;
    h$ ^= subreddit.hashCode();
    h$ *= 1000003;
    h$ ^= subredditId.hashCode();
    h$ *= 1000003;
    h$ ^= actionDate.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= moderator.hashCode();
    return h$;
  }
}
