// Stand-in for the Reddit client library's model ObjectBasedApiExceptionStub (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

public abstract class ObjectBasedApiExceptionStub {

  public abstract List<String> getRelevantFields();
  public abstract String getExplanation();
  public abstract String getMessage();
  public abstract String getCode();
  public abstract Integer getHttpStatusCode();

  public static JsonAdapter<ObjectBasedApiExceptionStub> jsonAdapter(Moshi moshi) {
    return new AutoValue_ObjectBasedApiExceptionStub.MoshiJsonAdapter(moshi);
  }
}
