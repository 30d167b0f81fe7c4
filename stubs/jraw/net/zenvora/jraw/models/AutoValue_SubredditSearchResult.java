// Stand-in for the Reddit client library's generated value class of SubredditSearchResult with its Moshi adapter.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class AutoValue_SubredditSearchResult extends SubredditSearchResult {

  public final String name;

  public final String keyColor;

  public AutoValue_SubredditSearchResult(
      String name,
      String keyColor) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.keyColor = keyColor;
  }

  @Override
  public String getName() {
    return name;
  }

  @Json(name = "key_color")
  @Override
  public String getKeyColor() {
    return keyColor;
  }

  @Override
  public String toString() {
    return "SubredditSearchResult{"
        + "name=" + name + ", "
        + "keyColor=" + keyColor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubredditSearchResult) {
      SubredditSearchResult that = (SubredditSearchResult) o;
      return (this.name.equals(that.getName()))
           && (this.keyColor == null ? that.getKeyColor() == null : this.keyColor.equals(that.getKeyColor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (keyColor == null) ? 0 : keyColor.hashCode();
    return h$;
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<SubredditSearchResult> {

    public static final String[] NAMES = new String[] {"name", "key_color"};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> nameAdapter;
    public final JsonAdapter<String> keyColorAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.nameAdapter = moshi.adapter(String.class);
      this.keyColorAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    public SubredditSearchResult fromJson(JsonReader reader) throws IOException {
      String name = null;
      String keyColor = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            name = nameAdapter.fromJson(reader);
            break;
          case 1:
            keyColor = keyColorAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_SubredditSearchResult(name, keyColor);
    }

    @Override
    public void toJson(JsonWriter writer, SubredditSearchResult object) throws IOException {
      writer.beginObject();
      writer.name("name");
      nameAdapter.toJson(writer, object.getName());
      String keyColor = object.getKeyColor();
      if (keyColor != null) {
        writer.name("key_color");
        keyColorAdapter.toJson(writer, keyColor);
      }
      writer.endObject();
    }
  }
}
