// Stand-in for the Reddit client library's model CurrentFlair (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class CurrentFlair {

  public abstract String getCssClass();
  public abstract String getId();
  public abstract String getText();
  public abstract String getPosition();

  public static JsonAdapter<CurrentFlair> jsonAdapter(Moshi moshi) {
    return new AutoValue_CurrentFlair.MoshiJsonAdapter(moshi);
  }
}
