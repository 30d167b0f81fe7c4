// Stand-in for the Reddit client library's model RedditModelEnvelope (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

public abstract class RedditModelEnvelope<T> {

  public abstract String getKind();
  public abstract T getData();

  public static <T> JsonAdapter<RedditModelEnvelope<T>> jsonAdapter(Moshi moshi, Type[] types) {
    return new AutoValue_RedditModelEnvelope.MoshiJsonAdapter<>(moshi, types);
  }
}
