/*
 * Converts a live-thread settings update between a JSON object and a value holding a description,
 * a title, an nsfw flag and a resources string. One adapter instance holds four delegate adapters
 * created from Moshi in its constructor. fromJson fills locals by matching each key to its NAMES
 * index and passes them to the constructor in declaration order. toJson emits the four keys in
 * that same order.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_LiveWebSocketUpdate_Settings extends $AutoValue_LiveWebSocketUpdate_Settings {
    public AutoValue_LiveWebSocketUpdate_Settings(final String description, final String title, final boolean nsfw, final String resources) {
        super(description, title, nsfw, resources);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<LiveWebSocketUpdate.Settings> {
        public static final String[] NAMES = {
                "description",
                "title",
                "nsfw",
                "resources",
        };
        /**
         * OPTIONS is built once from NAMES and shared by every adapter instance, so each incoming
         * key is matched against this fixed four-name table.
         */
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public final JsonAdapter<String> descriptionAdapter;
        public final JsonAdapter<String> titleAdapter;
        public final JsonAdapter<Boolean> nsfwAdapter;
        public final JsonAdapter<String> resourcesAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            descriptionAdapter = adapter(moshi, String.class);
            titleAdapter = adapter(moshi, String.class);
            // nsfw uses the primitive boolean adapter, which reads a JSON true or false and raises
            // an error on a JSON null rather than yielding false.
            nsfwAdapter = adapter(moshi, boolean.class);
            resourcesAdapter = adapter(moshi, String.class);
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        @Override
        public LiveWebSocketUpdate.Settings fromJson(JsonReader reader) throws IOException {
            reader.beginObject();

            String description = null;
            String title = null;
            // Without an nsfw key the flag stays false, while the three strings stay null; for
            // example {"title":"x"} yields title x, nsfw false, and null description and
            // resources.
            boolean nsfw = false;
            String resources = null;

            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        reader.nextName();
                        reader.skipValue();
                        continue;
                    case 0:
                        description = descriptionAdapter.fromJson(reader);
                        continue;
                    case 1:
                        title = titleAdapter.fromJson(reader);
                        continue;
                    case 2:
                        nsfw = nsfwAdapter.fromJson(reader);
                        continue;
                    case 3:
                        resources = resourcesAdapter.fromJson(reader);
                        continue;
                    // selectName returns only -1 or an index below NAMES.length, so this branch
                    // only completes the switch.
                    default:
                        continue;
                }
            }

            reader.endObject();
            return new AutoValue_LiveWebSocketUpdate_Settings(
                    description,
                    title,
                    nsfw,
                    resources);
        }

        @Override
        public void toJson(JsonWriter writer, LiveWebSocketUpdate.Settings value) throws IOException {
            writer.beginObject();
            writer.name("description");
            descriptionAdapter.toJson(writer, value.getDescription());
            writer.name("title");
            titleAdapter.toJson(writer, value.getTitle());
            writer.name("nsfw");
            nsfwAdapter.toJson(writer, value.isNsfw());
            writer.name("resources");
            resourcesAdapter.toJson(writer, value.getResources());
            writer.endObject();
        }

    }

}
