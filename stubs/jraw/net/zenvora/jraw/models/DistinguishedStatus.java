// Stand-in for the Reddit client library's DistinguishedStatus, with the JSON form of Reddit's "distinguished".
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Locale;

public enum DistinguishedStatus {
  NORMAL, MODERATOR, ADMIN, SPECIAL;

  /** "distinguished": null is NORMAL, else the lower-case name ("moderator", "admin", "special"). */
  public static JsonAdapter<DistinguishedStatus> jsonAdapter() {
    return new JsonAdapter<DistinguishedStatus>() {
      @Override
      public DistinguishedStatus fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
          reader.nextNull();
          return NORMAL;
        }
        return valueOf(reader.nextString().toUpperCase(Locale.ROOT));
      }

      @Override
      public void toJson(JsonWriter writer, DistinguishedStatus value) throws IOException {
        if (value == null || value == NORMAL) {
          writer.nullValue();
        } else {
          writer.value(value.name().toLowerCase(Locale.ROOT));
        }
      }
    };
  }
}
