/*
 * Defines the concrete Submission value class and a Moshi adapter that converts it to and from a
 * JSON object whose keys are the snake_case names in NAMES. The constructor forwards 44 fields
 * positionally to the $AutoValue_Submission superclass. MoshiJsonAdapter resolves one delegate
 * adapter per field when it is built, so construction needs a Moshi instance able to supply an
 * adapter for every field type, including qualified Date adapters for the creation and edit times.
 * fromJson reads keys in any order into locals and builds one AutoValue_Submission at the end;
 * toJson writes keys in NAMES order, leaving out the optional fields when they are null.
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
 * Adds only a public constructor over $AutoValue_Submission; in the shown code, instances are
 * created by fromJson below.
 */
public final class AutoValue_Submission extends $AutoValue_Submission {

    /**
     * Parameters are positional and many neighbours share a type (runs of booleans and Strings),
     * so a swapped pair still compiles; this order must stay identical to the super call below and
     * to the argument list built in fromJson.
     */
    public AutoValue_Submission(
            int score,
            String body,
            boolean saved,
            boolean stickied,
            String author,
            String authorFlairText,
            boolean archived,
            boolean gildable,
            Date created,
            boolean contestMode,
            DistinguishedStatus distinguished,
            String domain,
            Date edited,
            EmbeddedMedia embeddedMedia,
            String fullName,
            short gilded,
            Gildings gildings,
            boolean hidden,
            boolean scoreHidden,
            String id,
            boolean selfPost,
            String linkFlairText,
            String linkFlairCssClass,
            boolean locked,
            boolean nsfw,
            String permalink,
            String postHint,
            SubmissionPreview preview,
            boolean quarantine,
            Integer reports,
            String selfText,
            String selfTextHtml,
            boolean spam,
            boolean spoiler,
            String subreddit,
            String subredditFullName,
            CommentSort suggestedSort,
            String thumbnail,
            String title,
            String url,
            boolean visited,
            boolean removed,
            VoteDirection vote,
            Integer commentCount) {
        // Passes every argument straight through in the same order, with no checks or defaults
        // applied here.
        super(
                score,
                body,
                saved,
                stickied,
                author,
                authorFlairText,
                archived,
                gildable,
                created,
                contestMode,
                distinguished,
                domain,
                edited,
                embeddedMedia,
                fullName,
                gilded,
                gildings,
                hidden,
                scoreHidden,
                id,
                selfPost,
                linkFlairText,
                linkFlairCssClass,
                locked,
                nsfw,
                permalink,
                postHint,
                preview,
                quarantine,
                reports,
                selfText,
                selfTextHtml,
                spam,
                spoiler,
                subreddit,
                subredditFullName,
                suggestedSort,
                thumbnail,
                title,
                url,
                visited,
                removed,
                vote,
                commentCount);
    }

    /**
     * Delegates each field to its own adapter held in a final field and keeps no other state
     * between calls. The JSON key used for each field comes from NAMES, not from the Java
     * parameter name.
     */
    public static final class MoshiJsonAdapter extends JsonAdapter<Submission> {
        /**
         * Entry i is the JSON key handled by case i in fromJson, so inserting or reordering an
         * entry shifts every later case and must be mirrored there. Several keys differ from the
         * Java names: can_gild is gildable, created_utc is created, secure_media is embeddedMedia,
         * name is fullName, hide_score is scoreHidden, is_self is selfPost, over_18 is nsfw,
         * num_reports is reports, subreddit_id is subredditFullName and likes is vote.
         */
        public static final String[] NAMES = new String[]{
                "score",
                "body",
                "saved",
                "stickied",
                "author",
                "author_flair_text",
                "archived",
                "can_gild",
                "created_utc",
                "contest_mode",
                "distinguished",
                "domain",
                "edited",
                "secure_media",
                "name",
                "gilded",
                "gildings",
                "hidden",
                "hide_score",
                "id",
                "is_self",
                "link_flair_text",
                "link_flair_css_class",
                "locked",
                "over_18",
                "permalink",
                "post_hint",
                "preview",
                "quarantine",
                "num_reports",
                "selftext",
                "selftext_html",
                "spam",
                "spoiler",
                "subreddit",
                "subreddit_id",
                "suggested_sort",
                "thumbnail",
                "title",
                "url",
                "visited",
                "removed",
                "likes",
                "num_comments",
        };

