/*
 * Holds an immutable set of video stream locations with size and duration, and gives it value
 * semantics. Four URL strings are required. The three int components take any value, including
 * zero or negative, with no range check. equals and hashCode cover all seven components in
 * constructor order.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

public abstract class $AutoValue_EmbeddedMedia_RedditVideo extends EmbeddedMedia.RedditVideo {

  public final String fallbackUrl;

  public final int height;

  public final int width;

  public final String scrubberMediaUrl;

  public final String dashUrl;

  public final int duration;

  public final String hlsUrl;

  /**
   * Null checks run in parameter order, so with several null URLs the message names the first of
   * fallbackUrl, scrubberMediaUrl, dashUrl and hlsUrl.
   */
  public $AutoValue_EmbeddedMedia_RedditVideo(
      String fallbackUrl,
      int height,
      int width,
      String scrubberMediaUrl,
      String dashUrl,
      int duration,
      String hlsUrl) {
    if (fallbackUrl == null) {
      throw new NullPointerException("Null fallbackUrl");
    }
    this.fallbackUrl = fallbackUrl;
    this.height = height;
    this.width = width;
    if (scrubberMediaUrl == null) {
      throw new NullPointerException("Null scrubberMediaUrl");
    }
    this.scrubberMediaUrl = scrubberMediaUrl;
    if (dashUrl == null) {
      throw new NullPointerException("Null dashUrl");
    }
    this.dashUrl = dashUrl;
    this.duration = duration;
    if (hlsUrl == null) {
      throw new NullPointerException("Null hlsUrl");
    }
    this.hlsUrl = hlsUrl;
  }

  @Json(name = "fallback_url")
  @Override
  public String getFallbackUrl() {
    return fallbackUrl;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Json(name = "scrubber_media_url")
  @Override
  public String getScrubberMediaUrl() {
    return scrubberMediaUrl;
  }

  @Json(name = "dash_url")
  @Override
  public String getDashUrl() {
    return dashUrl;
  }

  @Override
  public int getDuration() {
    return duration;
  }

  @Json(name = "hls_url")
  @Override
  public String getHlsUrl() {
    return hlsUrl;
  }

  @Override
  public String toString() {
    return "RedditVideo{"
        + "fallbackUrl=" + fallbackUrl + ", "
        + "height=" + height + ", "
        + "width=" + width + ", "
        + "scrubberMediaUrl=" + scrubberMediaUrl + ", "
        + "dashUrl=" + dashUrl + ", "
        + "duration=" + duration + ", "
        + "hlsUrl=" + hlsUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmbeddedMedia.RedditVideo) {
      EmbeddedMedia.RedditVideo that = (EmbeddedMedia.RedditVideo) o;
      // Every string is non-null by the constructor's checks, so equals is called without a guard,
      // and the ints compare with ==. Any EmbeddedMedia.RedditVideo is compared through its
      // getters.
      return (this.fallbackUrl.equals(that.getFallbackUrl()))
           && (this.height == that.getHeight())
           && (this.width == that.getWidth())
           && (this.scrubberMediaUrl.equals(that.getScrubberMediaUrl()))
           && (this.dashUrl.equals(that.getDashUrl()))
           && (this.duration == that.getDuration())
           && (this.hlsUrl.equals(that.getHlsUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fallbackUrl.hashCode();
    h$ *= 1000003;
    // An int component is XORed in as its own value, so a height of 0 leaves h$ unchanged at this
    // step.
    h$ ^= height;
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= scrubberMediaUrl.hashCode();
    h$ *= 1000003;
    h$ ^= dashUrl.hashCode();
    h$ *= 1000003;
    h$ ^= duration;
    h$ *= 1000003;
    h$ ^= hlsUrl.hashCode();
    return h$;
  }

}
