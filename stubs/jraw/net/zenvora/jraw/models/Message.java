// Stand-in for the Reddit client library's model Message (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.UnixTime;

public abstract class Message {

  public abstract DistinguishedStatus getDistinguished();
  public abstract String getId();
  public abstract int getScore();
  public abstract String getFirstMessage();
  public abstract String getAuthor();
  public abstract String getBody();
  public abstract String getContext();
  @Enveloped
  public abstract Listing<Message> getReplies();
  @UnixTime
  public abstract Date getCreated();
  public abstract String getDest();
  public abstract String getFullName();
  public abstract boolean isComment();
  public abstract boolean isUnread();
  public abstract Integer getNumComments();
  public abstract String getParentId();
  public abstract String getSubject();
  public abstract String getSubreddit();
  public abstract VoteDirection getVote();

  public static JsonAdapter<Message> jsonAdapter(Moshi moshi) {
    return new AutoValue_Message.MoshiJsonAdapter(moshi);
  }
}
