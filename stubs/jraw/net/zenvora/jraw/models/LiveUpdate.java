// Stand-in for the Reddit client library's model LiveUpdate (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;

public abstract class LiveUpdate {

  public abstract String getId();
  public abstract String getAuthor();
  public abstract String getBody();
  @UnixTime
  public abstract Date getCreated();
  public abstract String getFullName();
  public abstract List<LiveUpdate.Embed> getEmbeds();
  public abstract boolean isStricken();

  public static JsonAdapter<LiveUpdate> jsonAdapter(Moshi moshi) {
    return new AutoValue_LiveUpdate.MoshiJsonAdapter(moshi);
  }

  public abstract static class Embed {

    public abstract String getUrl();
    public abstract Integer getWidth();
    public abstract Integer getHeight();

    public static JsonAdapter<LiveUpdate.Embed> jsonAdapter(Moshi moshi) {
      return new AutoValue_LiveUpdate_Embed.MoshiJsonAdapter(moshi);
    }
  }
}
