/*
 * Defines the concrete SubmissionPreview value class and its Moshi adapter, which maps the JSON
 * keys images and enabled to the two constructor arguments. fromJson reads both keys in any order,
 * skips others and builds one instance; toJson writes both keys unconditionally.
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

public final class AutoValue_SubmissionPreview extends $AutoValue_SubmissionPreview {

    public AutoValue_SubmissionPreview(
            List<SubmissionPreview.ImageSet> images,
            boolean enabled) {
        super(images, enabled);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<SubmissionPreview> {
        public static final String[] NAMES = new String[]{
                "images",
                "enabled",
        };

        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public final JsonAdapter<List<SubmissionPreview.ImageSet>> imagesAdapter;
        public final JsonAdapter<Boolean> enabledAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // The images adapter is requested for the type InstantApps.newParameterizedType
            // returns for List and SubmissionPreview.ImageSet, so the element conversion depends
            // on the adapter Moshi supplies for ImageSet; enabled uses the primitive boolean
            // adapter, which rejects a JSON null.
            this.imagesAdapter = adapter(moshi, InstantApps.newParameterizedType(List.class, SubmissionPreview.ImageSet.class));
            this.enabledAdapter = adapter(moshi, boolean.class);
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        @Override
        public SubmissionPreview fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            List<SubmissionPreview.ImageSet> images = null;
            boolean enabled = false;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        images = imagesAdapter.fromJson(reader);
                        break;
                    case 1:
                        enabled = enabledAdapter.fromJson(reader);
                        break;
                    case -1:
                        // Unknown name, skip it
                        reader.nextName();
                        // As in the Submission adapter, nextName must run before skipValue because
                        // an unmatched name is left unread by selectName.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            SubmissionPreview result =  new AutoValue_SubmissionPreview(
                images,
                enabled);
            return result;
        }

        @Override
        public void toJson(JsonWriter writer, SubmissionPreview object) throws IOException {
            writer.beginObject();
            writer.name("images");
            imagesAdapter.toJson(writer, object.getImages());
            writer.name("enabled");
            enabledAdapter.toJson(writer, object.isEnabled());
            writer.endObject();
        }
    }
}
