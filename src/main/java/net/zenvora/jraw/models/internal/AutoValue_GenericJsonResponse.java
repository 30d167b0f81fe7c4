/*
 * Wraps a single optional inner object found under the key json into an
 * AutoValue_GenericJsonResponse, and writes it back out. Reading and writing are both built around
 * that value possibly being absent: a JSON null is accepted, and a null value is left out of the
 * output entirely.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_GenericJsonResponse extends $AutoValue_GenericJsonResponse {

  public AutoValue_GenericJsonResponse(
      GenericJsonResponse.Inner json) {
    super(json);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<GenericJsonResponse> {

    public static final String[] NAMES = new String[] { "json" };
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<GenericJsonResponse.Inner> jsonAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // nullSafe makes a JSON null under json read back as a Java null instead of reaching the
      // Inner adapter.
      this.jsonAdapter = adapter(moshi, GenericJsonResponse.Inner.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GenericJsonResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      GenericJsonResponse.Inner json = null;

      // Any other top-level key is skipped. Both a missing json key and an explicit null produce a
      // response whose getJson is null.
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        switch (index) {
          // The unknown name is not consumed by selectName, so nextName takes it and skipValue
          // drops its value.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
          case 0:
            json = jsonAdapter.fromJson(reader);
            break;
          // Never hit: selectName returns -1 or 0 for this one-name option set.
          default:
        }
      }
      reader.endObject();

      return new AutoValue_GenericJsonResponse(json);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toJson(JsonWriter writer, GenericJsonResponse object) throws IOException {
      writer.beginObject();
      GenericJsonResponse.Inner jsonValue = object.getJson();
      // A null inner value omits the json key altogether, so a null response serialises as {}, and
      // reading {} again yields null.
      if (jsonValue != null) {
        writer.name("json");
        jsonAdapter.toJson(writer, jsonValue);
      }
      writer.endObject();
    }
  }
}
