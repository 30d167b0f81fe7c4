// Stand-in for the Reddit client library's model Ruleset (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

public abstract class Ruleset {

  public abstract List<SubredditRule> getSubredditRules();
  public abstract List<String> getSiteRules();

  public static JsonAdapter<Ruleset> jsonAdapter(Moshi moshi) {
    return new AutoValue_Ruleset.MoshiJsonAdapter(moshi);
  }
}
