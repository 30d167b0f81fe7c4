/*
 * Maps a live thread's JSON object to AutoValue_LiveThread and back using Moshi. The constructor
 * resolves one delegate adapter per field. created_utc goes through adapterWithQualifier so that
 * JSON qualifier annotations on getCreated choose its adapter, and the three optional fields get
 * null-safe adapters. fromJson matches keys against OPTIONS and fills locals that start as null or
 * false. toJson writes every key except viewer_count, viewer_count_fuzzed and websocket_url, which
 * it skips when their values are null.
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

public final class AutoValue_LiveThread extends $AutoValue_LiveThread {

	public AutoValue_LiveThread(String id, Date created, String description, String fullName, boolean nsfw, String state, String title, Integer viewerCount, Boolean viewerCountFuzzed, String websocketUrl, String resources) {
		super(id, created, description, fullName, nsfw, state, title, viewerCount, viewerCountFuzzed, websocketUrl, resources);
	}

	public static final class MoshiJsonAdapter extends JsonAdapter<LiveThread> {

		public final JsonAdapter<String> idAdapter;

		public final JsonAdapter<Date> createdAdapter;

		public final JsonAdapter<String> descriptionAdapter;

		public final JsonAdapter<String> fullNameAdapter;

		public final JsonAdapter<Boolean> nsfwAdapter;

		public final JsonAdapter<String> stateAdapter;

		public final JsonAdapter<String> titleAdapter;

		public final JsonAdapter<Integer> viewerCountAdapter;

		public final JsonAdapter<Boolean> viewerCountFuzzedAdapter;

		public final JsonAdapter<String> websocketUrlAdapter;

		public final JsonAdapter<String> resourcesAdapter;

		public MoshiJsonAdapter(Moshi moshi) {
			this.idAdapter = adapter(moshi, String.class);
			// Passing null makes adapterWithQualifier use the getter's own generic return type, so
			// any qualifier on getCreated decides which registered adapter parses created_utc.
			this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
			this.descriptionAdapter = adapter(moshi, String.class);
			this.fullNameAdapter = adapter(moshi, String.class);
			// nsfw is read through the boolean adapter without nullSafe, and fromJson unboxes its
			// result into a primitive.
			this.nsfwAdapter = adapter(moshi, boolean.class);
			this.stateAdapter = adapter(moshi, String.class);
			this.titleAdapter = adapter(moshi, String.class);
			// These three fields are optional: nullSafe turns a JSON null into a Java null, and
			// toJson omits their keys when null, so a value written and read back keeps its
			// absence.
			this.viewerCountAdapter = adapter(moshi, Integer.class).nullSafe();
			this.viewerCountFuzzedAdapter = adapter(moshi, Boolean.class).nullSafe();
			this.websocketUrlAdapter = adapter(moshi, String.class).nullSafe();
			this.resourcesAdapter = adapter(moshi, String.class);
		}

		private JsonAdapter adapter(Moshi moshi, Type type) {
			return moshi.adapter(type);
		}

		// Looks up the getter and builds an adapter honoring its JsonQualifier annotations
		private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
			try {
				Method method = LiveThread.class.getMethod(methodName);
				Set<Annotation> qualifiers = new LinkedHashSet<>();
				for (Annotation annotation : method.getAnnotations()) {
					// Only annotations whose own type is marked @JsonQualifier are kept; other
					// annotations on the getter do not affect adapter lookup.
					if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
						qualifiers.add(annotation);
					}
				}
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
				// moshi.adapter with a qualifier set looks up the adapter registered for that type
				// and those qualifiers; with an empty set it is the plain lookup.
				return moshi.adapter(type, qualifiers);
			} catch (NoSuchMethodException e) {
				throw new RuntimeException("No method named " + methodName, e);
			}
		}

		/**
		 * Positions 0 to 10 match the switch cases in fromJson. The key name fills fullName, and
		 * created_utc fills created.
		 */
		public static final String NAMES[] =
			new String[] {
				"id",
				"created_utc",
				"description",
				"name",
				"nsfw",
				"state",
				"title",
				"viewer_count",
				"viewer_count_fuzzed",
				"websocket_url",
				"resources"
			};
		public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

		@Override
		public LiveThread fromJson(JsonReader reader) throws IOException {
			String id = null;
			Date created = null;
			String description = null;
			String fullName = null;
			// Absent keys leave these defaults in place. For example, an object without nsfw
			// yields false, and one without viewer_count yields null.
			boolean nsfw = false;
			String state = null;
			String title = null;
			Integer viewerCount = null;
			Boolean viewerCountFuzzed = null;
			String websocketUrl = null;
			String resources = null;
			reader.beginObject();
			while(reader.hasNext()) {
				switch(reader.selectName(OPTIONS)) {
					case 0:
					id = idAdapter.fromJson(reader);
					continue;
					case 1:
					created = createdAdapter.fromJson(reader);
					continue;
					case 2:
					description = descriptionAdapter.fromJson(reader);
					continue;
					case 3:
					fullName = fullNameAdapter.fromJson(reader);
					continue;
					case 4:
					nsfw = nsfwAdapter.fromJson(reader);
					continue;
					case 5:
					state = stateAdapter.fromJson(reader);
					continue;
					case 6:
					title = titleAdapter.fromJson(reader);
					continue;
					case 7:
					viewerCount = viewerCountAdapter.fromJson(reader);
					continue;
					case 8:
					viewerCountFuzzed = viewerCountFuzzedAdapter.fromJson(reader);
					continue;
					case 9:
					websocketUrl = websocketUrlAdapter.fromJson(reader);
					continue;
					case 10:
					resources = resourcesAdapter.fromJson(reader);
					continue;
					// An unknown key returns -1 without being consumed, so the name is read before
					// the value is skipped. Placing this case at the end of the switch does not
					// change matching.
					case -1:
					reader.nextName();
					reader.skipValue();
					continue;
				}
			}
			reader.endObject();
		 return new AutoValue_LiveThread(
					id,
					created,
					description,
					fullName,
					nsfw,
					state,
					title,
					viewerCount,
					viewerCountFuzzed,
					websocketUrl,
					resources);
		}

		@Override
		public void toJson(JsonWriter writer, LiveThread object) throws IOException {
			writer.beginObject();
			writer.name("id");
			idAdapter.toJson(writer, object.getId());
			writer.name("created_utc");
			createdAdapter.toJson(writer, object.getCreated());
			writer.name("description");
			descriptionAdapter.toJson(writer, object.getDescription());
			writer.name("name");
			fullNameAdapter.toJson(writer, object.getFullName());
			writer.name("nsfw");
			nsfwAdapter.toJson(writer, object.isNsfw());
			writer.name("state");
			stateAdapter.toJson(writer, object.getState());
			writer.name("title");
			titleAdapter.toJson(writer, object.getTitle());
			// Each optional field is read once into a local, so the null check and the write use
			// the same value.
			Integer viewerCount = object.getViewerCount();
			if (viewerCount != null) {
				writer.name("viewer_count");
				viewerCountAdapter.toJson(writer, viewerCount);
			}
			Boolean viewerCountFuzzed = object.getViewerCountFuzzed();
			if (viewerCountFuzzed != null) {
				writer.name("viewer_count_fuzzed");
				viewerCountFuzzedAdapter.toJson(writer, viewerCountFuzzed);
			}
			String websocketUrl = object.getWebsocketUrl();
			if (websocketUrl != null) {
				writer.name("websocket_url");
				websocketUrlAdapter.toJson(writer, websocketUrl);
			}
			writer.name("resources");
			resourcesAdapter.toJson(writer, object.getResources());
			writer.endObject();
		}

	}
}
