// Stand-in for the Reddit client library's adapters of @Enveloped values: Reddit's {"kind": …, "data": …}.
package net.zenvora.jraw.databind;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.zenvora.jraw.models.Account;
import net.zenvora.jraw.models.AutoValue_Listing;
import net.zenvora.jraw.models.Comment;
import net.zenvora.jraw.models.Listing;
import net.zenvora.jraw.models.LiveUpdate;
import net.zenvora.jraw.models.Message;
import net.zenvora.jraw.models.MoreChildren;
import net.zenvora.jraw.models.Submission;
import net.zenvora.jraw.models.Subreddit;
import net.zenvora.jraw.models.Trophy;
import net.zenvora.jraw.models.internal.AutoValue_RedditModelEnvelope;
import net.zenvora.jraw.models.internal.RedditModelEnvelope;

/** An @Enveloped List holds enveloped items; any other @Enveloped value is one envelope. */
public final class EnvelopedAdapterFactory implements JsonAdapter.Factory {

  /** The classes of Reddit's kinds, for reading a subtype of the type asked for and for writing. */
  private static final Map<String, Class<?>> KINDS = new LinkedHashMap<>();

  static {
    KINDS.put("t1", Comment.class);
    KINDS.put("t2", Account.class);
    KINDS.put("t3", Submission.class);
    KINDS.put("t4", Message.class);
    KINDS.put("t5", Subreddit.class);
    KINDS.put("t6", Trophy.class);
    KINDS.put("more", MoreChildren.class);
    KINDS.put("Listing", Listing.class);
    KINDS.put("LiveUpdate", LiveUpdate.class);
  }

  @Override
  public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
    if (Types.nextAnnotations(annotations, Enveloped.class) == null) return null;
    if (Types.getRawType(type) == List.class) {
      return new ListAdapter<>(moshi.adapter(Types.collectionElementType(type, List.class), Enveloped.class));
    }
    return new EnvelopeAdapter(moshi, type);
  }

  private static final class ListAdapter<T> extends JsonAdapter<List<T>> {
    private final JsonAdapter<T> item;

    ListAdapter(JsonAdapter<T> item) {
      this.item = item;
    }

    @Override
    public List<T> fromJson(JsonReader reader) throws IOException {
      List<T> list = new ArrayList<>();
      reader.beginArray();
      while (reader.hasNext()) list.add(item.fromJson(reader));
      reader.endArray();
      return list;
    }

    @Override
    public void toJson(JsonWriter writer, List<T> value) throws IOException {
      writer.beginArray();
      for (T t : value) item.toJson(writer, t);
      writer.endArray();
    }
  }

  private static final class EnvelopeAdapter extends JsonAdapter<Object> {
    private final Moshi moshi;
    private final Type type;
    private final Class<?> raw;

    EnvelopeAdapter(Moshi moshi, Type type) {
      this.moshi = moshi;
      this.type = type;
      this.raw = Types.getRawType(type);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
      if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();
      if (reader.peek() == JsonReader.Token.STRING) {
        // Reddit sends "" for a comment without replies.
        reader.nextString();
        return raw == Listing.class ? new AutoValue_Listing<>(null, Collections.emptyList()) : null;
      }
      return envelope(KINDS.get(kind(reader.peekJson()))).fromJson(reader).getData();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      for (Map.Entry<String, Class<?>> kind : KINDS.entrySet()) {
        if (kind.getValue().isInstance(value)) {
          envelope(kind.getValue()).toJson(writer, new AutoValue_RedditModelEnvelope<>(kind.getKey(), value));
          return;
        }
      }
      throw new JsonDataException("No kind for " + value.getClass());
    }

    private static String kind(JsonReader peek) throws IOException {
      peek.beginObject();
      while (peek.hasNext()) {
        if (peek.nextName().equals("kind")) return peek.nextString();
        peek.skipValue();
      }
      return null;
    }

    /** The kind's class where it is a subtype of the type asked for, else that type, is the type of data. */
    private JsonAdapter<RedditModelEnvelope<Object>> envelope(Class<?> kindClass) {
      Type data = kindClass != null && kindClass != raw && raw.isAssignableFrom(kindClass) ? kindClass : type;
      return moshi.adapter(InstantApps.newParameterizedType(RedditModelEnvelope.class, data));
    }
  }
}
