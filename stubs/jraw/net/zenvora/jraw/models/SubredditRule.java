// Stand-in for the Reddit client library's model SubredditRule (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

public abstract class SubredditRule {

  public abstract String getKind();
  public abstract String getDescription();
  public abstract String getShortName();
  public abstract String getViolationReason();
  @UnixTime
  public abstract Date getCreated();

  public static JsonAdapter<SubredditRule> jsonAdapter(Moshi moshi) {
    return new AutoValue_SubredditRule.MoshiJsonAdapter(moshi);
  }
}
