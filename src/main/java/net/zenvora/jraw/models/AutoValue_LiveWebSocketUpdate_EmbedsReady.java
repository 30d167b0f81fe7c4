/*
 * Converts the embeds-ready live update between JSON and a value holding a list of embeds, a list
 * of string-keyed metadata maps and an update id. The adapter's constructor obtains one Moshi
 * delegate per field, with the list types passed through InstantApps.newParameterizedType.
 * fromJson matches keys against NAMES, and a repeated key overwrites the earlier value. toJson
 * writes all three keys in the same order.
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
import java.util.Map;

public final class AutoValue_LiveWebSocketUpdate_EmbedsReady extends $AutoValue_LiveWebSocketUpdate_EmbedsReady {
    public AutoValue_LiveWebSocketUpdate_EmbedsReady(final List<LiveUpdate.Embed> embeds, final List<Map<String, Object>> externalMetadata, final String updateId) {
        super(embeds, externalMetadata, updateId);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<LiveWebSocketUpdate.EmbedsReady> {
        /**
         * The JSON keys differ from the Java names: media_embeds fills embeds, mobile_embeds fills
         * externalMetadata and liveupdate_id fills updateId.
         */
        public static final String[] NAMES = {
                "media_embeds",
                "mobile_embeds",
                "liveupdate_id",
        };
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public final JsonAdapter<List<LiveUpdate.Embed>> embedsAdapter;
        public final JsonAdapter<List<Map<String, Object>>> externalMetadataAdapter;
        public final JsonAdapter<String> updateIdAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            embedsAdapter = adapter(moshi, InstantApps.newParameterizedType(List.class, LiveUpdate.Embed.class));
            externalMetadataAdapter = adapter(moshi, InstantApps.newParameterizedType(List.class, InstantApps.newParameterizedType(Map.class, String.class, Object.class)));
            updateIdAdapter = adapter(moshi, String.class);
        }

        /**
         * Returns a raw JsonAdapter so it can be assigned to each typed field without a cast; the
         * type passed in decides what the delegate actually reads.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        @Override
        public LiveWebSocketUpdate.EmbedsReady fromJson(JsonReader reader) throws IOException {
            reader.beginObject();

            // Every field starts as null, and a key missing from the input reaches the constructor
            // as null.
            List<LiveUpdate.Embed> embeds = null;
            List<Map<String, Object>> externalMetadata = null;
            String updateId = null;

            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    // An unknown key is consumed with nextName and its value skipped, since
                    // selectName leaves the name unread when it returns -1.
                    case -1:
                        reader.nextName();
                        reader.skipValue();
                        continue;
                    case 0:
                        embeds = embedsAdapter.fromJson(reader);
                        continue;
                    case 1:
                        externalMetadata = externalMetadataAdapter.fromJson(reader);
                        continue;
                    case 2:
                        updateId = updateIdAdapter.fromJson(reader);
                        continue;
                    default:
                        continue;
                }
            }

            reader.endObject();
            return new AutoValue_LiveWebSocketUpdate_EmbedsReady(
                    embeds,
                    externalMetadata,
                    updateId);
        }

        @Override
        public void toJson(JsonWriter writer, LiveWebSocketUpdate.EmbedsReady value) throws IOException {
            writer.beginObject();
            writer.name("media_embeds");
            // Values are written without a null check, so a null list or id is handed to the
            // delegate adapter as is, and the key is always present in the output.
            embedsAdapter.toJson(writer, value.getEmbeds());
            writer.name("mobile_embeds");
            externalMetadataAdapter.toJson(writer, value.getExternalMetadata());
            writer.name("liveupdate_id");
            updateIdAdapter.toJson(writer, value.getUpdateId());
            writer.endObject();
        }

    }

}
