// Stand-in for the Reddit client library's generated value class of Multireddit.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;
import net.zenvora.jraw.models.internal.SubredditElement;

/**
 * This stub makes the class, its constructor and all its fields public, unlike AutoValue, which
 * generates this abstract class and its constructor package-private and its fields private.
 */
public abstract class $AutoValue_Multireddit extends Multireddit {

  public final boolean editable;

  public final String copiedFrom;

  public final Date created;

  public final String codeName;

  public final String description;

  public final String displayName;

  public final String iconName;

  public final String keyColor;

  public final String iconUrl;

  public final String path;

  public final List<SubredditElement> subredditElements;

  public final String visibility;

  public final String weightingScheme;

  public $AutoValue_Multireddit(
      boolean editable,
      String copiedFrom,
      Date created,
      String codeName,
      String description,
      String displayName,
      String iconName,
      String keyColor,
      String iconUrl,
      String path,
      List<SubredditElement> subredditElements,
      String visibility,
      String weightingScheme) {
    this.editable = editable;
    this.copiedFrom = copiedFrom;
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    if (codeName == null) {
      throw new NullPointerException("Null codeName");
    }
    this.codeName = codeName;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (displayName == null) {
      throw new NullPointerException("Null displayName");
    }
    this.displayName = displayName;
    if (iconName == null) {
      throw new NullPointerException("Null iconName");
    }
    this.iconName = iconName;
    if (keyColor == null) {
      throw new NullPointerException("Null keyColor");
    }
    this.keyColor = keyColor;
    this.iconUrl = iconUrl;
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    if (subredditElements == null) {
      throw new NullPointerException("Null subredditElements");
    }
    this.subredditElements = subredditElements;
    if (visibility == null) {
      throw new NullPointerException("Null visibility");
    }
    this.visibility = visibility;
    if (weightingScheme == null) {
      throw new NullPointerException("Null weightingScheme");
    }
    this.weightingScheme = weightingScheme;
  }

  @Json(name = "can_edit")
  @Override
  public boolean isEditable() {
    return editable;
  }

  @Json(name = "copied_from")
  @Override
  public String getCopiedFrom() {
    return copiedFrom;
  }

  @Json(name = "created_utc")
  @UnixTime
  @Override
  public Date getCreated() {
    return created;
  }

  @Json(name = "name")
  @Override
  public String getCodeName() {
    return codeName;
  }

  @Json(name = "description_md")
  @Override
  public String getDescription() {
    return description;
  }

  @Json(name = "display_name")
  @Override
  public String getDisplayName() {
    return displayName;
  }

  @Json(name = "icon_name")
  @Override
  public String getIconName() {
    return iconName;
  }

  @Json(name = "key_color")
  @Override
  public String getKeyColor() {
    return keyColor;
  }

  @Json(name = "icon_url")
  @Override
  public String getIconUrl() {
    return iconUrl;
  }

  @Override
  public String getPath() {
    return path;
  }

  @Json(name = "subreddits")
  @Override
  public List<SubredditElement> getSubredditElements() {
    return subredditElements;
  }

  @Override
  public String getVisibility() {
    return visibility;
  }

  @Json(name = "weighting_scheme")
  @Override
  public String getWeightingScheme() {
    return weightingScheme;
  }

  @Override
  public String toString() {
    return "Multireddit{"
        + "editable=" + editable + ", "
        + "copiedFrom=" + copiedFrom + ", "
        + "created=" + created + ", "
        + "codeName=" + codeName + ", "
        + "description=" + description + ", "
        + "displayName=" + displayName + ", "
        + "iconName=" + iconName + ", "
        + "keyColor=" + keyColor + ", "
        + "iconUrl=" + iconUrl + ", "
        + "path=" + path + ", "
        + "subredditElements=" + subredditElements + ", "
        + "visibility=" + visibility + ", "
        + "weightingScheme=" + weightingScheme
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Multireddit) {
      Multireddit that = (Multireddit) o;
      return (this.editable == that.isEditable())
           && (this.copiedFrom == null ? that.getCopiedFrom() == null : this.copiedFrom.equals(that.getCopiedFrom()))
           && (this.created.equals(that.getCreated()))
           && (this.codeName.equals(that.getCodeName()))
           && (this.description.equals(that.getDescription()))
           && (this.displayName.equals(that.getDisplayName()))
           && (this.iconName.equals(that.getIconName()))
           && (this.keyColor.equals(that.getKeyColor()))
           && (this.iconUrl == null ? that.getIconUrl() == null : this.iconUrl.equals(that.getIconUrl()))
           && (this.path.equals(that.getPath()))
           && (this.subredditElements.equals(that.getSubredditElements()))
           && (this.visibility.equals(that.getVisibility()))
           && (this.weightingScheme.equals(that.getWeightingScheme()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= editable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (copiedFrom == null) ? 0 : copiedFrom.hashCode();
    h$ *= 1000003;
    h$ ^= created.hashCode();
    h$ *= 1000003;
    h$ ^= codeName.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= displayName.hashCode();
    h$ *= 1000003;
    h$ ^= iconName.hashCode();
    h$ *= 1000003;
    h$ ^= keyColor.hashCode();
    h$ *= 1000003;
    h$ ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
    h$ *= 1000003;
    h$ ^= path.hashCode();
    h$ *= 1000003;
    h$ ^= subredditElements.hashCode();
    h$ *= 1000003;
    h$ ^= visibility.hashCode();
    h$ *= 1000003;
    h$ ^= weightingScheme.hashCode();
    return h$;
  }
}
