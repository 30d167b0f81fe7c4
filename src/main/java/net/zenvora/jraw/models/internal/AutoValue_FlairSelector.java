/*
 * Reads and writes a JSON object whose single recognised key, current, holds a CurrentFlair,
 * producing an AutoValue_FlairSelector. The constructor resolves the CurrentFlair adapter from
 * Moshi once, and both directions delegate the nested value to it.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

import net.zenvora.jraw.models.CurrentFlair;

public final class AutoValue_FlairSelector extends $AutoValue_FlairSelector {

  public AutoValue_FlairSelector(
      CurrentFlair current) {
    super(current);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<FlairSelector> {

    public static final String[] NAMES = new String[] { "current" };
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<CurrentFlair> currentAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // The adapter is taken as Moshi returns it, without nullSafe, so how a JSON null under
      // current is treated depends on that adapter.
      this.currentAdapter = adapter(moshi, CurrentFlair.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public FlairSelector fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      CurrentFlair current = null;

      // Every key other than current is skipped. If current never appears, the selector is built
      // with null.
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        switch (index) {
          // selectName leaves an unmatched name unread; nextName consumes it and skipValue
          // discards its value.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
          case 0:
            current = currentAdapter.fromJson(reader);
            break;
          // Not reached, because only -1 or 0 can come back from selectName.
          default:
        }
      }
      reader.endObject();

      return new AutoValue_FlairSelector(current);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toJson(JsonWriter writer, FlairSelector object) throws IOException {
      writer.beginObject();
      writer.name("current");
      // The current key is always written, even when getCurrent returns null.
      currentAdapter.toJson(writer, object.getCurrent());
      writer.endObject();
    }
  }
}
