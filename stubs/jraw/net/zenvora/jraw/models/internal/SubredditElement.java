// Stand-in for the Reddit client library's model SubredditElement (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class SubredditElement {

  public abstract String getName();

  public static JsonAdapter<SubredditElement> jsonAdapter(Moshi moshi) {
    return new AutoValue_SubredditElement.MoshiJsonAdapter(moshi);
  }
}
