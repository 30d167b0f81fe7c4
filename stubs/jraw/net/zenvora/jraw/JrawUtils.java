// Stand-in for the Reddit client library's JrawUtils: the one Moshi that the library and the app share.
package net.zenvora.jraw;

import com.squareup.moshi.Moshi;

import java.util.Date;

import net.zenvora.jraw.databind.AutoValueMoshi_ModelAdapterFactory;
import net.zenvora.jraw.databind.EnvelopedAdapterFactory;
import net.zenvora.jraw.databind.UnixTime;
import net.zenvora.jraw.databind.UnixTimeAdapter;
import net.zenvora.jraw.models.DistinguishedStatus;
import net.zenvora.jraw.models.LiveWebSocketUpdate;
import net.zenvora.jraw.models.VoteDirection;

public final class JrawUtils {

  /** The models' adapters, @Enveloped and @UnixTime values, and the enums Reddit writes its own way. */
  public static final Moshi moshi = new Moshi.Builder()
      .add(new AutoValueMoshi_ModelAdapterFactory())
      .add(new EnvelopedAdapterFactory())
      .add(Date.class, UnixTime.class, new UnixTimeAdapter())
      .add(VoteDirection.class, VoteDirection.jsonAdapter())
      .add(DistinguishedStatus.class, DistinguishedStatus.jsonAdapter())
      .add((type, annotations, m) ->
          type == LiveWebSocketUpdate.class && annotations.isEmpty() ? LiveWebSocketUpdate.jsonAdapter(m) : null)
      .build();

  private JrawUtils() {
  }
}
