/*
 * Converts a moderator log entry between JSON objects and ModAction values using Moshi, and
 * supplies the concrete ModAction subclass that fromJson creates. MoshiJsonAdapter builds one
 * delegate adapter per property when it is constructed, and both fromJson and toJson pass each
 * property through its delegate. NAMES, OPTIONS and the switch in fromJson share one index order,
 * so the key at position i is always read by case i. The Date for created_utc is looked up through
 * the JsonQualifier annotations on ModAction.getActionDate instead of by plain type.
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

public final class AutoValue_ModAction extends $AutoValue_ModAction {
    /**
     * Passes all fourteen values straight to the superclass, in the same order fromJson supplies
     * them; swapping two String parameters here or there would still compile but would store
     * values under the wrong property.
     */
    public AutoValue_ModAction(
        final String action,
        final String details,
        final String description,
        final String targetAuthorInternal,
        final String targetBody,
        final String targetFullName,
        final String targetTitle,
        final String targetPermalink,
        final String moderatorId,
        final String subreddit,
        final String subredditId,
        final Date actionDate,
        final String id,
        final String moderator) {
        super(action, details, description, targetAuthorInternal, targetBody, targetFullName, targetTitle, targetPermalink, moderatorId, subreddit, subredditId, actionDate, id, moderator);
    }

    /**
     * Holds only final fields set in its constructor, so after construction each read or write
     * uses the same fixed set of delegates.
     */
    public static final class MoshiJsonAdapter extends JsonAdapter<ModAction> {
        /**
         * There is one delegate per property; those wrapped with nullSafe() accept a JSON null and
         * yield null, and they match the properties that toJson leaves out when null.
         */
        public final JsonAdapter<String> actionAdapter;
        public final JsonAdapter<String> detailsAdapter;
        public final JsonAdapter<String> descriptionAdapter;
        public final JsonAdapter<String> targetAuthorInternalAdapter;
        public final JsonAdapter<String> targetBodyAdapter;
        public final JsonAdapter<String> targetFullNameAdapter;
        public final JsonAdapter<String> targetTitleAdapter;
        public final JsonAdapter<String> targetPermalinkAdapter;
        public final JsonAdapter<String> moderatorIdAdapter;
        public final JsonAdapter<String> subredditAdapter;
        public final JsonAdapter<String> subredditIdAdapter;
        public final JsonAdapter<Date> actionDateAdapter;
        public final JsonAdapter<String> idAdapter;
        public final JsonAdapter<String> moderatorAdapter;
        /**
         * These are the wire names, and their order fixes the switch indices in fromJson. Several
         * differ from the property they fill: for example, mod_id36 at index 8 fills moderatorId
         * and created_utc at index 11 fills actionDate. Reordering, adding or removing an entry
         * needs the same change to the cases.
         */
        public static final String[] NAMES = {
                "action",
                "details",
                "description",
                "target_author",
                "target_body",
                "target_fullname",
                "target_title",
                "target_permalink",
                "mod_id36",
                "subreddit",
                "sr_id36",
                "created_utc",
                "id",
                "mod"
        };
        /**
         * Built once from NAMES so that selectName can match each incoming key against the whole
         * list.
         */
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public MoshiJsonAdapter(Moshi moshi) {
            this.actionAdapter = adapter(moshi, String.class);
            // details, description and the four target fields other than target_author are the
            // properties toJson treats as optional, so their readers also accept null.
            this.detailsAdapter = adapter(moshi, String.class).nullSafe();
            this.descriptionAdapter = adapter(moshi, String.class).nullSafe();
            this.targetAuthorInternalAdapter = adapter(moshi, String.class);
            this.targetBodyAdapter = adapter(moshi, String.class).nullSafe();
            this.targetFullNameAdapter = adapter(moshi, String.class).nullSafe();
            this.targetTitleAdapter = adapter(moshi, String.class).nullSafe();
            this.targetPermalinkAdapter = adapter(moshi, String.class).nullSafe();
            this.moderatorIdAdapter = adapter(moshi, String.class);
            this.subredditAdapter = adapter(moshi, String.class);
            this.subredditIdAdapter = adapter(moshi, String.class);
            // Passing null as the type makes adapterWithQualifier use the getter's own return
            // type, so the Date adapter returned is whichever one Moshi has for that type with
            // getActionDate's qualifiers.
            this.actionDateAdapter = adapterWithQualifier(moshi, "getActionDate", null);
            this.idAdapter = adapter(moshi, String.class);
            this.moderatorAdapter = adapter(moshi, String.class);
        }

        /**
         * The raw JsonAdapter return type lets the constructor assign the result to any typed
         * field without a cast, so a wrong type shows up only when values pass through it.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        // Builds an adapter that honours the JsonQualifier annotations on the named getter
        private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
            try {
                // getMethod finds only public methods, inherited ones included; a misspelled or
                // non-public getter ends in the RuntimeException below, thrown while the adapter
                // is being constructed.
                Method method = ModAction.class.getMethod(methodName);
                Set<Annotation> qualifiers = new LinkedHashSet<>();
                for (Annotation annotation : method.getAnnotations()) {
                    // Keeps only annotations whose own type is marked @JsonQualifier; any other
                    // annotations on the getter are ignored.
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        qualifiers.add(annotation);
                    }
                }
                // With an explicit type, a parameterized return type keeps its raw type and takes
                // type as its argument, a type-variable return keeps type as given, and any other
                // return type replaces it. With null, as in this file's single call, the return
                // type is used directly.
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
                // Moshi looks up an adapter for this type carrying these qualifiers, and throws if
                // none is registered, so a missing qualified adapter fails when this adapter is
                // built rather than on first read.
                return moshi.adapter(type, qualifiers);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("No method named " + methodName, e);
            }
        }

        @Override
        public ModAction fromJson(JsonReader reader) throws IOException {
            // Every property starts as null and stays null when its key is absent; values are
            // collected first, and the object is built once, after the closing brace.
            reader.beginObject();
            String action = null;
            String details = null;
            String description = null;
            String targetAuthorInternal = null;
            String targetBody = null;
            String targetFullName = null;
            String targetTitle = null;
            String targetPermalink = null;
            String moderatorId = null;
            String subreddit = null;
            String subredditId = null;
            Date actionDate = null;
            String id = null;
            String moderator = null;
            while (reader.hasNext()) {
                // selectName returns the matching index in OPTIONS, or -1 for an unknown key; if a
                // key appears twice, the later value overwrites the earlier one.
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        action = this.actionAdapter.fromJson(reader);
                        break;
                    case 1:
                        details = this.detailsAdapter.fromJson(reader);
                        break;
                    case 2:
                        description = this.descriptionAdapter.fromJson(reader);
                        break;
                    case 3:
                        targetAuthorInternal = this.targetAuthorInternalAdapter.fromJson(reader);
                        break;
                    case 4:
                        targetBody = this.targetBodyAdapter.fromJson(reader);
                        break;
                    case 5:
                        targetFullName = this.targetFullNameAdapter.fromJson(reader);
                        break;
                    case 6:
                        targetTitle = this.targetTitleAdapter.fromJson(reader);
                        break;
                    case 7:
                        targetPermalink = this.targetPermalinkAdapter.fromJson(reader);
                        break;
                    case 8:
                        moderatorId = this.moderatorIdAdapter.fromJson(reader);
                        break;
                    case 9:
                        subreddit = this.subredditAdapter.fromJson(reader);
                        break;
                    case 10:
                        subredditId = this.subredditIdAdapter.fromJson(reader);
                        break;
                    case 11:
                        actionDate = this.actionDateAdapter.fromJson(reader);
                        break;
                    case 12:
                        id = this.idAdapter.fromJson(reader);
                        break;
                    case 13:
                        moderator = this.moderatorAdapter.fromJson(reader);
                        break;
                    // On -1 the name has not been consumed, so it is read with nextName and its
                    // whole value is skipped; this lets unknown keys, nested objects included,
                    // pass without error.
                    default:
                        reader.nextName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            // Arguments follow the constructor's parameter order, which here is also the NAMES
            // order.
            return new AutoValue_ModAction(
                action,
                details,
                description,
                targetAuthorInternal,
                targetBody,
                targetFullName,
                targetTitle,
                targetPermalink,
                moderatorId,
                subreddit,
                subredditId,
                actionDate,
                id,
                moderator
            );
        }

        @Override
        public void toJson(JsonWriter writer, ModAction object) throws IOException {
            // Keys are written in a fixed order that matches NAMES. The six optional properties
            // are left out entirely when null, while the rest are always written whatever their
            // value.
            writer.beginObject();
            writer.name("action");
            this.actionAdapter.toJson(writer, object.getAction());
            if (object.getDetails() != null) {
                writer.name("details");
                this.detailsAdapter.toJson(writer, object.getDetails());
            }
            if (object.getDescription() != null) {
                writer.name("description");
                this.descriptionAdapter.toJson(writer, object.getDescription());
            }
            // target_author carries the value of getTargetAuthorInternal and, unlike the target
            // fields around it, has no null check.
            writer.name("target_author");
            this.targetAuthorInternalAdapter.toJson(writer, object.getTargetAuthorInternal());
            if (object.getTargetBody() != null) {
                writer.name("target_body");
                this.targetBodyAdapter.toJson(writer, object.getTargetBody());
            }
            if (object.getTargetFullName() != null) {
                writer.name("target_fullname");
                this.targetFullNameAdapter.toJson(writer, object.getTargetFullName());
            }
            if (object.getTargetTitle() != null) {
                writer.name("target_title");
                this.targetTitleAdapter.toJson(writer, object.getTargetTitle());
            }
            if (object.getTargetPermalink() != null) {
                writer.name("target_permalink");
                this.targetPermalinkAdapter.toJson(writer, object.getTargetPermalink());
            }
            writer.name("mod_id36");
            this.moderatorIdAdapter.toJson(writer, object.getModeratorId());
            writer.name("subreddit");
            this.subredditAdapter.toJson(writer, object.getSubreddit());
            writer.name("sr_id36");
            this.subredditIdAdapter.toJson(writer, object.getSubredditId());
            writer.name("created_utc");
            // Written through the same qualified adapter that fromJson reads created_utc with.
            this.actionDateAdapter.toJson(writer, object.getActionDate());
            writer.name("id");
            this.idAdapter.toJson(writer, object.getId());
            writer.name("mod");
            this.moderatorAdapter.toJson(writer, object.getModerator());
            writer.endObject();
        }
    }
}
