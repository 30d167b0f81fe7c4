/*
 * Maps a JSON object that holds Markdown text under body_md to an
 * AutoValue_LabeledMultiDescription whose body property carries that text, and writes it back. A
 * single String adapter, resolved once in the constructor, handles the value in both directions.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_LabeledMultiDescription extends $AutoValue_LabeledMultiDescription {

  public AutoValue_LabeledMultiDescription(
      String body) {
    super(body);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LabeledMultiDescription> {

    /**
     * The JSON key body_md, not body, is the only name recognised, and its index 0 selects the
     * body case.
     */
    public static final String[] NAMES = new String[] { "body_md" };
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> bodyAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.bodyAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public LabeledMultiDescription fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String body = null;

      // Other keys are ignored. If body_md is absent, the description is created with a null body.
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        switch (index) {
          // selectName returns -1 without reading the name, so nextName reads it and skipValue
          // throws its value away.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
          case 0:
            body = bodyAdapter.fromJson(reader);
            break;
          // Unreached, as selectName here yields only -1 or 0.
          default:
        }
      }
      reader.endObject();

      return new AutoValue_LabeledMultiDescription(body);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toJson(JsonWriter writer, LabeledMultiDescription object) throws IOException {
      writer.beginObject();
      // The key is written as body_md even when getBody returns null.
      writer.name("body_md");
      bodyAdapter.toJson(writer, object.getBody());
      writer.endObject();
    }
  }
}
