/*
 * Reads and writes a listing object with an after cursor and a children array, where the element
 * type is chosen at run time rather than fixed in the class. The caller constructs the adapter
 * with a Type array whose first entry is the element type. The constructor builds the List type
 * from it and resolves the children adapter. fromJson then fills an AutoValue_NonEnvelopedListing
 * of T.
 */
package net.zenvora.jraw.models.internal;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class AutoValue_NonEnvelopedListing<T> extends $AutoValue_NonEnvelopedListing<T> {

  public AutoValue_NonEnvelopedListing(
      String nextName,
      List<T> children) {
    super(nextName, children);
  }

  /**
   * The T here is not checked against the Type passed in; the unchecked casts rely on the caller
   * supplying types[0] that matches T.
   */
  public static final class MoshiJsonAdapter<T> extends JsonAdapter<NonEnvelopedListing<T>> {

    /**
     * The JSON key after feeds the nextName property, at index 0, and children sits at index 1.
     */
    public static final String[] NAMES = new String[] { "after", "children" };
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    public final JsonAdapter<String> nextNameAdapter;
    public final JsonAdapter<List<T>> childrenAdapter;

    @SuppressWarnings("unchecked")
    public MoshiJsonAdapter(Moshi moshi, Type[] types) {
      this.nextNameAdapter = adapter(moshi, String.class);
      this.childrenAdapter = adapter(moshi, InstantApps.newParameterizedType(List.class, types[0]));
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public NonEnvelopedListing<T> fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String nextName = null;
      List<T> children = null;

      // Both keys are optional: a missing after leaves nextName null, and a missing children
      // leaves the list null, not empty.
      while (reader.hasNext()) {
        int index = reader.selectName(OPTIONS);
        switch (index) {
          // Unknown names stay unread after selectName returns -1, so nextName and skipValue
          // remove the name and its value together.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
          case 0:
            nextName = nextNameAdapter.fromJson(reader);
            break;
          case 1:
            children = childrenAdapter.fromJson(reader);
            break;
          // Not reached, since selectName returns only -1, 0 or 1.
          default:
        }
      }
      reader.endObject();

      return new AutoValue_NonEnvelopedListing<T>(nextName, children);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toJson(JsonWriter writer, NonEnvelopedListing<T> object) throws IOException {
      writer.beginObject();
      // Both after and children are always emitted. A null cursor is passed to the String adapter
      // rather than omitted.
      writer.name("after");
      nextNameAdapter.toJson(writer, object.getNextName());
      writer.name("children");
      childrenAdapter.toJson(writer, object.getChildren());
      writer.endObject();
    }
  }
}
