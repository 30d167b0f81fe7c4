// Stand-in for the Reddit client library's generated value class of SubredditElement with its Moshi adapter.
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * The fields, constructor and adapter fields are public in this stub, whereas AutoValue and its
 * Moshi extension generate them private, with a package-private constructor.
 */
public final class AutoValue_SubredditElement extends SubredditElement {

  public final String name;

  public AutoValue_SubredditElement(
      String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "SubredditElement{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubredditElement) {
      SubredditElement that = (SubredditElement) o;
      return (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<SubredditElement> {

    public static final String[] NAMES = new String[] {"name"};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> nameAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.nameAdapter = moshi.adapter(String.class);
    }

    @Override
    public SubredditElement fromJson(JsonReader reader) throws IOException {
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
      return new AutoValue_SubredditElement(name);
    }

    @Override
    public void toJson(JsonWriter writer, SubredditElement object) throws IOException {
      writer.beginObject();
      writer.name("name");
      nameAdapter.toJson(writer, object.getName());
      writer.endObject();
    }
  }
}
