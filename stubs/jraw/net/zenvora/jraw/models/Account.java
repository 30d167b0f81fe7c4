// Stand-in for the Reddit client library's model Account (getters of its generated value class).
package net.zenvora.jraw.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

public abstract class Account {

  public abstract int getCommentKarma();
  @UnixTime
  public abstract Date getCreated();
  public abstract boolean isFriend();
  public abstract boolean isModerator();
  public abstract boolean isGoldMember();
  public abstract boolean getHasSubscribed();
  public abstract Boolean getHasVerifiedEmail();
  public abstract int getLinkKarma();
  public abstract String getName();

  public static JsonAdapter<Account> jsonAdapter(Moshi moshi) {
    return new AutoValue_Account.MoshiJsonAdapter(moshi);
  }
}
