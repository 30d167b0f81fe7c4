// Stand-in for the Reddit client library's model PersistedAuthData (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class PersistedAuthData {

  public abstract OAuthData getLatest();
  public abstract String getRefreshToken();

  public static JsonAdapter<PersistedAuthData> jsonAdapter(Moshi moshi) {
    return new AutoValue_PersistedAuthData.MoshiJsonAdapter(moshi);
  }
}
