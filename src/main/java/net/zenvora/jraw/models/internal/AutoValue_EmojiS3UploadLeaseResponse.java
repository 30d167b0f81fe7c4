/*
 * Converts the emoji upload-lease response between JSON and objects using Moshi: a JSON object
 * with the keys s3UploadLease and websocketUrl becomes an AutoValue_EmojiS3UploadLeaseResponse
 * built through the superclass constructor. The nested MoshiJsonAdapter looks up one child adapter
 * per property in its constructor, and fromJson and toJson reuse them on every call. The lease
 * value is handed whole to whatever adapter Moshi supplies for the S3UploadLease type.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_EmojiS3UploadLeaseResponse extends $AutoValue_EmojiS3UploadLeaseResponse {

  public AutoValue_EmojiS3UploadLeaseResponse(
      EmojiS3UploadLeaseResponse.S3UploadLease s3UploadLease,
      String websocketUrl) {
    super(s3UploadLease, websocketUrl);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<EmojiS3UploadLeaseResponse> {

    /**
     * The position of each key in NAMES is the index selectName returns, so s3UploadLease is case
     * 0 and websocketUrl is case 1. Reordering the array without changing the switch would swap
     * the fields.
     */
    public static final String[] NAMES = new String[] { "s3UploadLease", "websocketUrl" };
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<EmojiS3UploadLeaseResponse.S3UploadLease> s3UploadLeaseAdapter;
    public final JsonAdapter<String> websocketUrlAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.s3UploadLeaseAdapter = adapter(moshi, EmojiS3UploadLeaseResponse.S3UploadLease.class);
      this.websocketUrlAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EmojiS3UploadLeaseResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      EmojiS3UploadLeaseResponse.S3UploadLease s3UploadLease = null;
      String websocketUrl = null;

      // Keys may arrive in any order. If a key appears twice, its last value is kept, and a key
      // that never appears leaves its local at null.
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        switch (index) {
          // selectName does not consume a name it fails to match, so the name is read with
          // nextName and its value is then discarded with skipValue. This lets extra keys pass
          // without error.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
          case 0:
            s3UploadLease = s3UploadLeaseAdapter.fromJson(reader);
            break;
          case 1:
            websocketUrl = websocketUrlAdapter.fromJson(reader);
            break;
          // Never reached, because selectName returns only -1 or an index into NAMES.
          default:
        }
      }
      reader.endObject();

      return new AutoValue_EmojiS3UploadLeaseResponse(s3UploadLease, websocketUrl);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toJson(JsonWriter writer, EmojiS3UploadLeaseResponse object) throws IOException {
      // Both keys are always written; when a getter returns null, the child adapter decides what
      // is emitted for it.
      writer.beginObject();
      writer.name("s3UploadLease");
      s3UploadLeaseAdapter.toJson(writer, object.getS3UploadLease());
      writer.name("websocketUrl");
      websocketUrlAdapter.toJson(writer, object.getWebsocketUrl());
      writer.endObject();
    }
  }
}
