// Stand-in for the Reddit client library's model WikiPage (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.UnixTime;

public abstract class WikiPage {

  public abstract boolean getMayRevise();
  @UnixTime
  public abstract Date getRevisionDate();
  @Enveloped
  public abstract Account getRevionBy();
  public abstract String getContent();

  public static JsonAdapter<WikiPage> jsonAdapter(Moshi moshi) {
    return new AutoValue_WikiPage.MoshiJsonAdapter(moshi);
  }
}
