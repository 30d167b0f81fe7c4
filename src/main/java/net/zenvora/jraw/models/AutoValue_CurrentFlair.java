/*
 * Converts between JSON flair objects and CurrentFlair values with Moshi. fromJson matches each
 * key to its index in NAMES, decodes the value with that key's String adapter and passes the four
 * results to the constructor. toJson writes them back, leaving out the three nullable properties
 * when they are null but always writing flair_position.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_CurrentFlair extends $AutoValue_CurrentFlair {

    public static final class MoshiJsonAdapter extends JsonAdapter<CurrentFlair> {
        /**
         * Each key's index here must equal its case number in fromJson. For example, "flair_text"
         * at index 2 is decoded into text by case 2.
         */
        public static final String[] NAMES = new String[] {
            "flair_css_class", 
            "flair_template_id", 
            "flair_text", 
            "flair_position"
        };
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        public final JsonAdapter<String> cssClassAdapter;
        public final JsonAdapter<String> idAdapter;
        public final JsonAdapter<String> textAdapter;
        public final JsonAdapter<String> positionAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // These three are nullSafe because toJson may omit them and the JSON may hold null for
            // them.
            this.cssClassAdapter = adapter(moshi, String.class).nullSafe();
            this.idAdapter = adapter(moshi, String.class).nullSafe();
            this.textAdapter = adapter(moshi, String.class).nullSafe();
            // positionAdapter is not nullSafe, and toJson always writes flair_position, passing
            // along whatever getPosition returns.
            this.positionAdapter = adapter(moshi, String.class);
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        @Override
        public CurrentFlair fromJson(JsonReader reader) throws IOException {
            String cssClass = null;
            String id = null;
            String text = null;
            String position = null;
            
            reader.beginObject();
            while (reader.hasNext()) {
                // A matched name is consumed and its index returned. On -1 the name is still
                // pending, so that case reads it with nextName before skipping the value.
                switch (reader.selectName(OPTIONS)) {
                case 0: {
                    cssClass = cssClassAdapter.fromJson(reader);
                    break;
                }
                case 1: {
                    id = idAdapter.fromJson(reader);
                    break;
                }
                case 2: {
                    text = textAdapter.fromJson(reader);
                    break;
                }
                case 3: {
                    position = positionAdapter.fromJson(reader);
                    break;
                }
                case -1: {
                    // Unknown name, skip it
                    reader.nextName();
                    // Skips the full value, nested or not, so unexpected keys do not break
                    // parsing.
                    reader.skipValue();
                    break;
                }
                }
            }
            reader.endObject();
            // A key missing from the JSON leaves its local at null, and that null is passed to the
            // constructor.
            return new AutoValue_CurrentFlair(
                cssClass,
                id,
                text,
                position);
        }

        @Override
        public void toJson(JsonWriter writer, CurrentFlair object) throws IOException {
            writer.beginObject();
            // Each nullable property is omitted when null, so an object holding only a position
            // serializes as a single key.
            String cssClass = object.getCssClass();
            if (cssClass != null) {
                writer.name("flair_css_class");
                cssClassAdapter.toJson(writer, cssClass);
            }
            String id = object.getId();
            if (id != null) {
                writer.name("flair_template_id");
                idAdapter.toJson(writer, id);
            }
            String text = object.getText();
            if (text != null) {
                writer.name("flair_text");
                textAdapter.toJson(writer, text);
            }
            // Always written, even when getPosition returns null.
            writer.name("flair_position");
            positionAdapter.toJson(writer, object.getPosition());
            writer.endObject();
        }
    }

    public AutoValue_CurrentFlair(
        String cssClass,
        String id,
        String text,
        String position) {
        super(
            cssClass,
            id,
            text,
            position);
    }

}
