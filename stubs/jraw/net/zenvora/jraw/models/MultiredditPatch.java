// Stand-in for the Reddit client library's model MultiredditPatch (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import net.zenvora.jraw.models.internal.SubredditElement;

public abstract class MultiredditPatch {

  public abstract String getDescription();
  public abstract String getDisplayName();
  public abstract String getIconName();
  public abstract String getKeyColor();
  public abstract List<SubredditElement> getSubreddits();
  public abstract String getVisibility();
  public abstract String getWeightingScheme();

  public static JsonAdapter<MultiredditPatch> jsonAdapter(Moshi moshi) {
    return new AutoValue_MultiredditPatch.MoshiJsonAdapter(moshi);
  }
}
