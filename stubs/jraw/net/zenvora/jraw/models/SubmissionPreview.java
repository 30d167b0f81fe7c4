// Stand-in for the Reddit client library's model SubmissionPreview (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

public abstract class SubmissionPreview {

  public abstract List<SubmissionPreview.ImageSet> getImages();
  public abstract boolean isEnabled();

  public static JsonAdapter<SubmissionPreview> jsonAdapter(Moshi moshi) {
    return new AutoValue_SubmissionPreview.MoshiJsonAdapter(moshi);
  }

  public abstract static class ImageSet {

    public abstract SubmissionPreview.Variation getSource();
    public abstract List<SubmissionPreview.Variation> getResolutions();
    public abstract String getId();

    public static JsonAdapter<SubmissionPreview.ImageSet> jsonAdapter(Moshi moshi) {
      return new AutoValue_SubmissionPreview_ImageSet.MoshiJsonAdapter(moshi);
    }
  }

  public abstract static class Variation {

    public abstract String getUrl();
    public abstract int getWidth();
    public abstract int getHeight();

    public static JsonAdapter<SubmissionPreview.Variation> jsonAdapter(Moshi moshi) {
      return new AutoValue_SubmissionPreview_Variation.MoshiJsonAdapter(moshi);
    }
  }
}
