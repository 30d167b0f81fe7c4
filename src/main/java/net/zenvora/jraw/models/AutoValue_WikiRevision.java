/*
 * Maps wiki revision objects to and from JSON objects with the keys timestamp, reason, author,
 * page and id. The nested adapter resolves its five field adapters once when it is constructed.
 * The timestamp and author adapters come from the qualifier annotations on the matching
 * WikiRevision getters. Reading matches keys by index, skips unknown ones and builds the revision.
 * Writing leaves out reason and author when they are null but always writes timestamp, page and
 * id.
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

public final class AutoValue_WikiRevision extends $AutoValue_WikiRevision {

    public AutoValue_WikiRevision(
            Date timestamp,
            String reason,
            Account author,
            String page,
            String id) {
        super(timestamp, reason, author, page, id);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<WikiRevision> {

        public final JsonAdapter<Date> timestampAdapter;
        public final JsonAdapter<String> reasonAdapter;
        public final JsonAdapter<Account> authorAdapter;
        public final JsonAdapter<String> pageAdapter;
        public final JsonAdapter<String> idAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // timestamp is not wrapped with nullSafe while reason and author are, matching toJson,
            // which may omit only those two keys.
            this.timestampAdapter = adapterWithQualifier(moshi, "getTimestamp", null);
            this.reasonAdapter = adapter(moshi, String.class)
                    .nullSafe();
            this.authorAdapter = adapterWithQualifier(moshi, "getAuthor", null)
                    .nullSafe();
            this.pageAdapter = adapter(moshi, String.class);
            this.idAdapter = adapter(moshi, String.class);

        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
            try {
                Method method = WikiRevision.class.getMethod(methodName);
                Set<Annotation> annotations = new LinkedHashSet<>();
                for (Annotation annotation : method.getAnnotations()) {
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        annotations.add(annotation);
                    }
                }
                Type resolvedType = method.getGenericReturnType();
                // Both callers pass null, so the declared return type of getTimestamp or getAuthor
                // is used unchanged.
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
                // A wrong getter name makes constructing the adapter fail with this unchecked
                // exception.
                throw new RuntimeException("No method named " + methodName, e);
            }
        }


        @Override
        public WikiRevision fromJson(JsonReader reader) throws IOException {
            // Every field starts as null, so missing keys reach the constructor as null.
            Date timestamp = null;
            String reason = null;
            Account author = null;
            String page = null;
            String id = null;

            reader.beginObject();
            while (reader.hasNext()) {
                // Cases follow NAMES order; for example "author" is index 2 and is read through
                // authorAdapter.
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        timestamp = timestampAdapter.fromJson(reader);
                        continue;
                    case 1:
                        reason = reasonAdapter.fromJson(reader);
                        continue;
                    case 2:
                        author = authorAdapter.fromJson(reader);
                        continue;
                    case 3:
                        page = pageAdapter.fromJson(reader);
                        continue;
                    case 4:
                        id = idAdapter.fromJson(reader);
                        continue;
                    default:
                        // selectName leaves an unknown name unread, so it is consumed here and its
                        // value skipped.
                        reader.nextName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_WikiRevision(timestamp, reason, author, page, id);
        }

        @Override
        public void toJson(JsonWriter writer, WikiRevision value) throws IOException {
            writer.beginObject();
            writer.name("timestamp");
            // timestamp is always written, and a null timestamp is passed to the adapter as is.
            timestampAdapter.toJson(writer, value.getTimestamp());
            String reason = value.getReason();
            // A null reason or author omits its key, and reading that output back restores null
            // through the defaults.
            if (reason != null) {
                writer.name("reason");
                reasonAdapter.toJson(writer, reason);
            }
            Account author = value.getAuthor();
            if (author != null) {
                writer.name("author");
                authorAdapter.toJson(writer, author);
            }
            // page and id are always written, whether or not they are null.
            writer.name("page");
            pageAdapter.toJson(writer, value.getPage());
            writer.name("id");
            idAdapter.toJson(writer, value.getId());
            writer.endObject();
        }

        /**
         * Reordering this array would break the index mapping in fromJson, and OPTIONS is built
         * once for reuse by every read.
         */
        public static final String[] NAMES = {"timestamp", "reason", "author", "page", "id"};
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    }
}
