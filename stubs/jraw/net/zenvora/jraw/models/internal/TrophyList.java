// Stand-in for the Reddit client library's model TrophyList (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.models.Trophy;

public abstract class TrophyList {

  @Enveloped
  public abstract List<Trophy> getTrophies();

  public static JsonAdapter<TrophyList> jsonAdapter(Moshi moshi) {
    return new AutoValue_TrophyList.MoshiJsonAdapter(moshi);
  }
}
