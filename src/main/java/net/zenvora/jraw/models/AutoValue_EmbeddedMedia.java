/*
 * Converts between JSON media objects and EmbeddedMedia values with Moshi. fromJson matches each
 * key to its index in NAMES and decodes it with that property's delegate; the nested OEmbed and
 * RedditVideo values go through whatever adapters Moshi resolves for those classes. toJson writes
 * each property only when it is non-null, so a value with all four properties null serializes as
 * an empty object.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_EmbeddedMedia extends $AutoValue_EmbeddedMedia {

    public static final class MoshiJsonAdapter extends JsonAdapter<EmbeddedMedia> {
        /**
         * Array position is the index selectName returns and must match the case labels in
         * fromJson. For example, "event_id" at index 2 fills liveThreadId.
         */
        public static final String[] NAMES = new String[] {
            "type", 
            "oembed", 
            "event_id", 
            "reddit_video"
        };
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        public final JsonAdapter<String> typeAdapter;
        public final JsonAdapter<OEmbed> oembedAdapter;
        public final JsonAdapter<String> liveThreadIdAdapter;
        public final JsonAdapter<RedditVideo> redditVideoAdapter;

        /**
         * All four delegates are nullSafe, so any property may be null in the JSON or in the
         * value, and the nested adapters never see null.
         */
        public MoshiJsonAdapter(Moshi moshi) {
            this.typeAdapter = adapter(moshi, String.class).nullSafe();
            this.oembedAdapter = adapter(moshi, OEmbed.class).nullSafe();
            this.liveThreadIdAdapter = adapter(moshi, String.class).nullSafe();
            this.redditVideoAdapter = adapter(moshi, RedditVideo.class).nullSafe();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        @Override
        public EmbeddedMedia fromJson(JsonReader reader) throws IOException {
            String type = null;
            OEmbed oembed = null;
            String liveThreadId = null;
            RedditVideo redditVideo = null;
            
            reader.beginObject();
            while (reader.hasNext()) {
                // A matched name is consumed and its index returned, while -1 leaves the name for
                // the unknown-key case to read.
                switch (reader.selectName(OPTIONS)) {
                case 0: {
                    type = typeAdapter.fromJson(reader);
                    break;
                }
                case 1: {
                    oembed = oembedAdapter.fromJson(reader);
                    break;
                }
                case 2: {
                    liveThreadId = liveThreadIdAdapter.fromJson(reader);
                    break;
                }
                case 3: {
                    // A repeated key is decoded again and replaces the earlier value.
                    redditVideo = redditVideoAdapter.fromJson(reader);
                    break;
                }
                case -1: {
                    // Unknown name, skip it
                    reader.nextName();
                    // Skips the unknown value whole, including nested objects, so extra fields
                    // from the source JSON are ignored.
                    reader.skipValue();
                    break;
                }
                }
            }
            reader.endObject();
            // Keys absent from the JSON stay null, so parsing an empty object yields a value with
            // every property null.
            return new AutoValue_EmbeddedMedia(
                type,
                oembed,
                liveThreadId,
                redditVideo);
        }

        @Override
        public void toJson(JsonWriter writer, EmbeddedMedia object) throws IOException {
            writer.beginObject();
            // Null properties are left out entirely rather than written as JSON null. Reading the
            // output back restores them as null through the defaults in fromJson.
            String type = object.getType();
            if (type != null) {
                writer.name("type");
                typeAdapter.toJson(writer, type);
            }
            OEmbed oembed = object.getOEmbed();
            if (oembed != null) {
                writer.name("oembed");
                oembedAdapter.toJson(writer, oembed);
            }
            String liveThreadId = object.getLiveThreadId();
            if (liveThreadId != null) {
                writer.name("event_id");
                liveThreadIdAdapter.toJson(writer, liveThreadId);
            }
            // The nested RedditVideo is written by its own adapter inside this object, under the
            // key "reddit_video".
            RedditVideo redditVideo = object.getRedditVideo();
            if (redditVideo != null) {
                writer.name("reddit_video");
                redditVideoAdapter.toJson(writer, redditVideo);
            }
            writer.endObject();
        }
    }

    /**
     * Passes the four properties unchanged to the superclass, in the same order fromJson supplies
     * them.
     */
    public AutoValue_EmbeddedMedia(
        String type,
        OEmbed oembed,
        String liveThreadId,
        RedditVideo redditVideo) {
        super(
            type,
            oembed,
            liveThreadId,
            redditVideo);
    }

}
