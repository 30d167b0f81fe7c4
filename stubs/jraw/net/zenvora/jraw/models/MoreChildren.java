// Stand-in for the Reddit client library's model MoreChildren (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

public abstract class MoreChildren implements NestedIdentifiable {

  public abstract String getFullName();
  public abstract String getId();
  public abstract String getParentFullName();
  public abstract List<String> getChildrenIds();

  public static JsonAdapter<MoreChildren> jsonAdapter(Moshi moshi) {
    return new AutoValue_MoreChildren.MoshiJsonAdapter(moshi);
  }
}
