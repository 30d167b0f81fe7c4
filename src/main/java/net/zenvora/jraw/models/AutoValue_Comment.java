/*
 * Converts between JSON objects and Comment values with Moshi. When MoshiJsonAdapter is built it
 * resolves one delegate adapter per property. fromJson then matches each incoming key to its
 * position in NAMES, decodes the value with the matching delegate into a local, and passes all 27
 * locals to the AutoValue_Comment constructor, which forwards them to its superclass. toJson walks
 * the same properties in the same order, writing each key and then delegating the value. The four
 * nullable properties are left out when null. The created, edited and replies properties get their
 * adapters from the getter's generic return type and qualifier annotations rather than from a
 * plain class.
 */
package net.zenvora.jraw.models;

import com.google.android.gms.common.wrappers.InstantApps;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Concrete Comment type whose own code is only a constructor that forwards its arguments, plus the
 * nested JSON adapter that builds instances of it.
 */
public final class AutoValue_Comment extends $AutoValue_Comment {

	/**
	 * Every delegate field is final and set once in the constructor, and parsing keeps its state
	 * in locals. So one instance holds no per-call state between fromJson and toJson calls.
	 */
	public static final class MoshiJsonAdapter extends JsonAdapter<Comment> {
        /**
         * The position of each key here is the number selectName returns, so it must stay aligned
         * with the case labels in fromJson. For example, "created_utc" sits at index 11, lands in
         * case 11 and is decoded by createdAdapter. toJson writes its own string literals, so a
         * new key has to be added in three places: here, as a new case in fromJson, and in toJson.
         */
        public static final String[] NAMES = new String[] {
            "gilded", 
            "id", 
            "score", 
            "saved", 
            "stickied", 
            "subreddit", 
            "archived", 
            "author", 
            "author_flair_text", 
            "can_gild", 
            "controversiality", 
            "created_utc", 
            "distinguished", 
            "edited", 
            "name", 
            "body", 
            "body_html", 
            "replies", 
            "parent_id", 
            "link_id", 
            "link_title", 
            "link_url", 
            "subreddit_id", 
            "subreddit_type", 
            "score_hidden", 
            "likes", 
            "gildings"
        };
        /**
         * Options pre-encodes the names once, so each selectName call matches keys against this
         * prepared set instead of the raw strings.
         */
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        /**
         * The Short, Integer and Boolean delegates come from Moshi's adapters for short.class,
         * int.class and boolean.class, and fromJson unboxes their results into primitive locals.
         */
        public final JsonAdapter<Short> gildedAdapter;
        public final JsonAdapter<String> idAdapter;
        public final JsonAdapter<Integer> scoreAdapter;
        public final JsonAdapter<Boolean> savedAdapter;
        public final JsonAdapter<Boolean> stickiedAdapter;
        public final JsonAdapter<String> subredditAdapter;
        public final JsonAdapter<Boolean> archivedAdapter;
        public final JsonAdapter<String> authorAdapter;
        public final JsonAdapter<String> authorFlairTextAdapter;
        public final JsonAdapter<Boolean> gildableAdapter;
        public final JsonAdapter<Integer> controversialityAdapter;
        public final JsonAdapter<Date> createdAdapter;
        public final JsonAdapter<DistinguishedStatus> distinguishedAdapter;
        public final JsonAdapter<Date> editedAdapter;
        public final JsonAdapter<String> fullNameAdapter;
        public final JsonAdapter<String> bodyAdapter;
        public final JsonAdapter<String> bodyHtmlAdapter;
        public final JsonAdapter<Listing<NestedIdentifiable>> repliesAdapter;
        public final JsonAdapter<String> parentFullNameAdapter;
        public final JsonAdapter<String> submissionFullNameAdapter;
        public final JsonAdapter<String> submissionTitleAdapter;
        public final JsonAdapter<String> urlAdapter;
        public final JsonAdapter<String> subredditFullNameAdapter;
        public final JsonAdapter<Subreddit.Access> subredditTypeAdapter;
        public final JsonAdapter<Boolean> scoreHiddenAdapter;
        public final JsonAdapter<VoteDirection> voteAdapter;
        public final JsonAdapter<Gildings> gildingsAdapter;

