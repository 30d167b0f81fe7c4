/*
 * Converts a multireddit JSON object to and from Multireddit values with Moshi, and supplies the
 * concrete subclass that fromJson builds. The adapter resolves thirteen delegates once, one per
 * property, and the created date is looked up through the JsonQualifier annotations on
 * Multireddit.getCreated. fromJson matches keys through OPTIONS, whose order must line up with
 * both NAMES and the switch cases, and builds the result once the object closes. toJson writes
 * every key in NAMES order and drops only copied_from and icon_url when they are null.
 */
package net.zenvora.jraw.models;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.zenvora.jraw.models.internal.SubredditElement;

public final class AutoValue_Multireddit extends $AutoValue_Multireddit {
    /**
     * The thirteen values go straight to the superclass in the order fromJson supplies them;
     * editable is a primitive, so it is never null here.
     */
    public AutoValue_Multireddit(
        final boolean editable,
        final String copiedFrom,
        final Date created,
        final String codeName,
        final String description,
        final String displayName,
        final String iconName,
        final String keyColor,
        final String iconUrl,
        final String path,
        final List<SubredditElement> subredditElements,
        final String visibility,
        final String weightingScheme) {
        super(editable, copiedFrom, created, codeName, description, displayName, iconName, keyColor, iconUrl, path, subredditElements, visibility, weightingScheme);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<Multireddit> {
        public final JsonAdapter<Boolean> editableAdapter;
        public final JsonAdapter<String> copiedFromAdapter;
        public final JsonAdapter<Date> createdAdapter;
        public final JsonAdapter<String> codeNameAdapter;
        public final JsonAdapter<String> descriptionAdapter;
        public final JsonAdapter<String> displayNameAdapter;
        public final JsonAdapter<String> iconNameAdapter;
        public final JsonAdapter<String> keyColorAdapter;
        public final JsonAdapter<String> iconUrlAdapter;
        public final JsonAdapter<String> pathAdapter;
        public final JsonAdapter<List<SubredditElement>> subredditElementsAdapter;
        public final JsonAdapter<String> visibilityAdapter;
        public final JsonAdapter<String> weightingSchemeAdapter;
        /**
         * Index order ties each key to a switch case: can_edit at 0 fills editable, name at 3
         * fills codeName and description_md at 4 fills description. Entries and cases must
         * therefore move together.
         */
        public static final String[] NAMES = {
                "can_edit",
                "copied_from",
                "created_utc",
                "name",
                "description_md",
                "display_name",
                "icon_name",
                "key_color",
                "icon_url",
                "path",
                "subreddits",
                "visibility",
                "weighting_scheme"
        };
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public MoshiJsonAdapter(Moshi moshi) {
            // boolean.class requests the adapter for primitive boolean, matching the editable
            // field.
            this.editableAdapter = adapter(moshi, boolean.class);
            // copied_from and icon_url are the only properties toJson may leave out, and their
            // readers also accept a JSON null.
            this.copiedFromAdapter = adapter(moshi, String.class).nullSafe();
            // A null type means the getter's return type is used, so the Date adapter is whichever
            // one Moshi has for that type with getCreated's qualifiers.
            this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
            this.codeNameAdapter = adapter(moshi, String.class);
            this.descriptionAdapter = adapter(moshi, String.class);
            this.displayNameAdapter = adapter(moshi, String.class);
            this.iconNameAdapter = adapter(moshi, String.class);
            this.keyColorAdapter = adapter(moshi, String.class);
            this.iconUrlAdapter = adapter(moshi, String.class).nullSafe();
            this.pathAdapter = adapter(moshi, String.class);
            // Each element of subreddits is decoded by whatever adapter Moshi provides for
            // SubredditElement.
            this.subredditElementsAdapter = adapter(moshi, InstantApps.newParameterizedType(List.class, SubredditElement.class));
            this.visibilityAdapter = adapter(moshi, String.class);
            this.weightingSchemeAdapter = adapter(moshi, String.class);
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        // Builds an adapter that honours the JsonQualifier annotations on the named getter
        private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
            try {
                // A getter that is missing or not public fails here and comes out as the
                // RuntimeException thrown from the constructor.
                Method method = Multireddit.class.getMethod(methodName);
                Set<Annotation> qualifiers = new LinkedHashSet<>();
                for (Annotation annotation : method.getAnnotations()) {
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        qualifiers.add(annotation);
                    }
                }
                // When type is null, as in this file's one call, the getter's generic return type
                // is used as is; the other branches matter only for an explicit type.
                Type returnType = method.getGenericReturnType();
                if (type != null) {
                    if (returnType instanceof ParameterizedType) {
                        type = InstantApps.newParameterizedType(((ParameterizedType) returnType).getRawType(), type);
                    } else if (!(returnType instanceof TypeVariable)) {
                        type = returnType;
                    }
                } else {
                    type = returnType;
                }
                // Moshi throws if no adapter is registered for this type with these qualifiers, so
                // a misconfigured Moshi fails as soon as this adapter is built.
                return moshi.adapter(type, qualifiers);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("No method named " + methodName, e);
            }
        }

        @Override
        public Multireddit fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            String copiedFrom = null;
            Date created = null;
            String codeName = null;
            String description = null;
            String displayName = null;
            String iconName = null;
            String keyColor = null;
            String iconUrl = null;
            String path = null;
            List<SubredditElement> subredditElements = null;
            String visibility = null;
            String weightingScheme = null;
            // editable is a primitive local, so a missing can_edit key leaves it false instead of
            // null.
            boolean editable = false;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        // The delegate returns a boxed Boolean, which is unboxed into editable.
                        editable = this.editableAdapter.fromJson(reader);
                        break;
                    case 1:
                        copiedFrom = this.copiedFromAdapter.fromJson(reader);
                        break;
                    case 2:
                        created = this.createdAdapter.fromJson(reader);
                        break;
                    case 3:
                        codeName = this.codeNameAdapter.fromJson(reader);
                        break;
                    case 4:
                        description = this.descriptionAdapter.fromJson(reader);
                        break;
                    case 5:
                        displayName = this.displayNameAdapter.fromJson(reader);
                        break;
                    case 6:
                        iconName = this.iconNameAdapter.fromJson(reader);
                        break;
                    case 7:
                        keyColor = this.keyColorAdapter.fromJson(reader);
                        break;
                    case 8:
                        iconUrl = this.iconUrlAdapter.fromJson(reader);
                        break;
                    case 9:
                        path = this.pathAdapter.fromJson(reader);
                        break;
                    case 10:
                        subredditElements = this.subredditElementsAdapter.fromJson(reader);
                        break;
                    case 11:
                        visibility = this.visibilityAdapter.fromJson(reader);
                        break;
                    case 12:
                        weightingScheme = this.weightingSchemeAdapter.fromJson(reader);
                        break;
                    default:
                        // An unknown key was not consumed by selectName, so its name is read and
                        // its value skipped.
                        reader.nextName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            // Any property whose key never appeared is passed as null, or as false for editable.
            return new AutoValue_Multireddit(
                editable,
                copiedFrom,
                created,
                codeName,
                description,
                displayName,
                iconName,
                keyColor,
                iconUrl,
                path,
                subredditElements,
                visibility,
                weightingScheme
            );
        }

