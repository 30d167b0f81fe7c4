/*
 * Converts a live update, including its list of embeds, between JSON and AutoValue_LiveUpdate with
 * Moshi. The constructor builds one delegate adapter per field. embeds gets an adapter looked up
 * for a list of LiveUpdate.Embed, and created_utc is resolved through the getCreated getter so
 * that qualifier annotations there apply. Unlike the live thread adapter, toJson writes all seven
 * keys unconditionally, in NAMES order.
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

public final class AutoValue_LiveUpdate extends $AutoValue_LiveUpdate {

	public AutoValue_LiveUpdate(String id, String author, String body, Date created, String fullName, List<LiveUpdate.Embed> embeds, boolean stricken) {
		super(id, author, body, created, fullName, embeds, stricken);
	}

	public static final class MoshiJsonAdapter extends JsonAdapter<LiveUpdate> {

		public final JsonAdapter<String> idAdapter;

		public final JsonAdapter<String> authorAdapter;

		public final JsonAdapter<String> bodyAdapter;

		public final JsonAdapter<Date> createdAdapter;

		public final JsonAdapter<String> fullNameAdapter;

		public final JsonAdapter<List<LiveUpdate.Embed>> embedsAdapter;

		public final JsonAdapter<Boolean> strickenAdapter;

		public MoshiJsonAdapter(Moshi moshi) {
			this.idAdapter = adapter(moshi, String.class);
			this.authorAdapter = adapter(moshi, String.class);
			this.bodyAdapter = adapter(moshi, String.class);
			// A null type argument means the adapter type is taken entirely from getCreated's
			// generic return type.
			this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
			this.fullNameAdapter = adapter(moshi, String.class);
			// List and LiveUpdate.Embed are passed together to newParameterizedType, and the
			// result is the lookup type for the embeds array's adapter.
			this.embedsAdapter = adapter(moshi, InstantApps.newParameterizedType(List.class, LiveUpdate.Embed.class));
			// stricken has no nullSafe wrapper, and fromJson unboxes its value into the primitive
			// local.
			this.strickenAdapter = adapter(moshi, boolean.class);
		}

		private JsonAdapter adapter(Moshi moshi, Type type) {
			return moshi.adapter(type);
		}

		// Looks up the getter and builds an adapter honoring its JsonQualifier annotations
		private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
			try {
				Method method = LiveUpdate.class.getMethod(methodName);
				Set<Annotation> qualifiers = new LinkedHashSet<>();
				for (Annotation annotation : method.getAnnotations()) {
					if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
						qualifiers.add(annotation);
					}
				}
				// With type null, as in this class's only call, the branch below always assigns
				// the getter's return type.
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
				// Reached only if LiveUpdate has no public no-argument method with this name. The
				// reflection failure is wrapped so the constructor need not declare it.
				throw new RuntimeException("No method named " + methodName, e);
			}
		}

		/**
		 * Index order here must match the case numbers in fromJson; for instance, embeds is index
		 * 5, which case 5 reads into the embeds local.
		 */
		public static final String NAMES[] =
			new String[] {
				"id",
				"author",
				"body",
				"created_utc",
				"name",
				"embeds",
				"stricken"
			};
		public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

		@Override
		public LiveUpdate fromJson(JsonReader reader) throws IOException {
			String id = null;
			String author = null;
			String body = null;
			Date created = null;
			String fullName = null;
			List<LiveUpdate.Embed> embeds = null;
			// Keys missing from the input keep these starting values, so an update without
			// stricken is built as not stricken, and one without embeds gets null embeds.
			boolean stricken = false;
			reader.beginObject();
			while(reader.hasNext()) {
				switch(reader.selectName(OPTIONS)) {
					case 0:
					id = idAdapter.fromJson(reader);
					continue;
					case 1:
					author = authorAdapter.fromJson(reader);
					continue;
					case 2:
					body = bodyAdapter.fromJson(reader);
					continue;
					case 3:
					created = createdAdapter.fromJson(reader);
					continue;
					case 4:
					fullName = fullNameAdapter.fromJson(reader);
					continue;
					case 5:
					embeds = embedsAdapter.fromJson(reader);
					continue;
					case 6:
					stricken = strickenAdapter.fromJson(reader);
					continue;
					case -1:
					// selectName does not consume a name it cannot match, so nextName consumes it
					// first and skipValue then discards the whole value, even a nested object.
					reader.nextName();
					reader.skipValue();
					continue;
				}
			}
			reader.endObject();
		 return new AutoValue_LiveUpdate(
					id,
					author,
					body,
					created,
					fullName,
					embeds,
					stricken);
		}

		@Override
		public void toJson(JsonWriter writer, LiveUpdate object) throws IOException {
			writer.beginObject();
			writer.name("id");
			idAdapter.toJson(writer, object.getId());
			writer.name("author");
			authorAdapter.toJson(writer, object.getAuthor());
			writer.name("body");
			bodyAdapter.toJson(writer, object.getBody());
			writer.name("created_utc");
			createdAdapter.toJson(writer, object.getCreated());
			writer.name("name");
			fullNameAdapter.toJson(writer, object.getFullName());
			writer.name("embeds");
			embedsAdapter.toJson(writer, object.getEmbeds());
			writer.name("stricken");
			strickenAdapter.toJson(writer, object.isStricken());
			writer.endObject();
		}

	}
}
