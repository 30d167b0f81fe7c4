// Stand-in for the Reddit client library's generated value class of RedditModelEnvelope with its Moshi adapter.
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * The constructor and adapter fields are public in this stub, whereas AutoValue and its Moshi
 * extension generate a package-private constructor and private adapter fields.
 */
public final class AutoValue_RedditModelEnvelope<T> extends $AutoValue_RedditModelEnvelope<T> {

  public AutoValue_RedditModelEnvelope(
      String kind,
      T data) {
    super(kind, data);
  }

  /** Reads {"kind": …, "data": …}; types[0] is the type of data. */
  public static final class MoshiJsonAdapter<T> extends JsonAdapter<RedditModelEnvelope<T>> {

    public static final String[] NAMES = new String[] {"kind", "data"};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> kindAdapter;
    public final JsonAdapter<T> dataAdapter;

    public MoshiJsonAdapter(Moshi moshi, Type[] types) {
      this.kindAdapter = moshi.adapter(String.class);
      this.dataAdapter = moshi.adapter(types[0]);
    }

    @Override
    public RedditModelEnvelope<T> fromJson(JsonReader reader) throws IOException {
      String kind = null;
      T data = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            kind = kindAdapter.fromJson(reader);
            break;
          case 1:
            data = dataAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_RedditModelEnvelope<T>(kind, data);
    }

    @Override
    public void toJson(JsonWriter writer, RedditModelEnvelope<T> object) throws IOException {
      writer.beginObject();
      writer.name("kind");
      kindAdapter.toJson(writer, object.getKind());
      writer.name("data");
      dataAdapter.toJson(writer, object.getData());
      writer.endObject();
    }
  }
}
