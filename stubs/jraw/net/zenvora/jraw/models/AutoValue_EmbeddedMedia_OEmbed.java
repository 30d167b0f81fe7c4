// Stand-in for the Reddit client library's generated value class of EmbeddedMedia.OEmbed with its Moshi adapter.
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * This stub makes the final class and its constructor public, unlike AutoValue, which generates
 * both package-private.
 */
public final class AutoValue_EmbeddedMedia_OEmbed extends $AutoValue_EmbeddedMedia_OEmbed {

  public AutoValue_EmbeddedMedia_OEmbed(
      String type,
      String version,
      String title,
      String authorName,
      String authorUrl,
      String providerName,
      String providerUrl,
      Long cacheAge,
      String thumbnailUrl,
      Integer thumbnailWidth,
      Integer thumbnailHeight,
      String url,
      Integer width,
      Integer height,
      String embedHtml) {
    super(type, version, title, authorName, authorUrl, providerName, providerUrl, cacheAge, thumbnailUrl, thumbnailWidth, thumbnailHeight, url, width, height, embedHtml);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<EmbeddedMedia.OEmbed> {

    /**
     * NAMES, OPTIONS and the adapter fields below are public in this stub, whereas the Moshi
     * extension for AutoValue generates them as private members of the adapter.
     */
    public static final String[] NAMES = new String[] {"type", "version", "title", "author_name", "author_url", "provider_name", "provider_url", "cache_age", "thumbnail_url", "thumbnail_width", "thumbnail_height", "url", "width", "height", "embedHtml"};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> typeAdapter;
    public final JsonAdapter<String> versionAdapter;
    public final JsonAdapter<String> titleAdapter;
    public final JsonAdapter<String> authorNameAdapter;
    public final JsonAdapter<String> authorUrlAdapter;
    public final JsonAdapter<String> providerNameAdapter;
    public final JsonAdapter<String> providerUrlAdapter;
    public final JsonAdapter<Long> cacheAgeAdapter;
    public final JsonAdapter<String> thumbnailUrlAdapter;
    public final JsonAdapter<Integer> thumbnailWidthAdapter;
    public final JsonAdapter<Integer> thumbnailHeightAdapter;
    public final JsonAdapter<String> urlAdapter;
    public final JsonAdapter<Integer> widthAdapter;
    public final JsonAdapter<Integer> heightAdapter;
    public final JsonAdapter<String> embedHtmlAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.typeAdapter = moshi.adapter(String.class);
      this.versionAdapter = moshi.adapter(String.class);
      this.titleAdapter = moshi.adapter(String.class).nullSafe();
      this.authorNameAdapter = moshi.adapter(String.class).nullSafe();
      this.authorUrlAdapter = moshi.adapter(String.class).nullSafe();
      this.providerNameAdapter = moshi.adapter(String.class).nullSafe();
      this.providerUrlAdapter = moshi.adapter(String.class).nullSafe();
      this.cacheAgeAdapter = moshi.adapter(Long.class).nullSafe();
      this.thumbnailUrlAdapter = moshi.adapter(String.class).nullSafe();
      this.thumbnailWidthAdapter = moshi.adapter(Integer.class).nullSafe();
      this.thumbnailHeightAdapter = moshi.adapter(Integer.class).nullSafe();
      this.urlAdapter = moshi.adapter(String.class).nullSafe();
      this.widthAdapter = moshi.adapter(Integer.class).nullSafe();
      this.heightAdapter = moshi.adapter(Integer.class).nullSafe();
      this.embedHtmlAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    public EmbeddedMedia.OEmbed fromJson(JsonReader reader) throws IOException {
      String type = null;
      String version = null;
      String title = null;
      String authorName = null;
      String authorUrl = null;
      String providerName = null;
      String providerUrl = null;
      Long cacheAge = null;
      String thumbnailUrl = null;
      Integer thumbnailWidth = null;
      Integer thumbnailHeight = null;
      String url = null;
      Integer width = null;
      Integer height = null;
      String embedHtml = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            type = typeAdapter.fromJson(reader);
            break;
          case 1:
            version = versionAdapter.fromJson(reader);
            break;
          case 2:
            title = titleAdapter.fromJson(reader);
            break;
          case 3:
            authorName = authorNameAdapter.fromJson(reader);
            break;
          case 4:
            authorUrl = authorUrlAdapter.fromJson(reader);
            break;
          case 5:
            providerName = providerNameAdapter.fromJson(reader);
            break;
          case 6:
            providerUrl = providerUrlAdapter.fromJson(reader);
            break;
          case 7:
            cacheAge = cacheAgeAdapter.fromJson(reader);
            break;
          case 8:
            thumbnailUrl = thumbnailUrlAdapter.fromJson(reader);
            break;
          case 9:
            thumbnailWidth = thumbnailWidthAdapter.fromJson(reader);
            break;
          case 10:
            thumbnailHeight = thumbnailHeightAdapter.fromJson(reader);
            break;
          case 11:
            url = urlAdapter.fromJson(reader);
            break;
          case 12:
            width = widthAdapter.fromJson(reader);
            break;
          case 13:
            height = heightAdapter.fromJson(reader);
            break;
          case 14:
            embedHtml = embedHtmlAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_EmbeddedMedia_OEmbed(type, version, title, authorName, authorUrl, providerName, providerUrl, cacheAge, thumbnailUrl, thumbnailWidth, thumbnailHeight, url, width, height, embedHtml);
    }

    @Override
    public void toJson(JsonWriter writer, EmbeddedMedia.OEmbed object) throws IOException {
      writer.beginObject();
      writer.name("type");
      typeAdapter.toJson(writer, object.getType());
      writer.name("version");
      versionAdapter.toJson(writer, object.getVersion());
      String title = object.getTitle();
      if (title != null) {
        writer.name("title");
        titleAdapter.toJson(writer, title);
      }
      String authorName = object.getAuthorName();
      if (authorName != null) {
        writer.name("author_name");
        authorNameAdapter.toJson(writer, authorName);
      }
      String authorUrl = object.getAuthorUrl();
      if (authorUrl != null) {
        writer.name("author_url");
        authorUrlAdapter.toJson(writer, authorUrl);
      }
      String providerName = object.getProviderName();
      if (providerName != null) {
        writer.name("provider_name");
        providerNameAdapter.toJson(writer, providerName);
      }
      String providerUrl = object.getProviderUrl();
      if (providerUrl != null) {
        writer.name("provider_url");
        providerUrlAdapter.toJson(writer, providerUrl);
      }
      Long cacheAge = object.getCacheAge();
      if (cacheAge != null) {
        writer.name("cache_age");
        cacheAgeAdapter.toJson(writer, cacheAge);
      }
      String thumbnailUrl = object.getThumbnailUrl();
      if (thumbnailUrl != null) {
        writer.name("thumbnail_url");
        thumbnailUrlAdapter.toJson(writer, thumbnailUrl);
      }
      Integer thumbnailWidth = object.getThumbnailWidth();
      if (thumbnailWidth != null) {
        writer.name("thumbnail_width");
        thumbnailWidthAdapter.toJson(writer, thumbnailWidth);
      }
      Integer thumbnailHeight = object.getThumbnailHeight();
      if (thumbnailHeight != null) {
        writer.name("thumbnail_height");
        thumbnailHeightAdapter.toJson(writer, thumbnailHeight);
      }
      String url = object.getUrl();
      if (url != null) {
        writer.name("url");
        urlAdapter.toJson(writer, url);
      }
      Integer width = object.getWidth();
      if (width != null) {
        writer.name("width");
        widthAdapter.toJson(writer, width);
      }
      Integer height = object.getHeight();
      if (height != null) {
        writer.name("height");
        heightAdapter.toJson(writer, height);
      }
      String embedHtml = object.getEmbedHtml();
      if (embedHtml != null) {
        writer.name("embedHtml");
        embedHtmlAdapter.toJson(writer, embedHtml);
      }
      writer.endObject();
    }
  }
}
