/*
 * Holds a submission preview as a required list of ImageSet values plus an enabled flag. The
 * constructor rejects a null list but stores it uncopied, and equals and hashCode cover both
 * fields.
 */
package net.zenvora.jraw.models;

import java.util.List;

public abstract class $AutoValue_SubmissionPreview extends SubmissionPreview {

  public final List<SubmissionPreview.ImageSet> images;

  public final boolean enabled;

  public $AutoValue_SubmissionPreview(
      List<SubmissionPreview.ImageSet> images,
      boolean enabled) {
    if (images == null) {
      throw new NullPointerException("Null images");
    }
    this.images = images;
    this.enabled = enabled;
  }

  @Override
  public List<SubmissionPreview.ImageSet> getImages() {
    return images;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public String toString() {
    return "SubmissionPreview{"
        + "images=" + images + ", "
        + "enabled=" + enabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubmissionPreview) {
      SubmissionPreview that = (SubmissionPreview) o;
      return (this.images.equals(that.getImages()))
           && (this.enabled == that.isEnabled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // An empty list hashes to 1, so an empty, enabled preview goes 1000003, then 1000002, then
    // -722379962, and XORing 1231 ends it at -722378871.
    int h = 1;
    h *= 1000003;
    h ^= this.images.hashCode();
    h *= 1000003;
    h ^= this.enabled ? 1231 : 1237;
    return h;
  }

}
