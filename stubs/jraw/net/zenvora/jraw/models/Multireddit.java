// Stand-in for the Reddit client library's model Multireddit (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;
import net.zenvora.jraw.models.internal.SubredditElement;

public abstract class Multireddit {

  public abstract boolean isEditable();
  public abstract String getCopiedFrom();
  @UnixTime
  public abstract Date getCreated();
  public abstract String getCodeName();
  public abstract String getDescription();
  public abstract String getDisplayName();
  public abstract String getIconName();
  public abstract String getKeyColor();
  public abstract String getIconUrl();
  public abstract String getPath();
  public abstract List<SubredditElement> getSubredditElements();
  public abstract String getVisibility();
  public abstract String getWeightingScheme();

  public static JsonAdapter<Multireddit> jsonAdapter(Moshi moshi) {
    return new AutoValue_Multireddit.MoshiJsonAdapter(moshi);
  }
}
