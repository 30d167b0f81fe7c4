/*
 * Maps SimpleFlairInfo to and from a JSON object with the keys user, flair_css_class and
 * flair_text. The nested adapter's constructor gets one String adapter per field from Moshi.
 * fromJson fills local variables key by key and builds an AutoValue_SimpleFlairInfo, while toJson
 * writes user first and then the two flair fields. user is always written; the two flair fields
 * are treated as optional in both directions.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_SimpleFlairInfo extends $AutoValue_SimpleFlairInfo {

    public AutoValue_SimpleFlairInfo(
            final String user,
            final String cssClass,
            final String text) {
        super(user, cssClass, text);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<SimpleFlairInfo> {

        /**
         * flair_css_class feeds cssClass and flair_text feeds text. The index of each name is the
         * case number used in fromJson.
         */
        public static final String[] NAMES = {
                "user",
                "flair_css_class",
                "flair_text"
        };
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public final JsonAdapter<String> userAdapter;
        public final JsonAdapter<String> cssClassAdapter;
        public final JsonAdapter<String> textAdapter;

        public MoshiJsonAdapter(final Moshi moshi) {
            // Only the flair adapters are wrapped in nullSafe, so a JSON null under
            // flair_css_class or flair_text reads as a null string, while user uses the plain
            // String adapter.
            userAdapter = adapter(moshi, String.class);
            cssClassAdapter = adapter(moshi, String.class).nullSafe();
            textAdapter = adapter(moshi, String.class).nullSafe();
        }

        private JsonAdapter adapter(final Moshi moshi, final Type type) {
            return moshi.adapter(type);
        }

        @Override public SimpleFlairInfo fromJson(final JsonReader reader) throws IOException {
            reader.beginObject();
            String user = null;
            String cssClass = null;
            String text = null;
            while (reader.hasNext()) {
                final int nameIndex = reader.selectName(OPTIONS);
                // Unmatched keys are read and their values skipped so that parsing continues at
                // the next key.
                if (nameIndex == -1) {
                    reader.nextName();
                    reader.skipValue();
                    continue;
                }
                switch (nameIndex) {
                    case 0:
                        user = userAdapter.fromJson(reader);
                        break;
                    case 1:
                        cssClass = cssClassAdapter.fromJson(reader);
                        break;
                    case 2:
                        text = textAdapter.fromJson(reader);
                        break;
                }
            }
            reader.endObject();
            // Keys absent from the input, including user, leave null in the matching constructor
            // argument.
            return new AutoValue_SimpleFlairInfo(user, cssClass, text);
        }

        @Override public void toJson(final JsonWriter writer, final SimpleFlairInfo value)
                throws IOException {
            writer.beginObject();
            // Example: user "a" with a null cssClass and text "x" is written as
            // {"user":"a","flair_text":"x"}, because each flair key appears only when its value is
            // non-null.
            writer.name("user");
            userAdapter.toJson(writer, value.getUser());
            final String cssClass = value.getCssClass();
            if (cssClass != null) {
                writer.name("flair_css_class");
                cssClassAdapter.toJson(writer, cssClass);
            }
            final String text = value.getText();
            if (text != null) {
                writer.name("flair_text");
                textAdapter.toJson(writer, text);
            }
            writer.endObject();
        }
    }
}
