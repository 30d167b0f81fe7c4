// Stand-in for the Reddit client library's generated value class of PersistedAuthData.
package net.zenvora.jraw.models;


/**
 * Class, constructor and fields are public in this stub; AutoValue makes the first two
 * package-private and the fields private.
 */
public abstract class $AutoValue_PersistedAuthData extends PersistedAuthData {

  public final OAuthData latest;

  public final String refreshToken;

  public $AutoValue_PersistedAuthData(
      OAuthData latest,
      String refreshToken) {
    this.latest = latest;
    this.refreshToken = refreshToken;
  }

  @Override
  public OAuthData getLatest() {
    return latest;
  }

  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    return "PersistedAuthData{"
        + "latest=" + latest + ", "
        + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersistedAuthData) {
      PersistedAuthData that = (PersistedAuthData) o;
      return (this.latest == null ? that.getLatest() == null : this.latest.equals(that.getLatest()))
           && (this.refreshToken == null ? that.getRefreshToken() == null : this.refreshToken.equals(that.getRefreshToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (latest == null) ? 0 : latest.hashCode();
    h$ *= 1000003;
    h$ ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    return h$;
  }
}
