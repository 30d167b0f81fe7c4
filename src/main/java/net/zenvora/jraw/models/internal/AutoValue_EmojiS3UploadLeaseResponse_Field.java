/*
 * Maps a Field JSON object with the keys name and value to an
 * AutoValue_EmojiS3UploadLeaseResponse_Field holding two strings, and writes it back. Each list
 * element of an S3UploadLease passes through this adapter whenever the list adapter Moshi supplies
 * resolves to it.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_EmojiS3UploadLeaseResponse_Field extends $AutoValue_EmojiS3UploadLeaseResponse_Field {

  public AutoValue_EmojiS3UploadLeaseResponse_Field(
      String name,
      String value) {
    super(name, value);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<EmojiS3UploadLeaseResponse.Field> {

    /**
     * The indices of NAMES drive the switch below: "name" is case 0 and "value" is case 1.
     */
    public static final String[] NAMES = new String[] { "name", "value" };
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> nameAdapter;
    public final JsonAdapter<String> valueAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.nameAdapter = adapter(moshi, String.class);
      this.valueAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EmojiS3UploadLeaseResponse.Field fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String name = null;
      String value = null;

      // The keys may come in either order. A repeated key overwrites the earlier value, and an
      // absent key stays null in the constructed Field.
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        switch (index) {
          // Unmatched names are left in place by selectName, so nextName consumes the name and
          // skipValue drops its value, whatever shape that value has.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
          case 0:
            name = nameAdapter.fromJson(reader);
            break;
          case 1:
            value = valueAdapter.fromJson(reader);
            break;
          // Not reached: selectName yields only -1, 0 or 1 here.
          default:
        }
      }
      reader.endObject();

      return new AutoValue_EmojiS3UploadLeaseResponse_Field(name, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toJson(JsonWriter writer, EmojiS3UploadLeaseResponse.Field object) throws IOException {
      // The output always contains both keys, in the order name then value, even if either getter
      // returns null.
      writer.beginObject();
      writer.name("name");
      nameAdapter.toJson(writer, object.getName());
      writer.name("value");
      valueAdapter.toJson(writer, object.getValue());
      writer.endObject();
    }
  }
}
