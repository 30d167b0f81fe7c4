// Stand-in for the Reddit client library's generated value class of EmbeddedMedia.RedditVideo with its Moshi adapter.
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class AutoValue_EmbeddedMedia_RedditVideo extends $AutoValue_EmbeddedMedia_RedditVideo {

  public AutoValue_EmbeddedMedia_RedditVideo(
      String fallbackUrl,
      int height,
      int width,
      String scrubberMediaUrl,
      String dashUrl,
      int duration,
      String hlsUrl) {
    super(fallbackUrl, height, width, scrubberMediaUrl, dashUrl, duration, hlsUrl);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<EmbeddedMedia.RedditVideo> {

    public static final String[] NAMES = new String[] {"fallback_url", "height", "width", "scrubber_media_url", "dash_url", "duration", "hls_url"};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> fallbackUrlAdapter;
    public final JsonAdapter<Integer> heightAdapter;
    public final JsonAdapter<Integer> widthAdapter;
    public final JsonAdapter<String> scrubberMediaUrlAdapter;
    public final JsonAdapter<String> dashUrlAdapter;
    public final JsonAdapter<Integer> durationAdapter;
    public final JsonAdapter<String> hlsUrlAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.fallbackUrlAdapter = moshi.adapter(String.class);
      this.heightAdapter = moshi.adapter(int.class);
      this.widthAdapter = moshi.adapter(int.class);
      this.scrubberMediaUrlAdapter = moshi.adapter(String.class);
      this.dashUrlAdapter = moshi.adapter(String.class);
      this.durationAdapter = moshi.adapter(int.class);
      this.hlsUrlAdapter = moshi.adapter(String.class);
    }

    @Override
    public EmbeddedMedia.RedditVideo fromJson(JsonReader reader) throws IOException {
      String fallbackUrl = null;
      int height = 0;
      int width = 0;
      String scrubberMediaUrl = null;
      String dashUrl = null;
      int duration = 0;
      String hlsUrl = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            fallbackUrl = fallbackUrlAdapter.fromJson(reader);
            break;
          case 1:
            height = heightAdapter.fromJson(reader);
            break;
          case 2:
            width = widthAdapter.fromJson(reader);
            break;
          case 3:
            scrubberMediaUrl = scrubberMediaUrlAdapter.fromJson(reader);
            break;
          case 4:
            dashUrl = dashUrlAdapter.fromJson(reader);
            break;
          case 5:
            duration = durationAdapter.fromJson(reader);
            break;
          case 6:
            hlsUrl = hlsUrlAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_EmbeddedMedia_RedditVideo(fallbackUrl, height, width, scrubberMediaUrl, dashUrl, duration, hlsUrl);
    }

    @Override
    public void toJson(JsonWriter writer, EmbeddedMedia.RedditVideo object) throws IOException {
      writer.beginObject();
      writer.name("fallback_url");
      fallbackUrlAdapter.toJson(writer, object.getFallbackUrl());
      writer.name("height");
      heightAdapter.toJson(writer, object.getHeight());
      writer.name("width");
      widthAdapter.toJson(writer, object.getWidth());
      writer.name("scrubber_media_url");
      scrubberMediaUrlAdapter.toJson(writer, object.getScrubberMediaUrl());
      writer.name("dash_url");
      dashUrlAdapter.toJson(writer, object.getDashUrl());
      writer.name("duration");
      durationAdapter.toJson(writer, object.getDuration());
      writer.name("hls_url");
      hlsUrlAdapter.toJson(writer, object.getHlsUrl());
      writer.endObject();
    }
  }
}
