// Stand-in for the Reddit client library's adapter of @UnixTime dates: unix seconds, fractions kept.
package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Date;

public final class UnixTimeAdapter extends JsonAdapter<Date> {

  @Override
  public Date fromJson(JsonReader reader) throws IOException {
    switch (reader.peek()) {
      case NULL:
        return reader.nextNull();
      case BOOLEAN:
        // Reddit's "edited" is false for a thing never edited.
        reader.nextBoolean();
        return null;
      default:
        return new Date(Math.round(reader.nextDouble() * 1000));
    }
  }

  @Override
  public void toJson(JsonWriter writer, Date value) throws IOException {
    if (value == null) {
      writer.nullValue();
    } else if (value.getTime() % 1000 == 0) {
      writer.value(value.getTime() / 1000);
    } else {
      writer.value(value.getTime() / 1000.0);
    }
  }
}
