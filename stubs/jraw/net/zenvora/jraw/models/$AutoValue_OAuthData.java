// Stand-in for the Reddit client library's generated value class of OAuthData.
package net.zenvora.jraw.models;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;

/**
 * This stub makes the class, its constructor and its fields public, unlike AutoValue, which
 * generates this abstract class and its constructor package-private and its fields private.
 */
public abstract class $AutoValue_OAuthData extends OAuthData {

  public final String accessToken;

  public final List<String> scopes;

  public final String refreshToken;

  public final Date expiration;

  public $AutoValue_OAuthData(
      String accessToken,
      List<String> scopes,
      String refreshToken,
      Date expiration) {
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    if (scopes == null) {
      throw new NullPointerException("Null scopes");
    }
    this.scopes = scopes;
    this.refreshToken = refreshToken;
    if (expiration == null) {
      throw new NullPointerException("Null expiration");
    }
    this.expiration = expiration;
  }

  @Override
  public String getAccessToken() {
    return accessToken;
  }

  @Override
  public List<String> getScopes() {
    return scopes;
  }

  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @UnixTime
  @Override
  public Date getExpiration() {
    return expiration;
  }

  @Override
  public String toString() {
    return "OAuthData{"
        + "accessToken=" + accessToken + ", "
        + "scopes=" + scopes + ", "
        + "refreshToken=" + refreshToken + ", "
        + "expiration=" + expiration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OAuthData) {
      OAuthData that = (OAuthData) o;
      return (this.accessToken.equals(that.getAccessToken()))
           && (this.scopes.equals(that.getScopes()))
           && (this.refreshToken == null ? that.getRefreshToken() == null : this.refreshToken.equals(that.getRefreshToken()))
           && (this.expiration.equals(that.getExpiration()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= accessToken.hashCode();
    h$ *= 1000003;
    h$ ^= scopes.hashCode();
    h$ *= 1000003;
    h$ ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    h$ *= 1000003;
    h$ ^= expiration.hashCode();
    return h$;
  }
}
