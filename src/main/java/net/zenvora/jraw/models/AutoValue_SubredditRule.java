/*
 * Maps subreddit rule objects to and from JSON objects with the keys kind, description,
 * short_name, violation_reason and created_utc. The nested adapter builds one field adapter per
 * property when it is constructed, then reuses them for every read and write. Reading fills local
 * variables by matching each key against the prebuilt OPTIONS table and then calls the
 * constructor. Writing emits all five keys in a fixed order. The created date goes through an
 * adapter looked up with the qualifier annotations declared on SubredditRule.getCreated.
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
import java.util.Set;

public final class AutoValue_SubredditRule extends $AutoValue_SubredditRule {

    /**
     * Hands the five values to the superclass in the same order that fromJson collects them; no
     * checks are made at this level.
     */
    public AutoValue_SubredditRule(
            String kind,
            String description,
            String shortName,
            String violationReason,
            Date created) {
        super(kind, description, shortName, violationReason, created);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<SubredditRule> {

        public final JsonAdapter<String> kindAdapter;
        public final JsonAdapter<String> descriptionAdapter;
        public final JsonAdapter<String> shortNameAdapter;
        public final JsonAdapter<String> violationReasonAdapter;
        public final JsonAdapter<Date> createdAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            this.kindAdapter = adapter(moshi, String.class);
            this.descriptionAdapter = adapter(moshi, String.class);
            this.shortNameAdapter = adapter(moshi, String.class);
            this.violationReasonAdapter = adapter(moshi, String.class);
            // The Date adapter is found through the getter's qualifier annotations, so any
            // @JsonQualifier on getCreated decides how created_utc is parsed; passing null keeps
            // the getter's own declared return type.
            this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);

        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        /**
         * Reflects on the public getter of SubredditRule, collects its JSON qualifier annotations,
         * and asks Moshi for an adapter of the getter's generic return type under those
         * qualifiers.
         */
        private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
            try {
                Method method = SubredditRule.class.getMethod(methodName);
                Set<Annotation> annotations = new LinkedHashSet<>();
                for (Annotation annotation : method.getAnnotations()) {
                    // Only annotations whose own type is marked @JsonQualifier are kept, so other
                    // annotations on the getter do not change which adapter Moshi picks.
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        annotations.add(annotation);
                    }
                }
                Type resolvedType = method.getGenericReturnType();
                // Every call in this class passes null here, so the declared return type is used
                // unchanged; a non-null type would replace the type argument of a parameterized
                // return type or stand in for a type variable.
                if (type != null) {
                    if (resolvedType instanceof ParameterizedType) {
                        resolvedType = InstantApps.newParameterizedType(((ParameterizedType) resolvedType).getRawType(), type);
                    } else if (resolvedType instanceof TypeVariable) {
                        // A type variable can't be resolved from the method, so the given type is used
                        resolvedType = type;
                    }
                }
                return moshi.adapter(resolvedType, annotations);
            } catch (NoSuchMethodException e) {
                // A misspelled getter name fails when the adapter is constructed rather than
                // during parsing.
                throw new RuntimeException("No method named " + methodName, e);
            }
        }


        @Override
        public SubredditRule fromJson(JsonReader reader) throws IOException {
            // Any key missing from the JSON leaves its value null, and that null is passed to the
            // constructor as is.
            String kind = null;
            String description = null;
            String shortName = null;
            String violationReason = null;
            Date created = null;

            reader.beginObject();
            while (reader.hasNext()) {
                // selectName returns the key's index in NAMES, so the case numbers must follow
                // that array; for example "violation_reason" is index 3 and lands in case 3.
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        kind = kindAdapter.fromJson(reader);
                        continue;
                    case 1:
                        description = descriptionAdapter.fromJson(reader);
                        continue;
                    case 2:
                        shortName = shortNameAdapter.fromJson(reader);
                        continue;
                    case 3:
                        violationReason = violationReasonAdapter.fromJson(reader);
                        continue;
                    case 4:
                        created = createdAdapter.fromJson(reader);
                        continue;
                    default:
                        // For a key not in OPTIONS, selectName returns -1 without consuming the
                        // name, so both calls are needed to move past the whole name and value
                        // pair.
                        reader.nextName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_SubredditRule(kind, description, shortName, violationReason, created);
        }

        @Override
        public void toJson(JsonWriter writer, SubredditRule value) throws IOException {
            // All five keys are written even when a getter returns null; how a null value is
            // written depends on the field adapter.
            writer.beginObject();
            writer.name("kind");
            kindAdapter.toJson(writer, value.getKind());
            writer.name("description");
            descriptionAdapter.toJson(writer, value.getDescription());
            writer.name("short_name");
            shortNameAdapter.toJson(writer, value.getShortName());
            writer.name("violation_reason");
            violationReasonAdapter.toJson(writer, value.getViolationReason());
            writer.name("created_utc");
            createdAdapter.toJson(writer, value.getCreated());
            writer.endObject();
        }

        /**
         * The order here fixes the indices used by fromJson, and OPTIONS is built once so every
         * read reuses the same lookup table.
         */
        public static final String[] NAMES = {"kind", "description", "short_name", "violation_reason", "created_utc"};
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    }
}
