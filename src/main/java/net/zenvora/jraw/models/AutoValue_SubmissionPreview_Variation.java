/*
 * Converts between JSON objects and SubmissionPreview.Variation values with Moshi.
 * MoshiJsonAdapter fetches its string and int delegates once, at construction. fromJson reads the
 * "url", "width" and "height" members in any order into locals and builds an
 * AutoValue_SubmissionPreview_Variation, and toJson writes the same three keys back.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_SubmissionPreview_Variation extends $AutoValue_SubmissionPreview_Variation {

  public AutoValue_SubmissionPreview_Variation(
      String url,
      int width,
      int height) {
    super(url, width, height);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<SubmissionPreview.Variation> {
    public static final String[] NAMES = new String[] {"url", "width", "height",};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> urlAdapter;
    public final JsonAdapter<Integer> widthAdapter;
    public final JsonAdapter<Integer> heightAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      urlAdapter = adapter(moshi, String.class);
      // Both size delegates ask Moshi for the primitive int type rather than Integer, which
      // matches the int constructor parameters.
      widthAdapter = adapter(moshi, int.class);
      heightAdapter = adapter(moshi, int.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public SubmissionPreview.Variation fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String url = null;
      // Width and height start at 0, so an object without a "width" or "height" key yields a zero
      // size for that side rather than an error.
      int width = 0;
      int height = 0;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            url = urlAdapter.fromJson(reader);
            break;
          case 1:
            width = widthAdapter.fromJson(reader);
            break;
          case 2:
            height = heightAdapter.fromJson(reader);
            break;
          // An unknown key, such as an extra "label" member, is consumed by nextName and its value
          // dropped by skipValue, because selectName leaves the key unread when it returns -1.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_SubmissionPreview_Variation(
          url,
          width,
          height);
    }

    @Override
    public void toJson(JsonWriter writer, SubmissionPreview.Variation value) throws IOException {
      writer.beginObject();
      writer.name("url");
      urlAdapter.toJson(writer, value.getUrl());
      writer.name("width");
      widthAdapter.toJson(writer, value.getWidth());
      writer.name("height");
      heightAdapter.toJson(writer, value.getHeight());
      writer.endObject();
    }
  }
}
