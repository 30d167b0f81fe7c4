/*
 * Converts Ruleset to and from a JSON object whose rules key holds a list of SubredditRule and
 * whose site_rules key holds a list of strings. The nested adapter builds both list adapters from
 * Moshi, using list types made by InstantApps.newParameterizedType. fromJson streams keys into
 * local variables, and toJson writes both keys in a fixed order. The JSON names differ from the
 * accessors: rules maps to getSubredditRules and site_rules to getSiteRules.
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

public final class AutoValue_Ruleset extends $AutoValue_Ruleset {

    public AutoValue_Ruleset(
            final List<SubredditRule> subredditRules,
            final List<String> siteRules) {
        super(subredditRules, siteRules);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<Ruleset> {

        /**
         * Index 0 is rules and index 1 is site_rules; the switch cases in fromJson rely on this
         * order.
         */
        public static final String[] NAMES = {
                "rules",
                "site_rules"
        };
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public final JsonAdapter<List<SubredditRule>> subredditRulesAdapter;
        public final JsonAdapter<List<String>> siteRulesAdapter;

        public MoshiJsonAdapter(final Moshi moshi) {
            // The element adapter for SubredditRule comes from this same Moshi instance, so rule
            // objects are decoded by whatever adapter that instance has registered for them.
            subredditRulesAdapter = adapter(moshi,
                    InstantApps.newParameterizedType(List.class, SubredditRule.class));
            siteRulesAdapter = adapter(moshi,
                    InstantApps.newParameterizedType(List.class, String.class));
        }

        private JsonAdapter adapter(final Moshi moshi, final Type type) {
            return moshi.adapter(type);
        }

        @Override public Ruleset fromJson(final JsonReader reader) throws IOException {
            reader.beginObject();
            List<SubredditRule> subredditRules = null;
            List<String> siteRules = null;
            while (reader.hasNext()) {
                final int nameIndex = reader.selectName(OPTIONS);
                // Unknown keys are consumed with nextName and their values skipped, so extra
                // fields in the input are ignored.
                if (nameIndex == -1) {
                    reader.nextName();
                    reader.skipValue();
                    continue;
                }
                switch (nameIndex) {
                    case 0:
                        subredditRules = subredditRulesAdapter.fromJson(reader);
                        break;
                    case 1:
                        siteRules = siteRulesAdapter.fromJson(reader);
                        break;
                }
            }
            reader.endObject();
            // A key missing from the input leaves its list null in the built Ruleset.
            return new AutoValue_Ruleset(subredditRules, siteRules);
        }

        @Override public void toJson(final JsonWriter writer, final Ruleset value)
                throws IOException {
            writer.beginObject();
            // Both keys are always written, and the list values go straight to the list adapters,
            // with no null check here as there is for optional fields in the other adapters.
            writer.name("rules");
            subredditRulesAdapter.toJson(writer, value.getSubredditRules());
            writer.name("site_rules");
            siteRulesAdapter.toJson(writer, value.getSiteRules());
            writer.endObject();
        }
    }
}