        /**
         * Resolving every delegate up front means a type Moshi cannot adapt fails when this
         * adapter is built, not on the first parse. The calls wrapped in nullSafe turn a JSON null
         * into null on reading and write null as JSON null, without handing it to the delegate.
         */
        public MoshiJsonAdapter(Moshi moshi) {
            this.gildedAdapter = adapter(moshi, short.class);
            this.idAdapter = adapter(moshi, String.class);
            this.scoreAdapter = adapter(moshi, int.class);
            this.savedAdapter = adapter(moshi, boolean.class);
            this.stickiedAdapter = adapter(moshi, boolean.class);
            this.subredditAdapter = adapter(moshi, String.class);
            this.archivedAdapter = adapter(moshi, boolean.class);
            this.authorAdapter = adapter(moshi, String.class);
            this.authorFlairTextAdapter = adapter(moshi, String.class).nullSafe();
            this.gildableAdapter = adapter(moshi, boolean.class);
            this.controversialityAdapter = adapter(moshi, int.class);
            // Going through the getter lets any JsonQualifier annotation on getCreated choose
            // which Date conversion Moshi uses. Passing null means no type override.
            this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
            this.distinguishedAdapter = adapter(moshi, DistinguishedStatus.class);
            // edited is looked up the same way as created, but wrapped in nullSafe so a JSON null
            // or a missing value stays null.
            this.editedAdapter = adapterWithQualifier(moshi, "getEdited", null).nullSafe();
            this.fullNameAdapter = adapter(moshi, String.class);
            this.bodyAdapter = adapter(moshi, String.class);
            this.bodyHtmlAdapter = adapter(moshi, String.class);
            // getGenericReturnType keeps the NestedIdentifiable type argument of Listing, which a
            // plain class literal could not carry.
            this.repliesAdapter = adapterWithQualifier(moshi, "getReplies", null);
            this.parentFullNameAdapter = adapter(moshi, String.class);
            this.submissionFullNameAdapter = adapter(moshi, String.class);
            this.submissionTitleAdapter = adapter(moshi, String.class).nullSafe();
            this.urlAdapter = adapter(moshi, String.class).nullSafe();
            this.subredditFullNameAdapter = adapter(moshi, String.class);
            this.subredditTypeAdapter = adapter(moshi, Subreddit.Access.class);
            this.scoreHiddenAdapter = adapter(moshi, boolean.class);
            this.voteAdapter = adapter(moshi, VoteDirection.class);
            this.gildingsAdapter = adapter(moshi, Gildings.class);
        }

        /**
         * Returns a raw JsonAdapter so the result can be assigned to each typed field without a
         * cast. The Type passed in must match the field's type parameter, or the mismatch only
         * surfaces at runtime.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        /**
         * Get adapter for a specific property in the {@link Comment} object.
         *
         * @param moshi The Moshi instance
         * @param getterName The name of the getter associated to the property
         * @param typeOverride An override to the type in case Moshi needs some assistance in figuring out the right one
         */
        private JsonAdapter adapterWithQualifier(Moshi moshi, String getterName, Type typeOverride) {
            // Only public methods are found by getMethod, so the getter named here must be public
            // on Comment or its supertypes.
            try {
                Method method = Comment.class.getMethod(getterName);
                Set<Annotation> annotations = new LinkedHashSet<>();
                for (Annotation annotation : method.getAnnotations()) {
                    // Keeps only annotations whose own type carries @JsonQualifier, which are the
                    // ones Moshi uses to pick a qualified adapter. The LinkedHashSet keeps them in
                    // declaration order.
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) annotations.add(annotation);
                }
                Type type = method.getGenericReturnType();
                // Every call in this class passes null, so the getter's generic return type is
                // used unchanged.
                if (typeOverride != null) {
                    if (type instanceof ParameterizedType)
                        type = InstantApps.newParameterizedType(((ParameterizedType) type).getRawType(), typeOverride);
                    else if (type instanceof TypeVariable)
                        type = typeOverride;
                }
                // Moshi keys adapter lookup on both the type and the qualifier set, so a getter
                // with no qualifiers gets the ordinary adapter for its type.
                return moshi.adapter(type, annotations);
            } catch (NoSuchMethodException e) {
                // A wrong getter name is a programming error, so it is rethrown unchecked and
                // surfaces when the adapter is constructed.
                throw new RuntimeException("No method named " + getterName, e);
            }
        }

