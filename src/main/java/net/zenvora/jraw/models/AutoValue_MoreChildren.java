/*
 * Converts a JSON object with name, id, parent_id and children keys to and from MoreChildren
 * values through Moshi, and provides the concrete subclass that fromJson creates. The adapter
 * fetches its four delegates once, then reads keys in any order and writes them in a fixed order.
 */
package net.zenvora.jraw.models;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class AutoValue_MoreChildren extends $AutoValue_MoreChildren {

    /**
     * Parameter order must match the call in fromJson, since the three Strings can be swapped
     * without a compile error.
     */
    public AutoValue_MoreChildren(
        final String fullName,
        final String id,
        final String parentFullName,
        final List<String> childrenIds) {
        super(fullName, id, parentFullName, childrenIds);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<MoreChildren> {
        public final JsonAdapter<String> fullNameAdapter;
        public final JsonAdapter<String> idAdapter;
        public final JsonAdapter<String> parentFullNameAdapter;
        public final JsonAdapter<List<String>> childrenIdsAdapter;
        /**
         * Index i here is case i in fromJson; for example, parent_id at index 2 fills
         * parentFullName.
         */
        public static final String[] NAMES = {
                "name",
                "id",
                "parent_id",
                "children"
        };
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public MoshiJsonAdapter(Moshi moshi) {
            this.fullNameAdapter = adapter(moshi, String.class);
            this.idAdapter = adapter(moshi, String.class);
            this.parentFullNameAdapter = adapter(moshi, String.class);
            // The list delegate is requested for a List type parameterized with String, so each
            // child id is read as a String.
            this.childrenIdsAdapter = adapter(moshi, InstantApps.newParameterizedType(List.class, String.class));
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        @Override
        public MoreChildren fromJson(JsonReader reader) throws IOException {
            // Any absent key leaves its value null; nothing here checks for that before the
            // constructor is called.
            reader.beginObject();
            String fullName = null;
            String id = null;
            String parentFullName = null;
            List<String> childrenIds = null;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        fullName = this.fullNameAdapter.fromJson(reader);
                        break;
                    case 1:
                        id = this.idAdapter.fromJson(reader);
                        break;
                    case 2:
                        parentFullName = this.parentFullNameAdapter.fromJson(reader);
                        break;
                    case 3:
                        childrenIds = this.childrenIdsAdapter.fromJson(reader);
                        break;
                    // An unmatched key comes back as -1 without being consumed, so the name is
                    // read and its value skipped.
                    default:
                        reader.nextName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_MoreChildren(
                fullName,
                id,
                parentFullName,
                childrenIds
            );
        }

        @Override
        public void toJson(JsonWriter writer, MoreChildren object) throws IOException {
            // All four keys are always written and none has a null check, so a null property is
            // handed to its delegate as is.
            writer.beginObject();
            writer.name("name");
            this.fullNameAdapter.toJson(writer, object.getFullName());
            writer.name("id");
            this.idAdapter.toJson(writer, object.getId());
            writer.name("parent_id");
            this.parentFullNameAdapter.toJson(writer, object.getParentFullName());
            writer.name("children");
            this.childrenIdsAdapter.toJson(writer, object.getChildrenIds());
            writer.endObject();
        }
    }
}
