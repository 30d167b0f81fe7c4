// Stand-in for the Reddit client library's model FlairPatchReport (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Map;

public abstract class FlairPatchReport {

  public abstract String getStatus();
  public abstract boolean isOk();
  public abstract Map<String, String> getErrors();

  public static JsonAdapter<FlairPatchReport> jsonAdapter(Moshi moshi) {
    return new AutoValue_FlairPatchReport.MoshiJsonAdapter(moshi);
  }
}
