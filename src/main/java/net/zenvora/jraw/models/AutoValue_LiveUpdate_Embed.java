/*
 * Reads and writes a single embed entry, a url with optional width and height, as a JSON object
 * through Moshi. fromJson collects the three keys in any order and builds
 * AutoValue_LiveUpdate_Embed. toJson always writes url and adds width and height only when they
 * are non-null.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_LiveUpdate_Embed extends $AutoValue_LiveUpdate_Embed {

	public AutoValue_LiveUpdate_Embed(String url, Integer width, Integer height) {
		super(url, width, height);
	}

	public static final class MoshiJsonAdapter extends JsonAdapter<LiveUpdate.Embed> {

		public final JsonAdapter<String> urlAdapter;

		public final JsonAdapter<Integer> widthAdapter;

		public final JsonAdapter<Integer> heightAdapter;

		public MoshiJsonAdapter(Moshi moshi) {
			this.urlAdapter = adapter(moshi, String.class);
			// nullSafe lets a JSON null width or height read as a Java null, which matches toJson
			// omitting those keys when null.
			this.widthAdapter = adapter(moshi, Integer.class).nullSafe();
			this.heightAdapter = adapter(moshi, Integer.class).nullSafe();
		}

		private JsonAdapter adapter(Moshi moshi, Type type) {
			return moshi.adapter(type);
		}

		public static final String NAMES[] =
			new String[] {
				"url",
				"width",
				"height"
			};
		public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

		@Override
		public LiveUpdate.Embed fromJson(JsonReader reader) throws IOException {
			String url = null;
			Integer width = null;
			Integer height = null;
			reader.beginObject();
			while(reader.hasNext()) {
				// A key given twice keeps its last value, since each case simply reassigns the
				// local.
				switch(reader.selectName(OPTIONS)) {
					case 0:
					url = urlAdapter.fromJson(reader);
					continue;
					case 1:
					width = widthAdapter.fromJson(reader);
					continue;
					case 2:
					height = heightAdapter.fromJson(reader);
					continue;
					case -1:
					reader.nextName();
					reader.skipValue();
					continue;
				}
			}
			reader.endObject();
		 return new AutoValue_LiveUpdate_Embed(
					url,
					width,
					height);
		}

		@Override
		public void toJson(JsonWriter writer, LiveUpdate.Embed object) throws IOException {
			writer.beginObject();
			writer.name("url");
			urlAdapter.toJson(writer, object.getUrl());
			// Reading each getter once into a local means the null test and the written value come
			// from one call.
			Integer width = object.getWidth();
			if (width != null) {
				writer.name("width");
				widthAdapter.toJson(writer, width);
			}
			Integer height = object.getHeight();
			if (height != null) {
				writer.name("height");
				heightAdapter.toJson(writer, height);
			}
			writer.endObject();
		}

	}
}
