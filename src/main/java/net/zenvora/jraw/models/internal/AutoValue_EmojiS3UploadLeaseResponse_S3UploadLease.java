/*
 * Turns an S3UploadLease JSON object, with a string action and a list of Field entries under
 * fields, into an AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease, and serialises it the same
 * way. The constructor asks Moshi for a String adapter and for an adapter of the type built from
 * List and Field. fromJson and toJson then delegate each value to those two adapters.
 */
package net.zenvora.jraw.models.internal;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease extends $AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease {

  public AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease(
      String action,
      List<EmojiS3UploadLeaseResponse.Field> fields) {
    super(action, fields);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<EmojiS3UploadLeaseResponse.S3UploadLease> {

    /**
     * Array order sets the selectName indices: action is 0 and fields is 1.
     */
    public static final String[] NAMES = new String[] { "action", "fields" };
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> actionAdapter;
    public final JsonAdapter<List<EmojiS3UploadLeaseResponse.Field>> fieldsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.actionAdapter = adapter(moshi, String.class);
      // The element type of the list comes from Field.class, so each entry of the fields array is
      // read and written by whatever adapter Moshi holds for Field.
      this.fieldsAdapter = adapter(moshi,
          InstantApps.newParameterizedType(List.class, EmojiS3UploadLeaseResponse.Field.class));
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EmojiS3UploadLeaseResponse.S3UploadLease fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String action = null;
      List<EmojiS3UploadLeaseResponse.Field> fields = null;

      // A missing fields key leaves the list null rather than empty. A repeated key keeps only the
      // last list read.
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        switch (index) {
          // When selectName returns -1, it has not consumed the name, so nextName and skipValue
          // together step over the unknown key and its whole value.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
          case 0:
            action = actionAdapter.fromJson(reader);
            break;
          case 1:
            fields = fieldsAdapter.fromJson(reader);
            break;
          // Unreachable, since the only results are -1, 0 and 1.
          default:
        }
      }
      reader.endObject();

      return new AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease(action, fields);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toJson(JsonWriter writer, EmojiS3UploadLeaseResponse.S3UploadLease object) throws IOException {
      // action and fields are both written unconditionally, and a null list is passed straight to
      // the list adapter.
      writer.beginObject();
      writer.name("action");
      actionAdapter.toJson(writer, object.getAction());
      writer.name("fields");
      fieldsAdapter.toJson(writer, object.getFields());
      writer.endObject();
    }
  }
}
