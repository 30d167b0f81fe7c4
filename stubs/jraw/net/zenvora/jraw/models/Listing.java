// Stand-in for the Reddit client library's model Listing: one page of things, and the list of them.
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.AbstractList;
import java.util.List;

import net.zenvora.jraw.databind.Enveloped;

public abstract class Listing<T> extends AbstractList<T> {

  /** The full name of the last child when another page follows, else null. */
  public abstract String getNextName();
  @Enveloped
  public abstract List<T> getChildren();

  @Override
  public T get(int index) {
    return getChildren().get(index);
  }

  @Override
  public int size() {
    return getChildren().size();
  }

  public static <T> JsonAdapter<Listing<T>> jsonAdapter(Moshi moshi, Type[] types) {
    return new AutoValue_Listing.MoshiJsonAdapter<>(moshi, types);
  }
}
