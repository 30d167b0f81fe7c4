// Stand-in for the Reddit client library's generated value class of MultiredditPatch.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.List;

import net.zenvora.jraw.models.internal.SubredditElement;

/**
 * This stub makes the class, its constructor and its fields public, unlike AutoValue, which
 * generates this abstract class and its constructor package-private and its fields private.
 */
public abstract class $AutoValue_MultiredditPatch extends MultiredditPatch {

  public final String description;

  public final String displayName;

  public final String iconName;

  public final String keyColor;

  public final List<SubredditElement> subreddits;

  public final String visibility;

  public final String weightingScheme;

  public $AutoValue_MultiredditPatch(
      String description,
      String displayName,
      String iconName,
      String keyColor,
      List<SubredditElement> subreddits,
      String visibility,
      String weightingScheme) {
    this.description = description;
    this.displayName = displayName;
    this.iconName = iconName;
    this.keyColor = keyColor;
    this.subreddits = subreddits;
    this.visibility = visibility;
    this.weightingScheme = weightingScheme;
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

  @Override
  public List<SubredditElement> getSubreddits() {
    return subreddits;
  }

  @Override
  public String getVisibility() {
    return visibility;
  }

  @Override
  public String getWeightingScheme() {
    return weightingScheme;
  }

  @Override
  public String toString() {
    return "MultiredditPatch{"
        + "description=" + description + ", "
        + "displayName=" + displayName + ", "
        + "iconName=" + iconName + ", "
        + "keyColor=" + keyColor + ", "
        + "subreddits=" + subreddits + ", "
        + "visibility=" + visibility + ", "
        + "weightingScheme=" + weightingScheme
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MultiredditPatch) {
      MultiredditPatch that = (MultiredditPatch) o;
      return (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.displayName == null ? that.getDisplayName() == null : this.displayName.equals(that.getDisplayName()))
           && (this.iconName == null ? that.getIconName() == null : this.iconName.equals(that.getIconName()))
           && (this.keyColor == null ? that.getKeyColor() == null : this.keyColor.equals(that.getKeyColor()))
           && (this.subreddits == null ? that.getSubreddits() == null : this.subreddits.equals(that.getSubreddits()))
           && (this.visibility == null ? that.getVisibility() == null : this.visibility.equals(that.getVisibility()))
           && (this.weightingScheme == null ? that.getWeightingScheme() == null : this.weightingScheme.equals(that.getWeightingScheme()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (displayName == null) ? 0 : displayName.hashCode();
    h$ *= 1000003;
    h$ ^= (iconName == null) ? 0 : iconName.hashCode();
    h$ *= 1000003;
    h$ ^= (keyColor == null) ? 0 : keyColor.hashCode();
    h$ *= 1000003;
    h$ ^= (subreddits == null) ? 0 : subreddits.hashCode();
    h$ *= 1000003;
    h$ ^= (visibility == null) ? 0 : visibility.hashCode();
    h$ *= 1000003;
    h$ ^= (weightingScheme == null) ? 0 : weightingScheme.hashCode();
    return h$;
  }
}