        @Override
        public Comment fromJson(JsonReader reader) throws IOException {
            // These defaults are what the constructor receives for any key absent from the JSON: 0
            // or false for primitives and null for objects. For example, input with no "score" key
            // yields score 0.
            String id = null;
            short gilded = 0;
            int score = 0;
            boolean saved = false;
            boolean stickied = false;
            String subreddit = null;
            boolean archived = false;
            String author = null;
            String authorFlairText = null;
            boolean gildable = false;
            int controversiality = 0;
            Date created = null;
            DistinguishedStatus distinguished = null;
            Date edited = null;
            String fullName = null;
            String body = null;
            String bodyHtml = null;
            Listing<NestedIdentifiable> replies = null;
            String parentFullName = null;
            String submissionFullName = null;
            String submissionTitle = null;
            String url = null;
            String subredditFullName = null;
            Subreddit.Access subredditType = null;
            boolean scoreHidden = false;
            VoteDirection vote = null;
            Gildings gildings = null;
            
            // The value must be a JSON object; reading anything else fails here before any
            // property is touched.
            reader.beginObject();
            while (reader.hasNext()) {
                // On a match selectName consumes the name and returns its index in NAMES. On -1
                // the name is left unread, which is why that case calls nextName itself.
                switch (reader.selectName(OPTIONS)) {
                case 0: {
                    // A key that appears twice is decoded twice, and the later value overwrites
                    // the earlier one.
                    gilded = gildedAdapter.fromJson(reader);
                    break;
                }
                case 1: {
                    id = idAdapter.fromJson(reader);
                    break;
                }
                case 2: {
                    score = scoreAdapter.fromJson(reader);
                    break;
                }
                case 3: {
                    saved = savedAdapter.fromJson(reader);
                    break;
                }
                case 4: {
                    stickied = stickiedAdapter.fromJson(reader);
                    break;
                }
                case 5: {
                    subreddit = subredditAdapter.fromJson(reader);
                    break;
                }
                case 6: {
                    archived = archivedAdapter.fromJson(reader);
                    break;
                }
                case 7: {
                    author = authorAdapter.fromJson(reader);
                    break;
                }
                case 8: {
                    authorFlairText = authorFlairTextAdapter.fromJson(reader);
                    break;
                }
                case 9: {
                    gildable = gildableAdapter.fromJson(reader);
                    break;
                }
                case 10: {
                    controversiality = controversialityAdapter.fromJson(reader);
                    break;
                }
                case 11: {
                    created = createdAdapter.fromJson(reader);
                    break;
                }
                case 12: {
                    distinguished = distinguishedAdapter.fromJson(reader);
                    break;
                }
                case 13: {
                    edited = editedAdapter.fromJson(reader);
                    break;
                }
                case 14: {
                    fullName = fullNameAdapter.fromJson(reader);
                    break;
                }
                case 15: {
                    body = bodyAdapter.fromJson(reader);
                    break;
                }
                case 16: {
                    bodyHtml = bodyHtmlAdapter.fromJson(reader);
                    break;
                }
                case 17: {
                    replies = repliesAdapter.fromJson(reader);
                    break;
                }
                case 18: {
                    parentFullName = parentFullNameAdapter.fromJson(reader);
                    break;
                }
                case 19: {
                    submissionFullName = submissionFullNameAdapter.fromJson(reader);
                    break;
                }
                case 20: {
                    submissionTitle = submissionTitleAdapter.fromJson(reader);
                    break;
                }
                case 21: {
                    url = urlAdapter.fromJson(reader);
                    break;
                }
                case 22: {
                    subredditFullName = subredditFullNameAdapter.fromJson(reader);
                    break;
                }
                case 23: {
                    subredditType = subredditTypeAdapter.fromJson(reader);
                    break;
                }
                case 24: {
                    scoreHidden = scoreHiddenAdapter.fromJson(reader);
                    break;
                }
                case 25: {
                    vote = voteAdapter.fromJson(reader);
                    break;
                }
                case 26: {
                    gildings = gildingsAdapter.fromJson(reader);
                    break;
                }
                case -1: {
                    // Unknown name, skip it
                    reader.nextName();
                    // skipValue discards the whole value, including any nested object or array, so
                    // unknown keys of any shape are tolerated.
                    reader.skipValue();
                    break;
                }
                }
            }
            // Consumes the closing brace so the reader is positioned after this object for
            // whatever encloses it.
            reader.endObject();
            // Arguments are positional and many share the type String, so reordering them would
            // still compile but silently swap values between properties.
            return new AutoValue_Comment(
                gilded,
                id,
                score,
                saved,
                stickied,
                subreddit,
                archived,
                author,
                authorFlairText,
                gildable,
                controversiality,
                created,
                distinguished,
                edited,
                fullName,
                body,
                bodyHtml,
                replies,
                parentFullName,
                submissionFullName,
                submissionTitle,
                url,
                subredditFullName,
                subredditType,
                scoreHidden,
                vote,
                gildings);
        }

