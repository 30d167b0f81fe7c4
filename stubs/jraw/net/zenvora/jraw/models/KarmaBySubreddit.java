// Stand-in for the Reddit client library's model KarmaBySubreddit (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public abstract class KarmaBySubreddit {

  public abstract String getSubreddit();
  public abstract int getCommentKarma();
  public abstract int getLinkKarma();

  public static JsonAdapter<KarmaBySubreddit> jsonAdapter(Moshi moshi) {
    return new AutoValue_KarmaBySubreddit.MoshiJsonAdapter(moshi);
  }
}
