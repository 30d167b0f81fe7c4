// Stand-in for the Reddit client library's model LiveWebSocketUpdate: one message of a live thread's websocket.
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.zenvora.jraw.databind.Enveloped;

public abstract class LiveWebSocketUpdate {

  public abstract String getType();
  public abstract Object getPayload();

  /** Reads {"type": …, "payload": …}; the payload's class follows the type, else it stays plain JSON. */
  @SuppressWarnings("unchecked")
  public static JsonAdapter<LiveWebSocketUpdate> jsonAdapter(final Moshi moshi) {
    return new JsonAdapter<LiveWebSocketUpdate>() {
      @Override
      public LiveWebSocketUpdate fromJson(JsonReader reader) throws IOException {
        String type = null;
        Object payload = null;
        reader.beginObject();
        while (reader.hasNext()) {
          String name = reader.nextName();
          if (name.equals("type")) {
            type = reader.nextString();
          } else if (name.equals("payload")) {
            // Reddit sends the type first, so the payload's class is known here.
            payload = payloadAdapter(type).fromJson(reader);
          } else {
            reader.skipValue();
          }
        }
        reader.endObject();
        return new AutoValue_LiveWebSocketUpdate(type, payload);
      }

      @Override
      public void toJson(JsonWriter writer, LiveWebSocketUpdate value) throws IOException {
        writer.beginObject().name("type").value(value.getType()).name("payload");
        payloadAdapter(value.getType()).toJson(writer, value.getPayload());
        writer.endObject();
      }

      private JsonAdapter payloadAdapter(String type) {
        if ("update".equals(type)) return moshi.adapter(LiveUpdate.class, Enveloped.class);
        if ("activity".equals(type)) return moshi.adapter(Activity.class);
        if ("settings".equals(type)) return moshi.adapter(Settings.class);
        if ("embeds_ready".equals(type)) return moshi.adapter(EmbedsReady.class);
        return moshi.adapter(Object.class);
      }
    };
  }

  public abstract static class Activity {

    public abstract int getUsersActive();
    public abstract boolean isFuzzed();

    public static JsonAdapter<LiveWebSocketUpdate.Activity> jsonAdapter(Moshi moshi) {
      return new AutoValue_LiveWebSocketUpdate_Activity.MoshiJsonAdapter(moshi);
    }
  }

  public abstract static class EmbedsReady {

    public abstract List<LiveUpdate.Embed> getEmbeds();
    public abstract List<Map<String, Object>> getExternalMetadata();
    public abstract String getUpdateId();

    public static JsonAdapter<LiveWebSocketUpdate.EmbedsReady> jsonAdapter(Moshi moshi) {
      return new AutoValue_LiveWebSocketUpdate_EmbedsReady.MoshiJsonAdapter(moshi);
    }
  }

  public abstract static class Settings {

    public abstract String getDescription();
    public abstract String getTitle();
    public abstract boolean isNsfw();
    public abstract String getResources();

    public static JsonAdapter<LiveWebSocketUpdate.Settings> jsonAdapter(Moshi moshi) {
      return new AutoValue_LiveWebSocketUpdate_Settings.MoshiJsonAdapter(moshi);
    }
  }
}
