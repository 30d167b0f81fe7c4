// Stand-in for the Reddit client library's model Trophy (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class Trophy {

  public abstract String getDescription();
  public abstract String getFullName();
  public abstract String getUrl();
  public abstract String getId();
  public abstract String getIcon40();
  public abstract String getIcon70();

  public static JsonAdapter<Trophy> jsonAdapter(Moshi moshi) {
    return new AutoValue_Trophy.MoshiJsonAdapter(moshi);
  }
}
