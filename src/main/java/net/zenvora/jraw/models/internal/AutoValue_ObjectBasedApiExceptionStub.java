/*
 * Reads an API error object into an AutoValue_ObjectBasedApiExceptionStub and writes one back. All
 * five values are optional in both directions. Each child adapter is wrapped in nullSafe, every
 * local starts at null, and toJson emits a key only when its getter returns non-null. The JSON
 * names differ from the property names for the last two values. reason carries the code, and error
 * carries an Integer that the property names as an HTTP status code. As a result, a round trip
 * keeps those JSON names.
 */
package net.zenvora.jraw.models.internal;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class AutoValue_ObjectBasedApiExceptionStub extends $AutoValue_ObjectBasedApiExceptionStub {

  public AutoValue_ObjectBasedApiExceptionStub(
      List<String> relevantFields,
      String explanation,
      String message,
      String code,
      Integer httpStatusCode) {
    super(relevantFields, explanation, message, code, httpStatusCode);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<ObjectBasedApiExceptionStub> {

    /**
     * The switch depends on this order: fields 0, explanation 1, message 2, reason 3, error 4.
     */
    public static final String[] NAMES = new String[] { "fields", "explanation", "message", "reason", "error" };
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    /**
     * The JSON key for this list is fields; the property is named relevantFields.
     */
    public final JsonAdapter<List<String>> relevantFieldsAdapter;
    public final JsonAdapter<String> explanationAdapter;
    public final JsonAdapter<String> messageAdapter;
    public final JsonAdapter<String> codeAdapter;
    public final JsonAdapter<Integer> httpStatusCodeAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // The list type is built from List and String. nullSafe lets "fields": null read as a null
      // list instead of reaching the list adapter.
      this.relevantFieldsAdapter = adapter(moshi, InstantApps.newParameterizedType(List.class, String.class)).nullSafe();
      this.explanationAdapter = adapter(moshi, String.class).nullSafe();
      this.messageAdapter = adapter(moshi, String.class).nullSafe();
      this.codeAdapter = adapter(moshi, String.class).nullSafe();
      // Integer.class rather than int.class is used so that the status can remain null. With
      // nullSafe, "error": null also reads as null.
      this.httpStatusCodeAdapter = adapter(moshi, Integer.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ObjectBasedApiExceptionStub fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      List<String> relevantFields = null;
      String explanation = null;
      String message = null;
      String code = null;
      Integer httpStatusCode = null;

      // Every key is optional. For example, {"message":"m","error":403} yields message m,
      // httpStatusCode 403 and null for the other three.
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        switch (index) {
          // Because selectName leaves the unknown name unread, nextName consumes it and skipValue
          // drops the value. Unrelated keys in an error body are ignored this way.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
          case 0:
            relevantFields = relevantFieldsAdapter.fromJson(reader);
            break;
          case 1:
            explanation = explanationAdapter.fromJson(reader);
            break;
          case 2:
            message = messageAdapter.fromJson(reader);
            break;
          // The value stored as code is read from the JSON key reason, since case 3 is that name's
          // index.
          case 3:
            code = codeAdapter.fromJson(reader);
            break;
          // The value stored as httpStatusCode comes from the JSON key error, at index 4. A
          // non-integer number there is left to the Integer adapter to reject.
          case 4:
            httpStatusCode = httpStatusCodeAdapter.fromJson(reader);
            break;
          // Never reached, because selectName returns -1 or 0 through 4.
          default:
        }
      }
      reader.endObject();

      return new AutoValue_ObjectBasedApiExceptionStub(relevantFields, explanation, message, code, httpStatusCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toJson(JsonWriter writer, ObjectBasedApiExceptionStub object) throws IOException {
      writer.beginObject();
      List<String> relevantFieldsValue = object.getRelevantFields();
      // Each property is written only when non-null, so an object with all values null serialises
      // as {}.
      if (relevantFieldsValue != null) {
        writer.name("fields");
        relevantFieldsAdapter.toJson(writer, relevantFieldsValue);
      }
      String explanationValue = object.getExplanation();
      if (explanationValue != null) {
        writer.name("explanation");
        explanationAdapter.toJson(writer, explanationValue);
      }
      String messageValue = object.getMessage();
      if (messageValue != null) {
        writer.name("message");
        messageAdapter.toJson(writer, messageValue);
      }
      String codeValue = object.getCode();
      // code is written back under reason, matching the name it was read from, so a read followed
      // by a write keeps the key.
      if (codeValue != null) {
        writer.name("reason");
        codeAdapter.toJson(writer, codeValue);
      }
      Integer httpStatusCodeValue = object.getHttpStatusCode();
      // httpStatusCode goes out under error, mirroring fromJson, where index 4 is error.
      if (httpStatusCodeValue != null) {
        writer.name("error");
        httpStatusCodeAdapter.toJson(writer, httpStatusCodeValue);
      }
      // Keys are written in the fixed order fields, explanation, message, reason, error, whatever
      // order they had in the input.
      writer.endObject();
    }
  }
}
