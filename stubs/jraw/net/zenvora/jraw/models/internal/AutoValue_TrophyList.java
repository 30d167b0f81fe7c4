// Stand-in for the Reddit client library's generated value class of TrophyList with its Moshi adapter.
package net.zenvora.jraw.models.internal;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.models.Trophy;

/**
 * Moshi adapter for TrophyList: reads only the trophies field through an adapter for Trophy lists
 * marked Enveloped, skips every other field, and writes trophies back alone.
 */
public final class AutoValue_TrophyList extends $AutoValue_TrophyList {

  public AutoValue_TrophyList(
      List<Trophy> trophies) {
    super(trophies);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<TrophyList> {

    public static final String[] NAMES = new String[] {"trophies"};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<List<Trophy>> trophiesAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.trophiesAdapter = moshi.adapter(InstantApps.newParameterizedType(List.class, Trophy.class), Enveloped.class);
    }

    @Override
    public TrophyList fromJson(JsonReader reader) throws IOException {
      List<Trophy> trophies = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            trophies = trophiesAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_TrophyList(trophies);
    }

    @Override
    public void toJson(JsonWriter writer, TrophyList object) throws IOException {
      writer.beginObject();
      writer.name("trophies");
      trophiesAdapter.toJson(writer, object.getTrophies());
      writer.endObject();
    }
  }
}
