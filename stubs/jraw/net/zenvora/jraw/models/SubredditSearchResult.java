// Stand-in for the Reddit client library's model SubredditSearchResult (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class SubredditSearchResult {

  public abstract String getName();
  public abstract String getKeyColor();

  public static JsonAdapter<SubredditSearchResult> jsonAdapter(Moshi moshi) {
    return new AutoValue_SubredditSearchResult.MoshiJsonAdapter(moshi);
  }
}
