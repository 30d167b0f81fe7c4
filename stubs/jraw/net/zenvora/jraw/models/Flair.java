// Stand-in for the Reddit client library's model Flair (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class Flair {

  public abstract String getText();
  public abstract boolean isTextEditable();
  public abstract String getId();
  public abstract String getCssClass();

  public static JsonAdapter<Flair> jsonAdapter(Moshi moshi) {
    return new AutoValue_Flair.MoshiJsonAdapter(moshi);
  }
}
