// Stand-in for the Reddit client library's model OAuthData (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;

public abstract class OAuthData {

  public abstract String getAccessToken();
  public abstract List<String> getScopes();
  public abstract String getRefreshToken();
  @UnixTime
  public abstract Date getExpiration();

  public static JsonAdapter<OAuthData> jsonAdapter(Moshi moshi) {
    return new AutoValue_OAuthData.MoshiJsonAdapter(moshi);
  }
}