        /**
         * Built once from NAMES; selectName returns the index of the matching entry, or -1 when
         * the key is not among the 44 names.
         */
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        /**
         * One delegate per field, all assigned in the constructor. Those declared with a boxed
         * type but looked up by primitive class (int.class, boolean.class, short.class) are
         * unboxed into the primitive locals of fromJson, and Moshi's primitive adapters reject a
         * JSON null instead of returning 0 or false.
         */
        public final JsonAdapter<Integer> scoreAdapter;
        public final JsonAdapter<String> bodyAdapter;
        public final JsonAdapter<Boolean> savedAdapter;
        public final JsonAdapter<Boolean> stickiedAdapter;
        public final JsonAdapter<String> authorAdapter;
        public final JsonAdapter<String> authorFlairTextAdapter;
        public final JsonAdapter<Boolean> archivedAdapter;
        public final JsonAdapter<Boolean> gildableAdapter;
        public final JsonAdapter<Date> createdAdapter;
        public final JsonAdapter<Boolean> contestModeAdapter;
        public final JsonAdapter<DistinguishedStatus> distinguishedAdapter;
        public final JsonAdapter<String> domainAdapter;
        public final JsonAdapter<Date> editedAdapter;
        public final JsonAdapter<EmbeddedMedia> embeddedMediaAdapter;
        public final JsonAdapter<String> fullNameAdapter;
        public final JsonAdapter<Short> gildedAdapter;
        public final JsonAdapter<Gildings> gildingsAdapter;
        public final JsonAdapter<Boolean> hiddenAdapter;
        public final JsonAdapter<Boolean> scoreHiddenAdapter;
        public final JsonAdapter<String> idAdapter;
        public final JsonAdapter<Boolean> selfPostAdapter;
        public final JsonAdapter<String> linkFlairTextAdapter;
        public final JsonAdapter<String> linkFlairCssClassAdapter;
        public final JsonAdapter<Boolean> lockedAdapter;
        public final JsonAdapter<Boolean> nsfwAdapter;
        public final JsonAdapter<String> permalinkAdapter;
        public final JsonAdapter<String> postHintAdapter;
        public final JsonAdapter<SubmissionPreview> previewAdapter;
        public final JsonAdapter<Boolean> quarantineAdapter;
        public final JsonAdapter<Integer> reportsAdapter;
        public final JsonAdapter<String> selfTextAdapter;
        public final JsonAdapter<String> selfTextHtmlAdapter;
        public final JsonAdapter<Boolean> spamAdapter;
        public final JsonAdapter<Boolean> spoilerAdapter;
        public final JsonAdapter<String> subredditAdapter;
        public final JsonAdapter<String> subredditFullNameAdapter;
        public final JsonAdapter<CommentSort> suggestedSortAdapter;
        public final JsonAdapter<String> thumbnailAdapter;
        public final JsonAdapter<String> titleAdapter;
        public final JsonAdapter<String> urlAdapter;
        public final JsonAdapter<Boolean> visitedAdapter;
        public final JsonAdapter<Boolean> removedAdapter;
        public final JsonAdapter<VoteDirection> voteAdapter;
        public final JsonAdapter<Integer> commentCountAdapter;

