// Stand-in for the Reddit client library's generated value class of Gildings with its Moshi adapter.
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class AutoValue_Gildings extends $AutoValue_Gildings {

  public AutoValue_Gildings(
      short silvers,
      short golds,
      short platinums) {
    super(silvers, golds, platinums);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Gildings> {

    public static final String[] NAMES = new String[] {"gid_1", "gid_2", "gid_3"};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<Short> silversAdapter;
    public final JsonAdapter<Short> goldsAdapter;
    public final JsonAdapter<Short> platinumsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.silversAdapter = moshi.adapter(short.class);
      this.goldsAdapter = moshi.adapter(short.class);
      this.platinumsAdapter = moshi.adapter(short.class);
    }

    @Override
    public Gildings fromJson(JsonReader reader) throws IOException {
      short silvers = 0;
      short golds = 0;
      short platinums = 0;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            silvers = silversAdapter.fromJson(reader);
            break;
          case 1:
            golds = goldsAdapter.fromJson(reader);
            break;
          case 2:
            platinums = platinumsAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_Gildings(silvers, golds, platinums);
    }

    @Override
    public void toJson(JsonWriter writer, Gildings object) throws IOException {
      writer.beginObject();
      writer.name("gid_1");
      silversAdapter.toJson(writer, object.getSilvers());
      writer.name("gid_2");
      goldsAdapter.toJson(writer, object.getGolds());
      writer.name("gid_3");
      platinumsAdapter.toJson(writer, object.getPlatinums());
      writer.endObject();
    }
  }
}
