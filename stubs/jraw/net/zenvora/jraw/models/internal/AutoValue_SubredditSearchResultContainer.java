// Stand-in for the Reddit client library's generated value class of SubredditSearchResultContainer with its Moshi adapter.
package net.zenvora.jraw.models.internal;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

import net.zenvora.jraw.models.SubredditSearchResult;

/**
 * The constructor and adapter fields are public in this stub, whereas AutoValue and its Moshi
 * extension generate a package-private constructor and private adapter fields.
 */
public final class AutoValue_SubredditSearchResultContainer extends $AutoValue_SubredditSearchResultContainer {

  public AutoValue_SubredditSearchResultContainer(
      List<SubredditSearchResult> subreddits) {
    super(subreddits);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<SubredditSearchResultContainer> {

    public static final String[] NAMES = new String[] {"subreddits"};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<List<SubredditSearchResult>> subredditsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.subredditsAdapter = moshi.adapter(InstantApps.newParameterizedType(List.class, SubredditSearchResult.class));
    }

    @Override
    public SubredditSearchResultContainer fromJson(JsonReader reader) throws IOException {
      List<SubredditSearchResult> subreddits = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            subreddits = subredditsAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_SubredditSearchResultContainer(subreddits);
    }

    @Override
    public void toJson(JsonWriter writer, SubredditSearchResultContainer object) throws IOException {
      writer.beginObject();
      writer.name("subreddits");
      subredditsAdapter.toJson(writer, object.getSubreddits());
      writer.endObject();
    }
  }
}
