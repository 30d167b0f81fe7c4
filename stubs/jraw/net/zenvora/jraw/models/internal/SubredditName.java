// Stand-in for the Reddit client library's model SubredditName (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class SubredditName {

  public abstract String getName();

  public static JsonAdapter<SubredditName> jsonAdapter(Moshi moshi) {
    return new AutoValue_SubredditName.MoshiJsonAdapter(moshi);
  }
}
