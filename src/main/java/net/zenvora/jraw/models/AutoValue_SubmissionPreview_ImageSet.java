/*
 * Converts between JSON objects and SubmissionPreview.ImageSet values with Moshi. MoshiJsonAdapter
 * gets one delegate adapter per property once, when it is built from a Moshi instance. fromJson
 * passes each recognised key to its delegate and builds an AutoValue_SubmissionPreview_ImageSet
 * from the collected values, and toJson writes the three properties back under the same keys.
 */
package net.zenvora.jraw.models;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class AutoValue_SubmissionPreview_ImageSet extends $AutoValue_SubmissionPreview_ImageSet {

  public AutoValue_SubmissionPreview_ImageSet(
      SubmissionPreview.Variation source,
      List<SubmissionPreview.Variation> resolutions,
      String id) {
    super(source, resolutions, id);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<SubmissionPreview.ImageSet> {
    /**
     * The position of each key here is the case number fromJson switches on: "source" is 0,
     * "resolutions" is 1 and "id" is 2. Reordering this array without reordering the cases would
     * mix up the fields.
     */
    public static final String[] NAMES = new String[] {"source", "resolutions", "id",};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<SubmissionPreview.Variation> sourceAdapter;
    public final JsonAdapter<List<SubmissionPreview.Variation>> resolutionsAdapter;
    public final JsonAdapter<String> idAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      sourceAdapter = adapter(moshi, SubmissionPreview.Variation.class);
      // The list delegate is the adapter Moshi returns for the Type that
      // InstantApps.newParameterizedType builds from List and Variation.
      resolutionsAdapter = adapter(moshi, InstantApps.newParameterizedType(List.class, SubmissionPreview.Variation.class));
      idAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public SubmissionPreview.ImageSet fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      SubmissionPreview.Variation source = null;
      List<SubmissionPreview.Variation> resolutions = null;
      String id = null;
      // Keys may arrive in any order; a key that never appears leaves its local at null, and a
      // repeated key keeps the last value read.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            source = sourceAdapter.fromJson(reader);
            break;
          case 1:
            resolutions = resolutionsAdapter.fromJson(reader);
            break;
          case 2:
            id = idAdapter.fromJson(reader);
            break;
          // selectName returns -1 without consuming a key outside NAMES, so nextName reads that
          // key and skipValue discards its value.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_SubmissionPreview_ImageSet(
          source,
          resolutions,
          id);
    }

    @Override
    public void toJson(JsonWriter writer, SubmissionPreview.ImageSet value) throws IOException {
      writer.beginObject();
      writer.name("source");
      sourceAdapter.toJson(writer, value.getSource());
      writer.name("resolutions");
      resolutionsAdapter.toJson(writer, value.getResolutions());
      writer.name("id");
      idAdapter.toJson(writer, value.getId());
      writer.endObject();
    }
  }
}
