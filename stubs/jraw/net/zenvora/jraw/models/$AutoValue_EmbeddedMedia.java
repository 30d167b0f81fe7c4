// Stand-in for the Reddit client library's generated value class of EmbeddedMedia.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

/**
 * The class, fields and constructor are public here; AutoValue's generated class in the library is
 * package-private with private fields, so direct use of them fails to compile against it.
 */
public abstract class $AutoValue_EmbeddedMedia extends EmbeddedMedia {

  public final String type;

  public final OEmbed oembed;

  public final String liveThreadId;

  public final RedditVideo redditVideo;

  public $AutoValue_EmbeddedMedia(
      String type,
      OEmbed oembed,
      String liveThreadId,
      RedditVideo redditVideo) {
    this.type = type;
    this.oembed = oembed;
    this.liveThreadId = liveThreadId;
    this.redditVideo = redditVideo;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public OEmbed getOEmbed() {
    return oembed;
  }

  @Json(name = "event_id")
  @Override
  public String getLiveThreadId() {
    return liveThreadId;
  }

  @Json(name = "reddit_video")
  @Override
  public RedditVideo getRedditVideo() {
    return redditVideo;
  }

  @Override
  public String toString() {
    return "EmbeddedMedia{"
        + "type=" + type + ", "
        + "oembed=" + oembed + ", "
        + "liveThreadId=" + liveThreadId + ", "
        + "redditVideo=" + redditVideo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmbeddedMedia) {
      EmbeddedMedia that = (EmbeddedMedia) o;
      return (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
           && (this.oembed == null ? that.getOEmbed() == null : this.oembed.equals(that.getOEmbed()))
           && (this.liveThreadId == null ? that.getLiveThreadId() == null : this.liveThreadId.equals(that.getLiveThreadId()))
           && (this.redditVideo == null ? that.getRedditVideo() == null : this.redditVideo.equals(that.getRedditVideo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (oembed == null) ? 0 : oembed.hashCode();
    h$ *= 1000003;
    h$ ^= (liveThreadId == null) ? 0 : liveThreadId.hashCode();
    h$ *= 1000003;
    h$ ^= (redditVideo == null) ? 0 : redditVideo.hashCode();
    return h$;
  }
}