        /**
         * Resolves every delegate eagerly, so a Moshi instance lacking an adapter for any field
         * type fails here rather than on the first parse. Fields treated as optional are wrapped
         * with nullSafe, which reads a JSON null as null and writes null as JSON null; toJson
         * additionally omits those keys when the value is null.
         */
        public MoshiJsonAdapter(Moshi moshi) {
            this.scoreAdapter = adapter(moshi, int.class);
            this.bodyAdapter = adapter(moshi, String.class).nullSafe();
            this.savedAdapter = adapter(moshi, boolean.class);
            this.stickiedAdapter = adapter(moshi, boolean.class);
            this.authorAdapter = adapter(moshi, String.class);
            this.authorFlairTextAdapter = adapter(moshi, String.class).nullSafe();
            this.archivedAdapter = adapter(moshi, boolean.class);
            this.gildableAdapter = adapter(moshi, boolean.class);
            // created_utc takes its adapter from the JsonQualifier annotations on
            // Submission.getCreated, so which Date conversion runs depends on what the Moshi
            // instance has registered for that qualifier set; this one is not wrapped with
            // nullSafe.
            this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
            this.contestModeAdapter = adapter(moshi, boolean.class);
            this.distinguishedAdapter = adapter(moshi, DistinguishedStatus.class);
            this.domainAdapter = adapter(moshi, String.class);
            // Same qualifier lookup on getEdited, with nullSafe added so a JSON null leaves edited
            // null instead of reaching the Date adapter.
            this.editedAdapter = adapterWithQualifier(moshi, "getEdited", null).nullSafe();
            this.embeddedMediaAdapter = adapter(moshi, EmbeddedMedia.class).nullSafe();
            this.fullNameAdapter = adapter(moshi, String.class);
            // Moshi's short adapter rejects a number that does not fit in a short, so an oversized
            // gilded value fails the whole parse rather than wrapping.
            this.gildedAdapter = adapter(moshi, short.class);
            this.gildingsAdapter = adapter(moshi, Gildings.class);
            this.hiddenAdapter = adapter(moshi, boolean.class);
            this.scoreHiddenAdapter = adapter(moshi, boolean.class);
            this.idAdapter = adapter(moshi, String.class);
            this.selfPostAdapter = adapter(moshi, boolean.class);
            this.linkFlairTextAdapter = adapter(moshi, String.class).nullSafe();
            this.linkFlairCssClassAdapter = adapter(moshi, String.class).nullSafe();
            this.lockedAdapter = adapter(moshi, boolean.class);
            this.nsfwAdapter = adapter(moshi, boolean.class);
            this.permalinkAdapter = adapter(moshi, String.class);
            this.postHintAdapter = adapter(moshi, String.class).nullSafe();
            this.previewAdapter = adapter(moshi, SubmissionPreview.class).nullSafe();
            this.quarantineAdapter = adapter(moshi, boolean.class);
            // Looked up by the boxed Integer class, unlike score, so reports can hold null when
            // num_reports is null or absent.
            this.reportsAdapter = adapter(moshi, Integer.class).nullSafe();
            this.selfTextAdapter = adapter(moshi, String.class).nullSafe();
            this.selfTextHtmlAdapter = adapter(moshi, String.class).nullSafe();
            this.spamAdapter = adapter(moshi, boolean.class);
            this.spoilerAdapter = adapter(moshi, boolean.class);
            this.subredditAdapter = adapter(moshi, String.class);
            this.subredditFullNameAdapter = adapter(moshi, String.class);
            this.suggestedSortAdapter = adapter(moshi, CommentSort.class).nullSafe();
            this.thumbnailAdapter = adapter(moshi, String.class).nullSafe();
            this.titleAdapter = adapter(moshi, String.class);
            this.urlAdapter = adapter(moshi, String.class);
            this.visitedAdapter = adapter(moshi, boolean.class);
            this.removedAdapter = adapter(moshi, boolean.class);
            this.voteAdapter = adapter(moshi, VoteDirection.class);
            this.commentCountAdapter = adapter(moshi, Integer.class);
        }

        /**
         * Returns a raw JsonAdapter so one helper can fill fields of every element type; the Type
         * argument alone decides what each field really holds, so passing a class that does not
         * match the field's declared type is not caught by the compiler.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        /**
         * Builds an adapter for a getter's return type together with the qualifier annotations on
         * that getter, so how a field is encoded is controlled by annotations on Submission rather
         * than by this adapter.
         */
        private JsonAdapter adapterWithQualifier(Moshi moshi, String name, Type jsonType) {
            try {
                // getMethod finds only a public method with no parameters, including inherited
                // ones; if the named getter is renamed or removed, construction fails with the
                // RuntimeException below.
                Method method = Submission.class.getMethod(name);
                Set<Annotation> qualifiers = new LinkedHashSet<>();
                for (Annotation annotation : method.getAnnotations()) {
                    // Keeps only annotations whose own type carries @JsonQualifier, so other
                    // annotations on the getter do not influence which adapter Moshi picks;
                    // LinkedHashSet preserves the order getAnnotations returned.
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) qualifiers.add(annotation);
                }
                // The generic return type keeps type arguments, for example List<String> rather
                // than bare List, so Moshi sees the full declared type.
                Type type = method.getGenericReturnType();
                // With a non-null jsonType, a parameterized return type is replaced by
                // InstantApps.newParameterizedType applied to its raw type and jsonType, and a
                // type-variable return type is replaced by jsonType itself; any other return type
                // is kept as declared.
                if (jsonType != null) {
                    if (type instanceof ParameterizedType) {
                        ParameterizedType parameterizedType = (ParameterizedType) type;
                        type = InstantApps.newParameterizedType(parameterizedType.getRawType(), jsonType);
                    } else if (type instanceof TypeVariable) {
                        type = jsonType;
                    }
                }
                // Moshi matches on both the type and the qualifier set; an empty set gives the
                // same adapter as a plain lookup by type.
                return moshi.adapter(type, qualifiers);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("No method named " + name, e);
            }
        }

