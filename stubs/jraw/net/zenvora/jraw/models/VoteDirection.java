// Stand-in for the Reddit client library's VoteDirection, with the JSON form of Reddit's "likes".
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public enum VoteDirection {
  UP, DOWN, NONE;

  /** "likes": true is UP, false is DOWN, null is NONE. */
  public static JsonAdapter<VoteDirection> jsonAdapter() {
    return new JsonAdapter<VoteDirection>() {
      @Override
      public VoteDirection fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
          reader.nextNull();
          return NONE;
        }
        return reader.nextBoolean() ? UP : DOWN;
      }

      @Override
      public void toJson(JsonWriter writer, VoteDirection value) throws IOException {
        if (value == null || value == NONE) {
          writer.nullValue();
        } else {
          writer.value(value == UP);
        }
      }
    };
  }
}
