/*
 * Parses a token response with access_token, expires_in, scope and refresh_token into an
 * AutoValue_OAuthDataJson, and writes one back. Of the four values, only refresh_token is treated
 * as optional on both sides. Its adapter accepts a JSON null, and toJson omits the key when there
 * is no refresh token. expires_in is carried as a primitive long, which gives it a default rather
 * than null when absent.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class AutoValue_OAuthDataJson extends $AutoValue_OAuthDataJson {

  public AutoValue_OAuthDataJson(
      String accessToken,
      long expiresIn,
      String scopeList,
      String refreshToken) {
    super(accessToken, expiresIn, scopeList, refreshToken);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<OAuthDataJson> {

    /**
     * Index order is access_token 0, expires_in 1, scope 2 and refresh_token 3. Note the JSON name
     * scope feeds the property scopeList.
     */
    public static final String[] NAMES = new String[] { "access_token", "expires_in", "scope", "refresh_token" };
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> accessTokenAdapter;
    public final JsonAdapter<Long> expiresInAdapter;
    public final JsonAdapter<String> scopeListAdapter;
    public final JsonAdapter<String> refreshTokenAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.accessTokenAdapter = adapter(moshi, String.class);
      // The adapter is requested for the primitive long.class and stored as JsonAdapter of Long,
      // so each read returns a boxed Long that is unboxed into expiresIn.
      this.expiresInAdapter = adapter(moshi, long.class);
      this.scopeListAdapter = adapter(moshi, String.class);
      // Only the refresh token adapter is wrapped in nullSafe, so "refresh_token": null reads as a
      // Java null.
      this.refreshTokenAdapter = adapter(moshi, String.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public OAuthDataJson fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String accessToken = null;
      // The primitive starts at 0, so a response without expires_in yields expiresIn 0 rather than
      // failing. For example, {"access_token":"a","scope":"s"} builds a value with expiresIn 0 and
      // a null refreshToken.
      long expiresIn = 0L;
      String scopeList = null;
      String refreshToken = null;

      // Unmatched keys are skipped, and a repeated key keeps its last value.
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        switch (index) {
          // selectName has not consumed the unknown name, so nextName reads it before skipValue
          // discards the value.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
          case 0:
            accessToken = accessTokenAdapter.fromJson(reader);
            break;
          case 1:
            // The Long returned by the adapter is unboxed on assignment. A number too large for a
            // long is rejected by the reader rather than wrapped.
            expiresIn = expiresInAdapter.fromJson(reader);
            break;
          case 2:
            scopeList = scopeListAdapter.fromJson(reader);
            break;
          case 3:
            refreshToken = refreshTokenAdapter.fromJson(reader);
            break;
          default:
        }
      }
      reader.endObject();

      return new AutoValue_OAuthDataJson(accessToken, expiresIn, scopeList, refreshToken);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toJson(JsonWriter writer, OAuthDataJson object) throws IOException {
      writer.beginObject();
      writer.name("access_token");
      accessTokenAdapter.toJson(writer, object.getAccessToken());
      // access_token, expires_in and scope are always written; expires_in is boxed from the
      // getter's value before being handed to the adapter.
      writer.name("expires_in");
      expiresInAdapter.toJson(writer, object.getExpiresIn());
      writer.name("scope");
      scopeListAdapter.toJson(writer, object.getScopeList());
      String refreshTokenValue = object.getRefreshToken();
      // The refresh_token key is written only when a token exists. Output without one therefore
      // has three keys, and reading it back gives a null refreshToken again.
      if (refreshTokenValue != null) {
        writer.name("refresh_token");
        refreshTokenAdapter.toJson(writer, refreshTokenValue);
      }
      writer.endObject();
    }
  }
}
