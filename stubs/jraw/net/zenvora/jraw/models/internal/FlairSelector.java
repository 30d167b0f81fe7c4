// Stand-in for the Reddit client library's model FlairSelector (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import net.zenvora.jraw.models.CurrentFlair;

public abstract class FlairSelector {

  public abstract CurrentFlair getCurrent();

  public static JsonAdapter<FlairSelector> jsonAdapter(Moshi moshi) {
    return new AutoValue_FlairSelector.MoshiJsonAdapter(moshi);
  }
}
