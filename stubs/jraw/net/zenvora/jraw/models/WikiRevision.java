// Stand-in for the Reddit client library's model WikiRevision (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.UnixTime;

public abstract class WikiRevision {

  @UnixTime
  public abstract Date getTimestamp();
  public abstract String getReason();
  @Enveloped
  public abstract Account getAuthor();
  public abstract String getPage();
  public abstract String getId();

  public static JsonAdapter<WikiRevision> jsonAdapter(Moshi moshi) {
    return new AutoValue_WikiRevision.MoshiJsonAdapter(moshi);
  }
}
