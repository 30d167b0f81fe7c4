/*
 * Converts the live-thread activity update between a JSON object and an immutable value holding an
 * active-user count and a fuzzed flag. The nested adapter builds one delegate adapter per field
 * from a Moshi instance, once, in its constructor. fromJson walks the object's keys against a
 * fixed name table and hands the collected values to the constructor. toJson writes both keys back
 * in table order.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_LiveWebSocketUpdate_Activity extends $AutoValue_LiveWebSocketUpdate_Activity {
    public AutoValue_LiveWebSocketUpdate_Activity(final int usersActive, final boolean fuzzed) {
        super(usersActive, fuzzed);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<LiveWebSocketUpdate.Activity> {
        public static final String[] NAMES = {
                "usersActive",
                "fuzzed",
        };
        /**
         * Positions in NAMES are the case labels in fromJson, so reordering the array silently
         * swaps which field a key lands in.
         */
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public final JsonAdapter<Integer> usersActiveAdapter;
        public final JsonAdapter<Boolean> fuzzedAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            usersActiveAdapter = adapter(moshi, int.class);
            fuzzedAdapter = adapter(moshi, boolean.class);
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        @Override
        public LiveWebSocketUpdate.Activity fromJson(JsonReader reader) throws IOException {
            reader.beginObject();

            // A key absent from the input keeps its default, so an empty object {} yields 0 active
            // users and fuzzed false.
            int usersActive = 0;
            boolean fuzzed = false;

            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    // selectName returns -1 for a key not in OPTIONS without consuming it, so the
                    // name is read and its value skipped to keep the reader aligned on the next
                    // key.
                    case -1:
                        reader.nextName();
                        reader.skipValue();
                        continue;
                    case 0:
                        usersActive = usersActiveAdapter.fromJson(reader);
                        continue;
                    case 1:
                        fuzzed = fuzzedAdapter.fromJson(reader);
                        continue;
                    default:
                        continue;
                }
            }

            reader.endObject();
            return new AutoValue_LiveWebSocketUpdate_Activity(
                    usersActive,
                    fuzzed);
        }

        @Override
        public void toJson(JsonWriter writer, LiveWebSocketUpdate.Activity value) throws IOException {
            writer.beginObject();
            writer.name("usersActive");
            usersActiveAdapter.toJson(writer, value.getUsersActive());
            writer.name("fuzzed");
            fuzzedAdapter.toJson(writer, value.isFuzzed());
            writer.endObject();
        }

    }

}