        /**
         * Reads one JSON object into 44 locals and constructs the model once at the end. Keys may
         * arrive in any order; a key absent from the input leaves its default of 0, false or null,
         * and a repeated key keeps the last value read. For example, an object holding only
         * "score": 5 and "title": "x" yields score 5 and title x, with every boolean false, gilded
         * 0 and every other reference null.
         */
        @Override
        public Submission fromJson(JsonReader reader) throws IOException {
            // Fails unless the next token opens an object, so an array or null in this position is
            // rejected before any field is read.
            reader.beginObject();
            int score = 0;
            String body = null;
            boolean saved = false;
            boolean stickied = false;
            String author = null;
            String authorFlairText = null;
            boolean archived = false;
            boolean gildable = false;
            Date created = null;
            boolean contestMode = false;
            DistinguishedStatus distinguished = null;
            String domain = null;
            Date edited = null;
            EmbeddedMedia embeddedMedia = null;
            String fullName = null;
            short gilded = 0;
            Gildings gildings = null;
            boolean hidden = false;
            boolean scoreHidden = false;
            String id = null;
            boolean selfPost = false;
            String linkFlairText = null;
            String linkFlairCssClass = null;
            boolean locked = false;
            boolean nsfw = false;
            String permalink = null;
            String postHint = null;
            SubmissionPreview preview = null;
            boolean quarantine = false;
            Integer reports = null;
            String selfText = null;
            String selfTextHtml = null;
            boolean spam = false;
            boolean spoiler = false;
            String subreddit = null;
            String subredditFullName = null;
            CommentSort suggestedSort = null;
            String thumbnail = null;
            String title = null;
            String url = null;
            boolean visited = false;
            boolean removed = false;
            VoteDirection vote = null;
            Integer commentCount = null;
            // Loops until the object's closing brace; each case consumes exactly one name and one
            // value, which keeps the reader aligned on the next name.
            while (reader.hasNext()) {
                // selectName consumes the name only when it matches an entry in OPTIONS and
                // returns that entry's index; the case numbers below are exactly those indices.
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        score = scoreAdapter.fromJson(reader);
                        break;
                    case 1:
                        body = bodyAdapter.fromJson(reader);
                        break;
                    case 2:
                        saved = savedAdapter.fromJson(reader);
                        break;
                    case 3:
                        stickied = stickiedAdapter.fromJson(reader);
                        break;
                    case 4:
                        author = authorAdapter.fromJson(reader);
                        break;
                    case 5:
                        authorFlairText = authorFlairTextAdapter.fromJson(reader);
                        break;
                    case 6:
                        archived = archivedAdapter.fromJson(reader);
                        break;
                    case 7:
                        gildable = gildableAdapter.fromJson(reader);
                        break;
                    case 8:
                        created = createdAdapter.fromJson(reader);
                        break;
                    case 9:
                        contestMode = contestModeAdapter.fromJson(reader);
                        break;
                    case 10:
                        distinguished = distinguishedAdapter.fromJson(reader);
                        break;
                    case 11:
                        domain = domainAdapter.fromJson(reader);
                        break;
                    case 12:
                        edited = editedAdapter.fromJson(reader);
                        break;
                    case 13:
                        embeddedMedia = embeddedMediaAdapter.fromJson(reader);
                        break;
                    case 14:
                        fullName = fullNameAdapter.fromJson(reader);
                        break;
                    case 15:
                        // The Short from gildedAdapter is unboxed into the short local.
                        gilded = gildedAdapter.fromJson(reader);
                        break;
                    case 16:
                        gildings = gildingsAdapter.fromJson(reader);
                        break;
                    case 17:
                        hidden = hiddenAdapter.fromJson(reader);
                        break;
                    case 18:
                        scoreHidden = scoreHiddenAdapter.fromJson(reader);
                        break;
                    case 19:
                        id = idAdapter.fromJson(reader);
                        break;
                    case 20:
                        selfPost = selfPostAdapter.fromJson(reader);
                        break;
                    case 21:
                        linkFlairText = linkFlairTextAdapter.fromJson(reader);
                        break;
                    case 22:
                        linkFlairCssClass = linkFlairCssClassAdapter.fromJson(reader);
                        break;
                    case 23:
                        locked = lockedAdapter.fromJson(reader);
                        break;
                    case 24:
                        nsfw = nsfwAdapter.fromJson(reader);
                        break;
                    case 25:
                        permalink = permalinkAdapter.fromJson(reader);
                        break;
                    case 26:
                        postHint = postHintAdapter.fromJson(reader);
                        break;
                    case 27:
                        preview = previewAdapter.fromJson(reader);
                        break;
                    case 28:
                        quarantine = quarantineAdapter.fromJson(reader);
                        break;
                    case 29:
                        reports = reportsAdapter.fromJson(reader);
                        break;
                    case 30:
                        selfText = selfTextAdapter.fromJson(reader);
                        break;
                    case 31:
                        selfTextHtml = selfTextHtmlAdapter.fromJson(reader);
                        break;
                    case 32:
                        spam = spamAdapter.fromJson(reader);
                        break;
                    case 33:
                        spoiler = spoilerAdapter.fromJson(reader);
                        break;
                    case 34:
                        subreddit = subredditAdapter.fromJson(reader);
                        break;
                    case 35:
                        subredditFullName = subredditFullNameAdapter.fromJson(reader);
                        break;
                    case 36:
                        suggestedSort = suggestedSortAdapter.fromJson(reader);
                        break;
                    case 37:
                        thumbnail = thumbnailAdapter.fromJson(reader);
                        break;
                    case 38:
                        title = titleAdapter.fromJson(reader);
                        break;
                    case 39:
                        url = urlAdapter.fromJson(reader);
                        break;
                    case 40:
                        visited = visitedAdapter.fromJson(reader);
                        break;
                    case 41:
                        removed = removedAdapter.fromJson(reader);
                        break;
                    case 42:
                        vote = voteAdapter.fromJson(reader);
                        break;
                    case 43:
                        commentCount = commentCountAdapter.fromJson(reader);
                        break;
                    case -1:
                        // Unknown name, skip it
                        reader.nextName();
                        // On -1 the name is still unread, so nextName above must run before
                        // skipValue; skipValue then discards the whole value, including any nested
                        // object or array, so keys outside NAMES never reach a delegate.
                        reader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace, leaving the reader just past this object so an enclosing
            // array or object can continue.
            reader.endObject();
            // Arguments follow the constructor's parameter order, which matches NAMES; because
            // many neighbours share a type, a swap here would compile and silently exchange two
            // fields.
            Submission result =  new AutoValue_Submission(
                score,
                body,
                saved,
                stickied,
                author,
                authorFlairText,
                archived,
                gildable,
                created,
                contestMode,
                distinguished,
                domain,
                edited,
                embeddedMedia,
                fullName,
                gilded,
                gildings,
                hidden,
                scoreHidden,
                id,
                selfPost,
                linkFlairText,
                linkFlairCssClass,
                locked,
                nsfw,
                permalink,
                postHint,
                preview,
                quarantine,
                reports,
                selfText,
                selfTextHtml,
                spam,
                spoiler,
                subreddit,
                subredditFullName,
                suggestedSort,
                thumbnail,
                title,
                url,
                visited,
                removed,
                vote,
                commentCount);
            return result;
        }

        /**
         * Writes every field under its JSON key in NAMES order. Fields whose adapter was wrapped
         * with nullSafe are written only when non-null, so a null body or preview leaves its key
         * out entirely; fromJson then reads the missing key back as null, keeping a round trip
         * unchanged for those fields. All other fields are written without any null check.
         */
        @Override
        public void toJson(JsonWriter writer, Submission object) throws IOException {
            writer.beginObject();
            writer.name("score");
            scoreAdapter.toJson(writer, object.getScore());
            if (object.getBody() != null) {
                writer.name("body");
                bodyAdapter.toJson(writer, object.getBody());
            }
            writer.name("saved");
            savedAdapter.toJson(writer, object.isSaved());
            writer.name("stickied");
            stickiedAdapter.toJson(writer, object.isStickied());
            writer.name("author");
            authorAdapter.toJson(writer, object.getAuthor());
            if (object.getAuthorFlairText() != null) {
                writer.name("author_flair_text");
                authorFlairTextAdapter.toJson(writer, object.getAuthorFlairText());
            }
            writer.name("archived");
            archivedAdapter.toJson(writer, object.isArchived());
            writer.name("can_gild");
            gildableAdapter.toJson(writer, object.isGildable());
            writer.name("created_utc");
            // created_utc is written whatever getCreated returns; the output for a null value is
            // left to the qualified Date adapter.
            createdAdapter.toJson(writer, object.getCreated());
            writer.name("contest_mode");
            contestModeAdapter.toJson(writer, object.isContestMode());
            writer.name("distinguished");
            distinguishedAdapter.toJson(writer, object.getDistinguished());
            writer.name("domain");
            domainAdapter.toJson(writer, object.getDomain());
            if (object.getEdited() != null) {
                writer.name("edited");
                editedAdapter.toJson(writer, object.getEdited());
            }
            if (object.getEmbeddedMedia() != null) {
                writer.name("secure_media");
                embeddedMediaAdapter.toJson(writer, object.getEmbeddedMedia());
            }
            writer.name("name");
            fullNameAdapter.toJson(writer, object.getFullName());
            writer.name("gilded");
            gildedAdapter.toJson(writer, object.getGilded());
            writer.name("gildings");
            gildingsAdapter.toJson(writer, object.getGildings());
            writer.name("hidden");
            hiddenAdapter.toJson(writer, object.isHidden());
            writer.name("hide_score");
            scoreHiddenAdapter.toJson(writer, object.isScoreHidden());
            writer.name("id");
            idAdapter.toJson(writer, object.getId());
            writer.name("is_self");
            selfPostAdapter.toJson(writer, object.isSelfPost());
            if (object.getLinkFlairText() != null) {
                writer.name("link_flair_text");
                linkFlairTextAdapter.toJson(writer, object.getLinkFlairText());
            }
            if (object.getLinkFlairCssClass() != null) {
                writer.name("link_flair_css_class");
                linkFlairCssClassAdapter.toJson(writer, object.getLinkFlairCssClass());
            }
            writer.name("locked");
            lockedAdapter.toJson(writer, object.isLocked());
            writer.name("over_18");
            nsfwAdapter.toJson(writer, object.isNsfw());
            writer.name("permalink");
            permalinkAdapter.toJson(writer, object.getPermalink());
            if (object.getPostHint() != null) {
                writer.name("post_hint");
                postHintAdapter.toJson(writer, object.getPostHint());
            }
            if (object.getPreview() != null) {
                writer.name("preview");
                previewAdapter.toJson(writer, object.getPreview());
            }
            writer.name("quarantine");
            quarantineAdapter.toJson(writer, object.isQuarantine());
            // num_reports is omitted when getReports is null, so on reading it comes back as null
            // rather than 0.
            if (object.getReports() != null) {
                writer.name("num_reports");
                reportsAdapter.toJson(writer, object.getReports());
            }
            if (object.getSelfText() != null) {
                writer.name("selftext");
                selfTextAdapter.toJson(writer, object.getSelfText());
            }
            if (object.getSelfTextHtml() != null) {
                writer.name("selftext_html");
                selfTextHtmlAdapter.toJson(writer, object.getSelfTextHtml());
            }
            writer.name("spam");
            spamAdapter.toJson(writer, object.isSpam());
            writer.name("spoiler");
            spoilerAdapter.toJson(writer, object.isSpoiler());
            writer.name("subreddit");
            subredditAdapter.toJson(writer, object.getSubreddit());
            writer.name("subreddit_id");
            subredditFullNameAdapter.toJson(writer, object.getSubredditFullName());
            if (object.getSuggestedSort() != null) {
                writer.name("suggested_sort");
                suggestedSortAdapter.toJson(writer, object.getSuggestedSort());
            }
            if (object.getThumbnail() != null) {
                writer.name("thumbnail");
                thumbnailAdapter.toJson(writer, object.getThumbnail());
            }
            writer.name("title");
            titleAdapter.toJson(writer, object.getTitle());
            writer.name("url");
            urlAdapter.toJson(writer, object.getUrl());
            writer.name("visited");
            visitedAdapter.toJson(writer, object.isVisited());
            writer.name("removed");
            removedAdapter.toJson(writer, object.isRemoved());
            // The vote is stored under the key likes, the same key fromJson reads at index 42.
            writer.name("likes");
            voteAdapter.toJson(writer, object.getVote());
            writer.name("num_comments");
            commentCountAdapter.toJson(writer, object.getCommentCount());
            // Closing the object is required before the writer accepts the next value of an
            // enclosing structure or finishes the document.
            writer.endObject();
        }
    }
}
