/*
 * Serializes a generic listing page, made of an after pointer and a children array, with Moshi for
 * any element type T. The element type arrives as types[0] when the adapter is built.
 * adapterWithQualifier combines it with the getChildren getter's declared type and any JSON
 * qualifier annotations on that getter. fromJson fills the two fields from whichever keys are
 * present, and toJson leaves out after when it is null.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AutoValue_Listing<T> extends $AutoValue_Listing<T> {

	public AutoValue_Listing(String nextName, List<T> children) {
		super(nextName, children);
	}

	public static final class MoshiJsonAdapter<T> extends JsonAdapter<Listing<T>> {

		public final JsonAdapter<String> nextNameAdapter;

		public final JsonAdapter<List<T>> childrenAdapter;

		public MoshiJsonAdapter(Moshi moshi, Type[] types) {
			// nullSafe lets a JSON null for after read back as null without reaching the string
			// adapter.
			this.nextNameAdapter = adapter(moshi, String.class).nullSafe();
			// types must hold at least one entry; an empty array fails here with an index error.
			this.childrenAdapter = adapterWithQualifier(moshi, "getChildren", types[0]);
		}

		private JsonAdapter adapter(Moshi moshi, Type type) {
			return moshi.adapter(type);
		}

		// Looks up the getter and builds an adapter honoring its JsonQualifier annotations
		private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
			try {
				Method method = Listing.class.getMethod(methodName);
				Set<Annotation> qualifiers = new LinkedHashSet<>();
				for (Annotation annotation : method.getAnnotations()) {
					if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
						qualifiers.add(annotation);
					}
				}
				// There are three cases. A parameterized getter type keeps its raw type and takes
				// the given type as its argument, a plain class replaces the given type, and a
				// type variable leaves the given type as passed.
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
				return moshi.adapter(type, qualifiers);
			} catch (NoSuchMethodException e) {
				throw new RuntimeException("No method named " + methodName, e);
			}
		}

		public static final String NAMES[] =
			new String[] {
				"after",
				"children"
			};
		public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

		@Override
		public Listing<T> fromJson(JsonReader reader) throws IOException {
			String nextName = null;
			List<T> children = null;
			reader.beginObject();
			while(reader.hasNext()) {
				switch(reader.selectName(OPTIONS)) {
					case -1:
					reader.nextName();
					reader.skipValue();
					continue;
					case 0:
					nextName = nextNameAdapter.fromJson(reader);
					continue;
					case 1:
					// If the children key is absent, the listing is built with null children.
					children = childrenAdapter.fromJson(reader);
					continue;
				}
			}
			reader.endObject();
		 return new AutoValue_Listing<T>(
					nextName,
					children);
		}

		@Override
		public void toJson(JsonWriter writer, Listing<T> object) throws IOException {
			writer.beginObject();
			String nextName = object.getNextName();
			if (nextName != null) {
				writer.name("after");
				nextNameAdapter.toJson(writer, nextName);
			}
			writer.name("children");
			childrenAdapter.toJson(writer, object.getChildren());
			writer.endObject();
		}

	}
}
