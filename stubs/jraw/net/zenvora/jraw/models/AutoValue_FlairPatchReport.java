// Stand-in for the Reddit client library's generated value class of FlairPatchReport with its Moshi adapter.
package net.zenvora.jraw.models;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

public final class AutoValue_FlairPatchReport extends $AutoValue_FlairPatchReport {

  public AutoValue_FlairPatchReport(
      String status,
      boolean ok,
      Map<String, String> errors) {
    super(status, ok, errors);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<FlairPatchReport> {

    public static final String[] NAMES = new String[] {"status", "ok", "errors"};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> statusAdapter;
    public final JsonAdapter<Boolean> okAdapter;
    public final JsonAdapter<Map<String, String>> errorsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.statusAdapter = moshi.adapter(String.class);
      this.okAdapter = moshi.adapter(boolean.class);
      this.errorsAdapter = moshi.adapter(InstantApps.newParameterizedType(Map.class, String.class, String.class));
    }

    @Override
    public FlairPatchReport fromJson(JsonReader reader) throws IOException {
      String status = null;
      boolean ok = false;
      Map<String, String> errors = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            status = statusAdapter.fromJson(reader);
            break;
          case 1:
            ok = okAdapter.fromJson(reader);
            break;
          case 2:
            errors = errorsAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_FlairPatchReport(status, ok, errors);
    }

    @Override
    public void toJson(JsonWriter writer, FlairPatchReport object) throws IOException {
      writer.beginObject();
      writer.name("status");
      statusAdapter.toJson(writer, object.getStatus());
      writer.name("ok");
      okAdapter.toJson(writer, object.isOk());
      writer.name("errors");
      errorsAdapter.toJson(writer, object.getErrors());
      writer.endObject();
    }
  }
}
