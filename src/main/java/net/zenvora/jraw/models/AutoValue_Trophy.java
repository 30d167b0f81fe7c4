/*
 * Maps trophy objects to and from JSON objects with the keys description, name, url, id, icon_40
 * and icon_70. The nested adapter builds one String adapter per property and reuses them for every
 * call. Reading matches keys against OPTIONS, skips unknown keys and builds the trophy from
 * whatever was found. Writing leaves out description, url and id when they are null but always
 * writes name and both icon keys.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_Trophy extends $AutoValue_Trophy {

    public AutoValue_Trophy(
            String description,
            String fullName,
            String url,
            String id,
            String icon40,
            String icon70) {
        super(description, fullName, url, id, icon40, icon70);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<Trophy> {

        public final JsonAdapter<String> descriptionAdapter;
        public final JsonAdapter<String> fullNameAdapter;
        public final JsonAdapter<String> urlAdapter;
        public final JsonAdapter<String> idAdapter;
        public final JsonAdapter<String> icon40Adapter;
        public final JsonAdapter<String> icon70Adapter;

        /**
         * Only description, url and id are wrapped with nullSafe, which matches the three keys
         * that toJson may omit and that may carry JSON null when read.
         */
        public MoshiJsonAdapter(Moshi moshi) {
            this.descriptionAdapter = adapter(moshi, String.class)
                    .nullSafe();
            this.fullNameAdapter = adapter(moshi, String.class);
            this.urlAdapter = adapter(moshi, String.class)
                    .nullSafe();
            this.idAdapter = adapter(moshi, String.class)
                    .nullSafe();
            this.icon40Adapter = adapter(moshi, String.class);
            this.icon70Adapter = adapter(moshi, String.class);

        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }


        @Override
        public Trophy fromJson(JsonReader reader) throws IOException {
            // Every field starts as null, so a key absent from the input reaches the constructor
            // as null.
            String description = null;
            String fullName = null;
            String url = null;
            String id = null;
            String icon40 = null;
            String icon70 = null;

            reader.beginObject();
            while (reader.hasNext()) {
                // Indices follow NAMES; for example the JSON key "name" is index 1 and is stored
                // as fullName.
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        description = descriptionAdapter.fromJson(reader);
                        continue;
                    case 1:
                        fullName = fullNameAdapter.fromJson(reader);
                        continue;
                    case 2:
                        url = urlAdapter.fromJson(reader);
                        continue;
                    case 3:
                        id = idAdapter.fromJson(reader);
                        continue;
                    case 4:
                        icon40 = icon40Adapter.fromJson(reader);
                        continue;
                    case 5:
                        icon70 = icon70Adapter.fromJson(reader);
                        continue;
                    default:
                        // An unmatched key leaves the name unread, so nextName consumes it and
                        // skipValue discards its value, nested objects included.
                        reader.nextName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_Trophy(description, fullName, url, id, icon40, icon70);
        }

        @Override
        public void toJson(JsonWriter writer, Trophy value) throws IOException {
            writer.beginObject();
            String description = value.getDescription();
            // A null description produces no key at all; reading that output back leaves
            // description null again, so the round trip keeps the value.
            if (description != null) {
                writer.name("description");
                descriptionAdapter.toJson(writer, description);
            }
            // The fullName value is always written under "name", the same key that fromJson maps
            // to index 1.
            writer.name("name");
            fullNameAdapter.toJson(writer, value.getFullName());
            String url = value.getUrl();
            if (url != null) {
                writer.name("url");
                urlAdapter.toJson(writer, url);
            }
            String id = value.getId();
            if (id != null) {
                writer.name("id");
                idAdapter.toJson(writer, id);
            }
            writer.name("icon_40");
            icon40Adapter.toJson(writer, value.getIcon40());
            writer.name("icon_70");
            icon70Adapter.toJson(writer, value.getIcon70());
            writer.endObject();
        }

        /**
         * Reordering this array would shift the case numbers in fromJson out of step with the
         * keys.
         */
        public static final String[] NAMES = {"description", "name", "url", "id", "icon_40", "icon_70"};
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    }
}
