// Stand-in for the Reddit client library's model OAuthDataJson (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class OAuthDataJson {

  public abstract String getAccessToken();
  public abstract long getExpiresIn();
  public abstract String getScopeList();
  public abstract String getRefreshToken();

  public static JsonAdapter<OAuthDataJson> jsonAdapter(Moshi moshi) {
    return new AutoValue_OAuthDataJson.MoshiJsonAdapter(moshi);
  }
}
