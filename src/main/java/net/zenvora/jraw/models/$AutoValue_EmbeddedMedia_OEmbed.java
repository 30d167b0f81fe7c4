/*
 * Holds one immutable oEmbed description of embedded content and gives it value semantics. The
 * constructor rejects a null type or version and accepts null for every other component. Getters
 * return the stored fields, and several carry Moshi @Json names that tie them to snake_case JSON
 * keys. equals, hashCode and toString read the same fifteen fields in the same order, so a
 * component added to the constructor has to be added to all three to keep equal objects hashing
 * alike.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

/**
 * Abstract and extending EmbeddedMedia.OEmbed, so instances come only from a concrete subclass
 * that passes all fifteen values up to this constructor.
 */
public abstract class $AutoValue_EmbeddedMedia_OEmbed extends EmbeddedMedia.OEmbed {

  public final String type;

  public final String version;

  public final String title;

  public final String authorName;

  public final String authorUrl;

  public final String providerName;

  public final String providerUrl;

  /**
   * Boxed, so unlike a primitive long this component can be null as well as any number.
   */
  public final Long cacheAge;

  public final String thumbnailUrl;

  public final Integer thumbnailWidth;

  public final Integer thumbnailHeight;

  public final String url;

  public final Integer width;

  public final Integer height;

  public final String embedHtml;

  /**
   * Checks type and then version before the later fields are stored, so with both null the message
   * names type. Once these two pass, the object is built whatever the other thirteen values are,
   * including null.
   */
  public $AutoValue_EmbeddedMedia_OEmbed(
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
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    this.title = title;
    this.authorName = authorName;
    this.authorUrl = authorUrl;
    this.providerName = providerName;
    this.providerUrl = providerUrl;
    this.cacheAge = cacheAge;
    this.thumbnailUrl = thumbnailUrl;
    this.thumbnailWidth = thumbnailWidth;
    this.thumbnailHeight = thumbnailHeight;
    this.url = url;
    this.width = width;
    this.height = height;
    this.embedHtml = embedHtml;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Json(name = "author_name")
  @Override
  public String getAuthorName() {
    return authorName;
  }

  @Json(name = "author_url")
  @Override
  public String getAuthorUrl() {
    return authorUrl;
  }

  @Json(name = "provider_name")
  @Override
  public String getProviderName() {
    return providerName;
  }

  @Json(name = "provider_url")
  @Override
  public String getProviderUrl() {
    return providerUrl;
  }

  @Json(name = "cache_age")
  @Override
  public Long getCacheAge() {
    return cacheAge;
  }

  @Json(name = "thumbnail_url")
  @Override
  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  @Json(name = "thumbnail_width")
  @Override
  public Integer getThumbnailWidth() {
    return thumbnailWidth;
  }

  @Json(name = "thumbnail_height")
  @Override
  public Integer getThumbnailHeight() {
    return thumbnailHeight;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public Integer getWidth() {
    return width;
  }

  @Override
  public Integer getHeight() {
    return height;
  }

  @Override
  public String getEmbedHtml() {
    return embedHtml;
  }

  @Override
  public String toString() {
    // String concatenation prints a null component as the text null, and embedHtml is printed
    // whole, so the result can be long.
    return "OEmbed{"
        + "type=" + type + ", "
        + "version=" + version + ", "
        + "title=" + title + ", "
        + "authorName=" + authorName + ", "
        + "authorUrl=" + authorUrl + ", "
        + "providerName=" + providerName + ", "
        + "providerUrl=" + providerUrl + ", "
        + "cacheAge=" + cacheAge + ", "
        + "thumbnailUrl=" + thumbnailUrl + ", "
        + "thumbnailWidth=" + thumbnailWidth + ", "
        + "thumbnailHeight=" + thumbnailHeight + ", "
        + "url=" + url + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "embedHtml=" + embedHtml
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EmbeddedMedia.OEmbed, not only this class, and reads the other side through its
    // getters, so two different subclasses holding matching values compare equal.
    if (o instanceof EmbeddedMedia.OEmbed) {
      EmbeddedMedia.OEmbed that = (EmbeddedMedia.OEmbed) o;
      // type and version call equals directly because the constructor guarantees they are
      // non-null. Every later component uses the ternary, so two nulls match and a null never
      // matches a value.
      return (this.type.equals(that.getType()))
           && (this.version.equals(that.getVersion()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.authorName == null) ? (that.getAuthorName() == null) : this.authorName.equals(that.getAuthorName()))
           && ((this.authorUrl == null) ? (that.getAuthorUrl() == null) : this.authorUrl.equals(that.getAuthorUrl()))
           && ((this.providerName == null) ? (that.getProviderName() == null) : this.providerName.equals(that.getProviderName()))
           && ((this.providerUrl == null) ? (that.getProviderUrl() == null) : this.providerUrl.equals(that.getProviderUrl()))
           && ((this.cacheAge == null) ? (that.getCacheAge() == null) : this.cacheAge.equals(that.getCacheAge()))
           && ((this.thumbnailUrl == null) ? (that.getThumbnailUrl() == null) : this.thumbnailUrl.equals(that.getThumbnailUrl()))
           && ((this.thumbnailWidth == null) ? (that.getThumbnailWidth() == null) : this.thumbnailWidth.equals(that.getThumbnailWidth()))
           && ((this.thumbnailHeight == null) ? (that.getThumbnailHeight() == null) : this.thumbnailHeight.equals(that.getThumbnailHeight()))
           && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
           && ((this.width == null) ? (that.getWidth() == null) : this.width.equals(that.getWidth()))
           && ((this.height == null) ? (that.getHeight() == null) : this.height.equals(that.getHeight()))
           && ((this.embedHtml == null) ? (that.getEmbedHtml() == null) : this.embedHtml.equals(that.getEmbedHtml()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and XORs
    // in that field's hash, with int overflow wrapping. A null field contributes 0, and equal
    // fields give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (authorName == null) ? 0 : authorName.hashCode();
    h$ *= 1000003;
    h$ ^= (authorUrl == null) ? 0 : authorUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (providerName == null) ? 0 : providerName.hashCode();
    h$ *= 1000003;
    h$ ^= (providerUrl == null) ? 0 : providerUrl.hashCode();
    h$ *= 1000003;
    // Example: cacheAge null and cacheAge 0L both XOR in 0 here, so they hash alike, yet equals
    // still tells them apart.
    h$ ^= (cacheAge == null) ? 0 : cacheAge.hashCode();
    h$ *= 1000003;
    h$ ^= (thumbnailUrl == null) ? 0 : thumbnailUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (thumbnailWidth == null) ? 0 : thumbnailWidth.hashCode();
    h$ *= 1000003;
    h$ ^= (thumbnailHeight == null) ? 0 : thumbnailHeight.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= (width == null) ? 0 : width.hashCode();
    h$ *= 1000003;
    h$ ^= (height == null) ? 0 : height.hashCode();
    h$ *= 1000003;
    h$ ^= (embedHtml == null) ? 0 : embedHtml.hashCode();
    return h$;
  }

}
