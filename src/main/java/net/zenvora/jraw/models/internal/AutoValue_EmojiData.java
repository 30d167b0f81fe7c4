/*
 * Makes EmojiData concrete and supplies a Moshi adapter that reads and writes it as a JSON object
 * with url and created_by keys. fromJson accepts the keys in any order, keeps the last value seen
 * for each one and skips unknown keys. It then passes both strings to the constructor, which
 * throws if either key was missing.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_EmojiData extends $AutoValue_EmojiData {

  public AutoValue_EmojiData(
      String url,
      String createdBy) {
    super(url, createdBy);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<EmojiData> {
    /**
     * This order fixes the indexes that selectName returns, so it must stay aligned with case 0
     * and case 1 in fromJson.
     */
    public static final String[] NAMES = new String[]{
        "url",
        "created_by",
    };

    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> urlAdapter;

    public final JsonAdapter<String> createdByAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.urlAdapter = adapter(moshi, String.class);
      this.createdByAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public EmojiData fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String url = null;
      String createdBy = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            url = urlAdapter.fromJson(reader);
            break;

          case 1:
            createdBy = createdByAdapter.fromJson(reader);
            break;

          // selectName returns -1 for a key not in NAMES; the name is consumed here and its value,
          // nested or not, is skipped.
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_EmojiData(
          url,
          createdBy);
    }

    @Override
    public void toJson(JsonWriter writer, EmojiData value) throws IOException {
      writer.beginObject();
      writer.name("url");
      urlAdapter.toJson(writer, value.getUrl());
      writer.name("created_by");
      createdByAdapter.toJson(writer, value.getCreatedBy());
      writer.endObject();
    }
  }
}
