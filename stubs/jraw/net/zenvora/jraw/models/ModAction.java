// Stand-in for the Reddit client library's model ModAction (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

public abstract class ModAction {

  public abstract String getAction();
  public abstract String getDetails();
  public abstract String getDescription();
  public abstract String getTargetAuthorInternal();
  public abstract String getTargetBody();
  public abstract String getTargetFullName();
  public abstract String getTargetTitle();
  public abstract String getTargetPermalink();
  public abstract String getModeratorId();
  public abstract String getSubreddit();
  public abstract String getSubredditId();
  @UnixTime
  public abstract Date getActionDate();
  public abstract String getId();
  public abstract String getModerator();

  public static JsonAdapter<ModAction> jsonAdapter(Moshi moshi) {
    return new AutoValue_ModAction.MoshiJsonAdapter(moshi);
  }
}
