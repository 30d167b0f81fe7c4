/*
 * Holds the fields of an OAuth token reply: access token, expires_in, scope string and an optional
 * refresh token, each tied to its JSON key by @Json on the getter. Access token and scope are
 * required and checked in the constructor. expiresIn is a primitive long and cannot be null. The
 * refresh token may be null, so equals and hashCode guard it, and equality covers all four fields.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

public abstract class $AutoValue_OAuthDataJson extends OAuthDataJson {

  public final String accessToken;

  public final long expiresIn;

  public final String scopeList;

  public final String refreshToken;

  public $AutoValue_OAuthDataJson(
      String accessToken,
      long expiresIn,
      String scopeList,
      String refreshToken) {
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    this.expiresIn = expiresIn;
    if (scopeList == null) {
      throw new NullPointerException("Null scopeList");
    }
    this.scopeList = scopeList;
    // Left unchecked, so a reply without a refresh token is stored with null here.
    this.refreshToken = refreshToken;
  }

  @Json(name = "access_token")
  @Override
  public String getAccessToken() {
    return accessToken;
  }

  @Json(name = "expires_in")
  @Override
  public long getExpiresIn() {
    return expiresIn;
  }

  @Json(name = "scope")
  @Override
  public String getScopeList() {
    return scopeList;
  }

  @Json(name = "refresh_token")
  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    return "OAuthDataJson{"
        + "accessToken=" + accessToken + ", "
        + "expiresIn=" + expiresIn + ", "
        + "scopeList=" + scopeList + ", "
        + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OAuthDataJson) {
      OAuthDataJson that = (OAuthDataJson) o;
      return (this.accessToken.equals(that.getAccessToken()))
           && (this.expiresIn == that.getExpiresIn())
           && (this.scopeList.equals(that.getScopeList()))
           && (this.refreshToken == null ? that.getRefreshToken() == null : this.refreshToken.equals(that.getRefreshToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.accessToken.hashCode();
    h *= 1000003;
    // Folds the long into 32 bits the way Long.hashCode does, and the compound ^= narrows the
    // result to int. For expiresIn 3600 the high half is 0, so 3600 is XORed in.
    h ^= (this.expiresIn >>> 32) ^ this.expiresIn;
    h *= 1000003;
    h ^= this.scopeList.hashCode();
    h *= 1000003;
    h ^= (refreshToken == null) ? 0 : this.refreshToken.hashCode();
    return h;
  }

}
