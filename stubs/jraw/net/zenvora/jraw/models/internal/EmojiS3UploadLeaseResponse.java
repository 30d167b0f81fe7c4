// Stand-in for the Reddit client library's model EmojiS3UploadLeaseResponse (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

/**
 * Getters for an upload lease response (the lease's action and its name-value fields, plus a
 * websocket URL), each type with its Moshi adapter.
 */
public abstract class EmojiS3UploadLeaseResponse {

  public abstract EmojiS3UploadLeaseResponse.S3UploadLease getS3UploadLease();
  public abstract String getWebsocketUrl();

  public static JsonAdapter<EmojiS3UploadLeaseResponse> jsonAdapter(Moshi moshi) {
    return new AutoValue_EmojiS3UploadLeaseResponse.MoshiJsonAdapter(moshi);
  }

  public abstract static class Field {

    public abstract String getName();
    public abstract String getValue();

    public static JsonAdapter<EmojiS3UploadLeaseResponse.Field> jsonAdapter(Moshi moshi) {
      return new AutoValue_EmojiS3UploadLeaseResponse_Field.MoshiJsonAdapter(moshi);
    }
  }

  public abstract static class S3UploadLease {

    public abstract String getAction();
    public abstract List<EmojiS3UploadLeaseResponse.Field> getFields();

    public static JsonAdapter<EmojiS3UploadLeaseResponse.S3UploadLease> jsonAdapter(Moshi moshi) {
      return new AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease.MoshiJsonAdapter(moshi);
    }
  }
}
