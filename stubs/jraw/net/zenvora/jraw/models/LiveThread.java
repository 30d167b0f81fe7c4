// Stand-in for the Reddit client library's model LiveThread (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

public abstract class LiveThread {

  public abstract String getId();
  @UnixTime
  public abstract Date getCreated();
  public abstract String getDescription();
  public abstract String getFullName();
  public abstract boolean isNsfw();
  public abstract String getState();
  public abstract String getTitle();
  public abstract Integer getViewerCount();
  public abstract Boolean getViewerCountFuzzed();
  public abstract String getWebsocketUrl();
  public abstract String getResources();

  public static JsonAdapter<LiveThread> jsonAdapter(Moshi moshi) {
    return new AutoValue_LiveThread.MoshiJsonAdapter(moshi);
  }
}
