// Stand-in for the Reddit client library's model GenericJsonResponse (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class GenericJsonResponse {

  public abstract GenericJsonResponse.Inner getJson();

  public static JsonAdapter<GenericJsonResponse> jsonAdapter(Moshi moshi) {
    return new AutoValue_GenericJsonResponse.MoshiJsonAdapter(moshi);
  }

  /** The "json" object of a response, read field by field (its fields come with their readers). */
  public static class Inner {
  }
}
