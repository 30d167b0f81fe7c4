// Stand-in for the Reddit client library's generated value class of Trophy.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

/**
 * This stub makes the class, its constructor and its fields public, unlike AutoValue, which
 * generates this abstract class and its constructor package-private and its fields private.
 */
public abstract class $AutoValue_Trophy extends Trophy {

  public final String description;

  public final String fullName;

  public final String url;

  public final String id;

  public final String icon40;

  public final String icon70;

  public $AutoValue_Trophy(
      String description,
      String fullName,
      String url,
      String id,
      String icon40,
      String icon70) {
    this.description = description;
    if (fullName == null) {
      throw new NullPointerException("Null fullName");
    }
    this.fullName = fullName;
    this.url = url;
    this.id = id;
    if (icon40 == null) {
      throw new NullPointerException("Null icon40");
    }
    this.icon40 = icon40;
    if (icon70 == null) {
      throw new NullPointerException("Null icon70");
    }
    this.icon70 = icon70;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Json(name = "name")
  @Override
  public String getFullName() {
    return fullName;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getId() {
    return id;
  }

  @Json(name = "icon_40")
  @Override
  public String getIcon40() {
    return icon40;
  }

  @Json(name = "icon_70")
  @Override
  public String getIcon70() {
    return icon70;
  }

  @Override
  public String toString() {
    return "Trophy{"
        + "description=" + description + ", "
        + "fullName=" + fullName + ", "
        + "url=" + url + ", "
        + "id=" + id + ", "
        + "icon40=" + icon40 + ", "
        + "icon70=" + icon70
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Trophy) {
      Trophy that = (Trophy) o;
      return (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.fullName.equals(that.getFullName()))
           && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
           && (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
           && (this.icon40.equals(that.getIcon40()))
           && (this.icon70.equals(that.getIcon70()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= fullName.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= icon40.hashCode();
    h$ *= 1000003;
    h$ ^= icon70.hashCode();
    return h$;
  }
}
