/*
 * Maps wiki page objects to and from JSON objects with the keys may_revise, revision_date,
 * revision_by and content_md. The nested adapter resolves its four field adapters once in its
 * constructor. The date and the account adapters are looked up through the qualifier annotations
 * on the matching WikiPage getters and are wrapped with nullSafe. Reading collects values by key
 * index and then calls the constructor. Writing leaves out revision_date and revision_by when they
 * are null.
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

public final class AutoValue_WikiPage extends $AutoValue_WikiPage {

    public AutoValue_WikiPage(
            boolean mayRevise,
            Date revisionDate,
            Account revionBy,
            String content) {
        super(mayRevise, revisionDate, revionBy, content);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<WikiPage> {

        public final JsonAdapter<Boolean> mayReviseAdapter;
        public final JsonAdapter<Date> revisionDateAdapter;
        public final JsonAdapter<Account> revionByAdapter;
        public final JsonAdapter<String> contentAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // boolean.class selects the primitive boolean adapter.
            this.mayReviseAdapter = adapter(moshi, boolean.class);
            // The date and account adapters use the qualifiers on getRevisionDate and getRevionBy,
            // and nullSafe lets a JSON null in either key read as null.
            this.revisionDateAdapter = adapterWithQualifier(moshi, "getRevisionDate", null)
                    .nullSafe();
            this.revionByAdapter = adapterWithQualifier(moshi, "getRevionBy", null)
                    .nullSafe();
            this.contentAdapter = adapter(moshi, String.class);

        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
            try {
                Method method = WikiPage.class.getMethod(methodName);
                Set<Annotation> annotations = new LinkedHashSet<>();
                for (Annotation annotation : method.getAnnotations()) {
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        annotations.add(annotation);
                    }
                }
                Type resolvedType = method.getGenericReturnType();
                // Both callers pass null, so the getter's declared return type, Date or Account,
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
                // An unknown getter name surfaces as an unchecked exception while the adapter is
                // being constructed.
                throw new RuntimeException("No method named " + methodName, e);
            }
        }


        @Override
        public WikiPage fromJson(JsonReader reader) throws IOException {
            // mayRevise is a primitive and defaults to false when may_revise is absent, while the
            // other fields default to null.
            boolean mayRevise = false;
            Date revisionDate = null;
            Account revionBy = null;
            String content = null;

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        // The adapter's result is unboxed into a primitive boolean, so a null
                        // result would throw a NullPointerException here.
                        mayRevise = mayReviseAdapter.fromJson(reader);
                        continue;
                    case 1:
                        revisionDate = revisionDateAdapter.fromJson(reader);
                        continue;
                    case 2:
                        revionBy = revionByAdapter.fromJson(reader);
                        continue;
                    case 3:
                        content = contentAdapter.fromJson(reader);
                        continue;
                    default:
                        // An unknown key is consumed together with its value so the loop moves on
                        // to the next pair.
                        reader.nextName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_WikiPage(mayRevise, revisionDate, revionBy, content);
        }

        @Override
        public void toJson(JsonWriter writer, WikiPage value) throws IOException {
            writer.beginObject();
            writer.name("may_revise");
            mayReviseAdapter.toJson(writer, value.getMayRevise());
            Date revisionDate = value.getRevisionDate();
            // A null revision date omits the revision_date key entirely rather than writing a JSON
            // null.
            if (revisionDate != null) {
                writer.name("revision_date");
                revisionDateAdapter.toJson(writer, revisionDate);
            }
            Account revionBy = value.getRevionBy();
            if (revionBy != null) {
                // The account is written under "revision_by", the same key that fromJson maps to
                // index 2 and stores as revionBy.
                writer.name("revision_by");
                revionByAdapter.toJson(writer, revionBy);
            }
            // content_md is always written, even when the content is null.
            writer.name("content_md");
            contentAdapter.toJson(writer, value.getContent());
            writer.endObject();
        }

        /**
         * Indices here drive fromJson; for example "revision_by" is index 2 and lands in case 2.
         */
        public static final String[] NAMES = {"may_revise", "revision_date", "revision_by", "content_md"};
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    }
}