        @Override
        public void toJson(JsonWriter writer, Comment object) throws IOException {
            // Keys are written in NAMES order, but as separate literals, so renaming a key in
            // NAMES does not change the output.
            writer.beginObject();
            writer.name("gilded");
            gildedAdapter.toJson(writer, object.getGilded());
            writer.name("id");
            idAdapter.toJson(writer, object.getId());
            writer.name("score");
            scoreAdapter.toJson(writer, object.getScore());
            writer.name("saved");
            savedAdapter.toJson(writer, object.isSaved());
            writer.name("stickied");
            stickiedAdapter.toJson(writer, object.isStickied());
            writer.name("subreddit");
            subredditAdapter.toJson(writer, object.getSubreddit());
            writer.name("archived");
            archivedAdapter.toJson(writer, object.isArchived());
            writer.name("author");
            authorAdapter.toJson(writer, object.getAuthor());
            // Omitted when null rather than written as null. Reading the output back gives null
            // again through the default in fromJson.
            String authorFlairText = object.getAuthorFlairText();
            if (authorFlairText != null) {
                writer.name("author_flair_text");
                authorFlairTextAdapter.toJson(writer, authorFlairText);
            }
            writer.name("can_gild");
            gildableAdapter.toJson(writer, object.isGildable());
            writer.name("controversiality");
            controversialityAdapter.toJson(writer, object.getControversiality());
            writer.name("created_utc");
            // Written unconditionally, so createdAdapter receives whatever getCreated returns.
            createdAdapter.toJson(writer, object.getCreated());
            writer.name("distinguished");
            distinguishedAdapter.toJson(writer, object.getDistinguished());
            // Like authorFlairText, edited is skipped when null; "link_title" and "link_url" below
            // follow the same rule.
            Date edited = object.getEdited();
            if (edited != null) {
                writer.name("edited");
                editedAdapter.toJson(writer, edited);
            }
            writer.name("name");
            fullNameAdapter.toJson(writer, object.getFullName());
            writer.name("body");
            bodyAdapter.toJson(writer, object.getBody());
            writer.name("body_html");
            bodyHtmlAdapter.toJson(writer, object.getBodyHtml());
            // replies is always written and serialized through the same qualified adapter used for
            // reading.
            writer.name("replies");
            repliesAdapter.toJson(writer, object.getReplies());
            writer.name("parent_id");
            parentFullNameAdapter.toJson(writer, object.getParentFullName());
            writer.name("link_id");
            submissionFullNameAdapter.toJson(writer, object.getSubmissionFullName());
            String submissionTitle = object.getSubmissionTitle();
            if (submissionTitle != null) {
                writer.name("link_title");
                submissionTitleAdapter.toJson(writer, submissionTitle);
            }
            String url = object.getUrl();
            if (url != null) {
                writer.name("link_url");
                urlAdapter.toJson(writer, url);
            }
            writer.name("subreddit_id");
            subredditFullNameAdapter.toJson(writer, object.getSubredditFullName());
            writer.name("subreddit_type");
            subredditTypeAdapter.toJson(writer, object.getSubredditType());
            writer.name("score_hidden");
            scoreHiddenAdapter.toJson(writer, object.isScoreHidden());
            // The vote value goes out under the key "likes", matching the key fromJson reads it
            // from at index 25.
            writer.name("likes");
            voteAdapter.toJson(writer, object.getVote());
            writer.name("gildings");
            gildingsAdapter.toJson(writer, object.getGildings());
            writer.endObject();
        }
    }

    /**
     * Forwards every value to the superclass constructor in the same order; fromJson is the caller
     * that supplies them from parsed JSON.
     */
    public AutoValue_Comment(
        short gilded,
        String id,
        int score,
        boolean saved,
        boolean stickied,
        String subreddit,
        boolean archived,
        String author,
        String authorFlairText,
        boolean gildable,
        int controversiality,
        Date created,
        DistinguishedStatus distinguished,
        Date edited,
        String fullName,
        String body,
        String bodyHtml,
        Listing<NestedIdentifiable> replies,
        String parentFullName,
        String submissionFullName,
        String submissionTitle,
        String url,
        String subredditFullName,
        Subreddit.Access subredditType,
        boolean scoreHidden,
        VoteDirection vote,
        Gildings gildings) {
        super(
            gilded,
            id,
            score,
            saved,
            stickied,
            subreddit,
            archived,
            author,
            authorFlairText,
            gildable,
            controversiality,
            created,
            distinguished,
            edited,
            fullName,
            body,
            bodyHtml,
            replies,
            parentFullName,
            submissionFullName,
            submissionTitle,
            url,
            subredditFullName,
            subredditType,
            scoreHidden,
            vote,
            gildings);
    }

}