        @Override
        public void toJson(JsonWriter writer, Multireddit object) throws IOException {
            writer.beginObject();
            // can_edit is always written, using the value from isEditable.
            writer.name("can_edit");
            this.editableAdapter.toJson(writer, object.isEditable());
            // Only copied_from and icon_url have null checks; every other key is written whatever
            // its value.
            if (object.getCopiedFrom() != null) {
                writer.name("copied_from");
                this.copiedFromAdapter.toJson(writer, object.getCopiedFrom());
            }
            writer.name("created_utc");
            // created_utc goes through the same qualified adapter that fromJson reads it with.
            this.createdAdapter.toJson(writer, object.getCreated());
            writer.name("name");
            this.codeNameAdapter.toJson(writer, object.getCodeName());
            writer.name("description_md");
            this.descriptionAdapter.toJson(writer, object.getDescription());
            writer.name("display_name");
            this.displayNameAdapter.toJson(writer, object.getDisplayName());
            writer.name("icon_name");
            this.iconNameAdapter.toJson(writer, object.getIconName());
            writer.name("key_color");
            this.keyColorAdapter.toJson(writer, object.getKeyColor());
            if (object.getIconUrl() != null) {
                writer.name("icon_url");
                this.iconUrlAdapter.toJson(writer, object.getIconUrl());
            }
            writer.name("path");
            this.pathAdapter.toJson(writer, object.getPath());
            writer.name("subreddits");
            // The subreddit list is written whole through the list adapter, and each element goes
            // through the SubredditElement adapter.
            this.subredditElementsAdapter.toJson(writer, object.getSubredditElements());
            writer.name("visibility");
            this.visibilityAdapter.toJson(writer, object.getVisibility());
            writer.name("weighting_scheme");
            this.weightingSchemeAdapter.toJson(writer, object.getWeightingScheme());
            writer.endObject();
        }
    }
}
