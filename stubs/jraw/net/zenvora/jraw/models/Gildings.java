// Stand-in for the Reddit client library's model Gildings (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class Gildings {

  public abstract short getSilvers();
  public abstract short getGolds();
  public abstract short getPlatinums();

  public static JsonAdapter<Gildings> jsonAdapter(Moshi moshi) {
    return new AutoValue_Gildings.MoshiJsonAdapter(moshi);
  }
}
