// Stand-in for the Reddit client library's model LabeledMultiDescription (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class LabeledMultiDescription {

  public abstract String getBody();

  public static JsonAdapter<LabeledMultiDescription> jsonAdapter(Moshi moshi) {
    return new AutoValue_LabeledMultiDescription.MoshiJsonAdapter(moshi);
  }
}
