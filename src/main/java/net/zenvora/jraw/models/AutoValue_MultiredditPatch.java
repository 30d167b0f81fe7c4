/*
 * Converts a partial multireddit update to and from JSON with Moshi, where each of its seven
 * properties may be null, and supplies the concrete MultiredditPatch subclass that fromJson
 * creates. Every delegate is wrapped with nullSafe, so a JSON null reads as null, and toJson
 * leaves out each key whose value is null. A patch that sets only displayName therefore serializes
 * to an object holding just display_name. Keys are matched through OPTIONS, whose order must track
 * NAMES and the switch cases.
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

import net.zenvora.jraw.models.internal.SubredditElement;

public final class AutoValue_MultiredditPatch extends $AutoValue_MultiredditPatch {
    /**
     * Takes seven values, any of which may be null, in the order fromJson supplies them.
     */
    public AutoValue_MultiredditPatch(
        final String description,
        final String displayName,
        final String iconName,
        final String keyColor,
        final List<SubredditElement> subreddits,
        final String visibility,
        final String weightingScheme) {
        super(description, displayName, iconName, keyColor, subreddits, visibility, weightingScheme);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<MultiredditPatch> {
        public final JsonAdapter<String> descriptionAdapter;
        public final JsonAdapter<String> displayNameAdapter;
        public final JsonAdapter<String> iconNameAdapter;
        public final JsonAdapter<String> keyColorAdapter;
        public final JsonAdapter<List<SubredditElement>> subredditsAdapter;
        public final JsonAdapter<String> visibilityAdapter;
        public final JsonAdapter<String> weightingSchemeAdapter;
        /**
         * description_md at index 0 fills description and subreddits at index 4 fills the
         * subreddits list; the order here fixes the case numbers.
         */
        public static final String[] NAMES = {
                "description_md",
                "display_name",
                "icon_name",
                "key_color",
                "subreddits",
                "visibility",
                "weighting_scheme"
        };
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public MoshiJsonAdapter(Moshi moshi) {
            this.descriptionAdapter = adapter(moshi, String.class).nullSafe();
            this.displayNameAdapter = adapter(moshi, String.class).nullSafe();
            this.iconNameAdapter = adapter(moshi, String.class).nullSafe();
            this.keyColorAdapter = adapter(moshi, String.class).nullSafe();
            // nullSafe also wraps the list adapter, so a subreddits value of JSON null yields null
            // instead of an empty list.
            this.subredditsAdapter = adapter(moshi, InstantApps.newParameterizedType(List.class, SubredditElement.class)).nullSafe();
            this.visibilityAdapter = adapter(moshi, String.class).nullSafe();
            this.weightingSchemeAdapter = adapter(moshi, String.class).nullSafe();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        @Override
        public MultiredditPatch fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            // All locals start as null, so an empty object {} reads as a patch with every property
            // null.
            String description = null;
            String displayName = null;
            String iconName = null;
            String keyColor = null;
            List<SubredditElement> subreddits = null;
            String visibility = null;
            String weightingScheme = null;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        description = this.descriptionAdapter.fromJson(reader);
                        break;
                    case 1:
                        displayName = this.displayNameAdapter.fromJson(reader);
                        break;
                    case 2:
                        iconName = this.iconNameAdapter.fromJson(reader);
                        break;
                    case 3:
                        keyColor = this.keyColorAdapter.fromJson(reader);
                        break;
                    case 4:
                        subreddits = this.subredditsAdapter.fromJson(reader);
                        break;
                    case 5:
                        visibility = this.visibilityAdapter.fromJson(reader);
                        break;
                    case 6:
                        weightingScheme = this.weightingSchemeAdapter.fromJson(reader);
                        break;
                    default:
                        // An unknown key is still unconsumed after selectName returns -1, so its
                        // name is read and its value skipped.
                        reader.nextName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_MultiredditPatch(
                description,
                displayName,
                iconName,
                keyColor,
                subreddits,
                visibility,
                weightingScheme
            );
        }

        @Override
        public void toJson(JsonWriter writer, MultiredditPatch object) throws IOException {
            // Every property has a null check, so a patch whose properties are all null writes
            // just {}.
            writer.beginObject();
            if (object.getDescription() != null) {
                writer.name("description_md");
                this.descriptionAdapter.toJson(writer, object.getDescription());
            }
            if (object.getDisplayName() != null) {
                writer.name("display_name");
                this.displayNameAdapter.toJson(writer, object.getDisplayName());
            }
            if (object.getIconName() != null) {
                writer.name("icon_name");
                this.iconNameAdapter.toJson(writer, object.getIconName());
            }
            if (object.getKeyColor() != null) {
                writer.name("key_color");
                this.keyColorAdapter.toJson(writer, object.getKeyColor());
            }
            // When present, the subreddits list is written whole, and an empty list is still
            // written as [].
            if (object.getSubreddits() != null) {
                writer.name("subreddits");
                this.subredditsAdapter.toJson(writer, object.getSubreddits());
            }
            if (object.getVisibility() != null) {
                writer.name("visibility");
                this.visibilityAdapter.toJson(writer, object.getVisibility());
            }
            if (object.getWeightingScheme() != null) {
                writer.name("weighting_scheme");
                this.weightingSchemeAdapter.toJson(writer, object.getWeightingScheme());
            }
            writer.endObject();
        }
    }
}
