// Stand-in for the Reddit client library's model EmojiData (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class EmojiData {

  public abstract String getUrl();
  public abstract String getCreatedBy();

  public static JsonAdapter<EmojiData> jsonAdapter(Moshi moshi) {
    return new AutoValue_EmojiData.MoshiJsonAdapter(moshi);
  }
}
