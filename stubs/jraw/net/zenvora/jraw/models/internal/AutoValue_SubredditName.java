// Stand-in for the Reddit client library's generated value class of SubredditName with its Moshi adapter.
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * The constructor and adapter fields are public in this stub, whereas AutoValue and its Moshi
 * extension generate a package-private constructor and private adapter fields.
 */
public final class AutoValue_SubredditName extends $AutoValue_SubredditName {

  public AutoValue_SubredditName(
      String name) {
    super(name);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<SubredditName> {

    public static final String[] NAMES = new String[] {"sr_name"};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> nameAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.nameAdapter = moshi.adapter(String.class);
    }

    @Override
    public SubredditName fromJson(JsonReader reader) throws IOException {
      String name = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            name = nameAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_SubredditName(name);
    }

    @Override
    public void toJson(JsonWriter writer, SubredditName object) throws IOException {
      writer.beginObject();
      writer.name("sr_name");
      nameAdapter.toJson(writer, object.getName());
      writer.endObject();
    }
  }
}
