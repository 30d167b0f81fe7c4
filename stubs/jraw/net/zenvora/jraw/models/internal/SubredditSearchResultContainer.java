// Stand-in for the Reddit client library's model SubredditSearchResultContainer (getters of its generated value class).
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import net.zenvora.jraw.models.SubredditSearchResult;

public abstract class SubredditSearchResultContainer {

  public abstract List<SubredditSearchResult> getSubreddits();

  public static JsonAdapter<SubredditSearchResultContainer> jsonAdapter(Moshi moshi) {
    return new AutoValue_SubredditSearchResultContainer.MoshiJsonAdapter(moshi);
  }
}
