/*
 * Reads and writes PersistedAuthData as a JSON object with an optional nested latest object and an
 * optional refreshToken string. The nested adapter's constructor fetches both field adapters from
 * Moshi. latest is resolved as OAuthData through that same Moshi instance, so its nested JSON form
 * comes from whichever OAuthData adapter that instance returns. Both fields tolerate null:
 * fromJson leaves absent or null keys null, and toJson leaves out null fields.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_PersistedAuthData extends $AutoValue_PersistedAuthData {

    public AutoValue_PersistedAuthData(
            final OAuthData latest,
            final String refreshToken) {
        super(latest, refreshToken);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<PersistedAuthData> {

        /**
         * Index 0 is latest and index 1 is refreshToken, matching the cases of the switch in
         * fromJson.
         */
        public static final String[] NAMES = {
                "latest",
                "refreshToken"
        };
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public final JsonAdapter<OAuthData> latestAdapter;
        public final JsonAdapter<String> refreshTokenAdapter;

        public MoshiJsonAdapter(final Moshi moshi) {
            // Both adapters are wrapped in nullSafe, so a JSON null under either key reads as null
            // rather than being passed to the inner adapter.
            latestAdapter = adapter(moshi, OAuthData.class).nullSafe();
            refreshTokenAdapter = adapter(moshi, String.class).nullSafe();
        }

        private JsonAdapter adapter(final Moshi moshi, final Type type) {
            return moshi.adapter(type);
        }

        @Override public PersistedAuthData fromJson(final JsonReader reader) throws IOException {
            reader.beginObject();
            OAuthData latest = null;
            String refreshToken = null;
            while (reader.hasNext()) {
                final int nameIndex = reader.selectName(OPTIONS);
                // A key not in NAMES is still pending, so it is read and its value skipped before
                // the loop goes on.
                if (nameIndex == -1) {
                    reader.nextName();
                    reader.skipValue();
                    continue;
                }
                switch (nameIndex) {
                    case 0:
                        latest = latestAdapter.fromJson(reader);
                        break;
                    case 1:
                        refreshToken = refreshTokenAdapter.fromJson(reader);
                        break;
                }
            }
            reader.endObject();
            // An empty object {} gives a value with both fields null.
            return new AutoValue_PersistedAuthData(latest, refreshToken);
        }

        @Override public void toJson(final JsonWriter writer, final PersistedAuthData value)
                throws IOException {
            writer.beginObject();
            // Each field is written only when it is non-null, so a value with both fields null is
            // written as {}.
            final OAuthData latest = value.getLatest();
            if (latest != null) {
                writer.name("latest");
                latestAdapter.toJson(writer, latest);
            }
            final String refreshToken = value.getRefreshToken();
            if (refreshToken != null) {
                writer.name("refreshToken");
                refreshTokenAdapter.toJson(writer, refreshToken);
            }
            writer.endObject();
        }
    }
}
