// Stand-in for the Reddit client library's model SimpleFlairInfo (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class SimpleFlairInfo {

  public abstract String getUser();
  public abstract String getCssClass();
  public abstract String getText();

  public static JsonAdapter<SimpleFlairInfo> jsonAdapter(Moshi moshi) {
    return new AutoValue_SimpleFlairInfo.MoshiJsonAdapter(moshi);
  }
}
