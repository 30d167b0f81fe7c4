// Stand-in for the Reddit client library's model EmbeddedMedia (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class EmbeddedMedia {

  public abstract String getType();
  public abstract OEmbed getOEmbed();
  public abstract String getLiveThreadId();
  public abstract RedditVideo getRedditVideo();

  public static JsonAdapter<EmbeddedMedia> jsonAdapter(Moshi moshi) {
    return new AutoValue_EmbeddedMedia.MoshiJsonAdapter(moshi);
  }

  public abstract static class OEmbed {

    public abstract String getType();
    public abstract String getVersion();
    public abstract String getTitle();
    public abstract String getAuthorName();
    public abstract String getAuthorUrl();
    public abstract String getProviderName();
    public abstract String getProviderUrl();
    public abstract Long getCacheAge();
    public abstract String getThumbnailUrl();
    public abstract Integer getThumbnailWidth();
    public abstract Integer getThumbnailHeight();
    public abstract String getUrl();
    public abstract Integer getWidth();
    public abstract Integer getHeight();
    public abstract String getEmbedHtml();

    public static JsonAdapter<EmbeddedMedia.OEmbed> jsonAdapter(Moshi moshi) {
      return new AutoValue_EmbeddedMedia_OEmbed.MoshiJsonAdapter(moshi);
    }
  }

  public abstract static class RedditVideo {

    public abstract String getFallbackUrl();
    public abstract int getHeight();
    public abstract int getWidth();
    public abstract String getScrubberMediaUrl();
    public abstract String getDashUrl();
    public abstract int getDuration();
    public abstract String getHlsUrl();

    public static JsonAdapter<EmbeddedMedia.RedditVideo> jsonAdapter(Moshi moshi) {
      return new AutoValue_EmbeddedMedia_RedditVideo.MoshiJsonAdapter(moshi);
    }
  }
}
