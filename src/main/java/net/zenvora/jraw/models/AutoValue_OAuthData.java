/*
 * Maps OAuthData to and from a JSON object with the keys accessToken, scopes, refreshToken and
 * expiration, using the nested Moshi adapter. The adapter's constructor asks the supplied Moshi
 * for one adapter per field. fromJson then streams the object key by key into local variables and
 * builds an AutoValue_OAuthData, while toJson writes the fields back in a fixed order. The
 * expiration adapter is found through the return type and JsonQualifier annotations of OAuthData's
 * getExpiration method, so a qualifier placed on that method decides how the Date is read and
 * written.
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

public final class AutoValue_OAuthData extends $AutoValue_OAuthData {

    /**
     * Passes all four values to the superclass unchanged; no checks are made here.
     */
    public AutoValue_OAuthData(
            final String accessToken,
            final List<String> scopes,
            final String refreshToken,
            final Date expiration) {
        super(accessToken, scopes, refreshToken, expiration);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<OAuthData> {

        /**
         * The position of each name is the index that selectName returns (0 accessToken, 1 scopes,
         * 2 refreshToken, 3 expiration), and the switch in fromJson depends on it, so reorder both
         * together.
         */
        public static final String[] NAMES = {
                "accessToken",
                "scopes",
                "refreshToken",
                "expiration"
        };
        /**
         * Built once from NAMES so that every fromJson call can match keys against the prepared
         * option set.
         */
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public final JsonAdapter<String> accessTokenAdapter;
        public final JsonAdapter<List<String>> scopesAdapter;
        public final JsonAdapter<String> refreshTokenAdapter;
        public final JsonAdapter<Date> expirationAdapter;

        public MoshiJsonAdapter(final Moshi moshi) {
            accessTokenAdapter = adapter(moshi, String.class);
            scopesAdapter = adapter(moshi,
                    InstantApps.newParameterizedType(List.class, String.class));
            // Wrapped in nullSafe, so a JSON null under refreshToken reads as a null string
            // instead of reaching the plain String adapter.
            refreshTokenAdapter = adapter(moshi, String.class).nullSafe();
            // No type argument is passed, so the generic return type of getExpiration is used as
            // it is, together with any qualifier annotations on that method.
            expirationAdapter = adapterWithQualifier(moshi, "getExpiration", null);
        }

        private JsonAdapter adapter(final Moshi moshi, final Type type) {
            return moshi.adapter(type);
        }

        private JsonAdapter adapterWithQualifier(final Moshi moshi, final String methodName,
                final Type typeArgument) {
            final Method method;
            try {
                method = OAuthData.class.getMethod(methodName);
            } catch (final NoSuchMethodException ex) {
                // A missing accessor becomes an unchecked exception thrown from the adapter's
                // constructor, so the adapter is never built.
                throw new RuntimeException("No method named " + methodName, ex);
            }
            // A LinkedHashSet keeps the annotations in the order reflection returns them and drops
            // duplicates.
            final Set<Annotation> qualifiers = new LinkedHashSet<>();
            for (final Annotation annotation : method.getAnnotations()) {
                if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                    qualifiers.add(annotation);
                }
            }
            final Type type = method.getGenericReturnType();
            final Type finalType;
            // With a type argument, a parameterized return type is rebuilt from its raw type with
            // typeArgument as its only argument, and a bare type variable is replaced by
            // typeArgument. Any other type is kept unchanged.
            if (typeArgument != null) {
                if (type instanceof ParameterizedType) {
                    final ParameterizedType parameterizedType = (ParameterizedType) type;
                    finalType = InstantApps.newParameterizedType(parameterizedType.getRawType(), typeArgument);
                } else if (type instanceof TypeVariable) {
                    finalType = typeArgument;
                } else {
                    finalType = type;
                }
            } else {
                finalType = type;
            }
            return moshi.adapter(finalType, qualifiers);
        }

        @Override public OAuthData fromJson(final JsonReader reader) throws IOException {
            reader.beginObject();
            String accessToken = null;
            List<String> scopes = null;
            String refreshToken = null;
            Date expiration = null;
            while (reader.hasNext()) {
                // Gives the index into NAMES for a known key, or -1 for any other key.
                final int nameIndex = reader.selectName(OPTIONS);
                if (nameIndex == -1) {
                    // On -1 the key has not been consumed yet, so nextName reads it and skipValue
                    // discards its whole value, nested objects included, letting unknown keys pass
                    // without error.
                    reader.nextName();
                    reader.skipValue();
                    continue;
                }
                switch (nameIndex) {
                    case 0:
                        accessToken = accessTokenAdapter.fromJson(reader);
                        break;
                    case 1:
                        scopes = scopesAdapter.fromJson(reader);
                        break;
                    case 2:
                        refreshToken = refreshTokenAdapter.fromJson(reader);
                        break;
                    case 3:
                        expiration = expirationAdapter.fromJson(reader);
                        break;
                }
            }
            reader.endObject();
            // Keys absent from the input leave their locals null, and those nulls go into the
            // constructor as they are.
            return new AutoValue_OAuthData(accessToken, scopes, refreshToken, expiration);
        }

        @Override public void toJson(final JsonWriter writer, final OAuthData value)
                throws IOException {
            writer.beginObject();
            writer.name("accessToken");
            accessTokenAdapter.toJson(writer, value.getAccessToken());
            writer.name("scopes");
            scopesAdapter.toJson(writer, value.getScopes());
            // refreshToken is the only optional key: a null token writes no key at all, while
            // accessToken, scopes and expiration are always written.
            final String refreshToken = value.getRefreshToken();
            if (refreshToken != null) {
                writer.name("refreshToken");
                refreshTokenAdapter.toJson(writer, refreshToken);
            }
            writer.name("expiration");
            expirationAdapter.toJson(writer, value.getExpiration());
            writer.endObject();
        }
    }
}
