/*
 * Reads and writes one per-subreddit karma record as a JSON object with the keys sr, comment_karma
 * and link_karma, using Moshi. The nested adapter gets one delegate adapter per field from Moshi
 * when it is constructed. fromJson walks the object's keys and builds an
 * AutoValue_KarmaBySubreddit, and toJson writes all three keys in a fixed order.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_KarmaBySubreddit extends $AutoValue_KarmaBySubreddit {

	public AutoValue_KarmaBySubreddit(String subreddit, int commentKarma, int linkKarma) {
		super(subreddit, commentKarma, linkKarma);
	}

	public static final class MoshiJsonAdapter extends JsonAdapter<KarmaBySubreddit> {

		public final JsonAdapter<String> subredditAdapter;

		public final JsonAdapter<Integer> commentKarmaAdapter;

		public final JsonAdapter<Integer> linkKarmaAdapter;

		public MoshiJsonAdapter(Moshi moshi) {
			this.subredditAdapter = adapter(moshi, String.class);
			this.commentKarmaAdapter = adapter(moshi, int.class);
			this.linkKarmaAdapter = adapter(moshi, int.class);
		}

		private JsonAdapter adapter(Moshi moshi, Type type) {
			return moshi.adapter(type);
		}

		/**
		 * Each name's index here is the case number fromJson switches on, so reordering or
		 * inserting a name must be mirrored in the switch.
		 */
		public static final String NAMES[] =
			new String[] {
				"sr",
				"comment_karma",
				"link_karma"
			};
		public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

		/**
		 * Keys may come in any order, and a repeated key overwrites the earlier value. A missing
		 * comment_karma or link_karma stays 0, while a missing sr stays null.
		 */
		@Override
		public KarmaBySubreddit fromJson(JsonReader reader) throws IOException {
			String subreddit = null;
			int commentKarma = 0;
			int linkKarma = 0;
			reader.beginObject();
			while(reader.hasNext()) {
				switch(reader.selectName(OPTIONS)) {
					case -1:
					// selectName leaves an unmatched name unconsumed, so it is read here before
					// its value is skipped.
					reader.nextName();
					reader.skipValue();
					continue;
					case 0:
					subreddit = subredditAdapter.fromJson(reader);
					continue;
					case 1:
					commentKarma = commentKarmaAdapter.fromJson(reader);
					continue;
					case 2:
					linkKarma = linkKarmaAdapter.fromJson(reader);
					continue;
				}
			}
			reader.endObject();
		 return new AutoValue_KarmaBySubreddit(
					subreddit,
					commentKarma,
					linkKarma);
		}

		@Override
		public void toJson(JsonWriter writer, KarmaBySubreddit object) throws IOException {
			writer.beginObject();
			writer.name("sr");
			subredditAdapter.toJson(writer, object.getSubreddit());
			writer.name("comment_karma");
			commentKarmaAdapter.toJson(writer, object.getCommentKarma());
			writer.name("link_karma");
			linkKarmaAdapter.toJson(writer, object.getLinkKarma());
			writer.endObject();
		}

	}
}
