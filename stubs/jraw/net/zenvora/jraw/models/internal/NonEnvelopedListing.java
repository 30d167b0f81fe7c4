// Stand-in for the Reddit client library's model NonEnvelopedListing (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.List;

public abstract class NonEnvelopedListing<T> {

  public abstract String getNextName();
  public abstract List<T> getChildren();

  public static <T> JsonAdapter<NonEnvelopedListing<T>> jsonAdapter(Moshi moshi, Type[] types) {
    return new AutoValue_NonEnvelopedListing.MoshiJsonAdapter<>(moshi, types);
  }
}
