/*
 * Converts a message record (author, subject, body, destination, vote, replies and more) between a
 * JSON object and an immutable value of eighteen fields. The adapter's constructor builds one
 * delegate per field. Most are built by plain type, but replies and created go through
 * adapterWithQualifier, which reads the matching public getter on Message so that annotations on
 * that getter shape the delegate. fromJson collects values by key index and calls the constructor
 * once at the end. toJson writes every key in table order except six nullable ones, which it
 * leaves out when null.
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

public final class AutoValue_Message extends $AutoValue_Message {
    public AutoValue_Message(final DistinguishedStatus distinguished, final String id, final int score, final String firstMessage, final String author, final String body, final String context, final Listing<Message> replies, final Date created, final String dest, final String fullName, final boolean comment, final boolean unread, final Integer numComments, final String parentId, final String subject, final String subreddit, final VoteDirection vote) {
        super(distinguished, id, score, firstMessage, author, body, context, replies, created, dest, fullName, comment, unread, numComments, parentId, subject, subreddit, vote);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<Message> {
        /**
         * Several keys differ from the Java names: first_message_name fills firstMessage,
         * created_utc fills created, name fills fullName, was_comment fills comment, new fills
         * unread and likes fills vote; numComments and parentId are matched in that exact
         * camelCase.
         */
        public static final String[] NAMES = {
                "distinguished",
                "id",
                "score",
                "first_message_name",
                "author",
                "body",
                "context",
                "replies",
                "created_utc",
                "dest",
                "name",
                "was_comment",
                "new",
                "numComments",
                "parentId",
                "subject",
                "subreddit",
                "likes",
        };
        public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        public final JsonAdapter<DistinguishedStatus> distinguishedAdapter;
        public final JsonAdapter<String> idAdapter;
        public final JsonAdapter<Integer> scoreAdapter;
        public final JsonAdapter<String> firstMessageAdapter;
        public final JsonAdapter<String> authorAdapter;
        public final JsonAdapter<String> bodyAdapter;
        public final JsonAdapter<String> contextAdapter;
        public final JsonAdapter<Listing<Message>> repliesAdapter;
        public final JsonAdapter<Date> createdAdapter;
        public final JsonAdapter<String> destAdapter;
        public final JsonAdapter<String> fullNameAdapter;
        public final JsonAdapter<Boolean> commentAdapter;
        public final JsonAdapter<Boolean> unreadAdapter;
        public final JsonAdapter<Integer> numCommentsAdapter;
        public final JsonAdapter<String> parentIdAdapter;
        public final JsonAdapter<String> subjectAdapter;
        public final JsonAdapter<String> subredditAdapter;
        public final JsonAdapter<VoteDirection> voteAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            distinguishedAdapter = adapter(moshi, DistinguishedStatus.class);
            idAdapter = adapter(moshi, String.class);
            // score uses the primitive int adapter, so a JSON null under score raises an error
            // rather than giving 0; numComments below uses Integer with nullSafe, so a null there
            // becomes a null field.
            scoreAdapter = adapter(moshi, int.class);
            // nullSafe makes these delegates return null for a JSON null and write null for a null
            // value; the same six fields are the ones toJson omits when null.
            firstMessageAdapter = adapter(moshi, String.class).nullSafe();
            authorAdapter = adapter(moshi, String.class).nullSafe();
            bodyAdapter = adapter(moshi, String.class);
            contextAdapter = adapter(moshi, String.class);
            // The getter is looked up by name here, so renaming getReplies or getCreated makes
            // this constructor throw as soon as an adapter is built; passing null means the
            // getter's full generic return type is used unchanged.
            repliesAdapter = adapterWithQualifier(moshi, "getReplies", null).nullSafe();
            createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
            destAdapter = adapter(moshi, String.class);
            fullNameAdapter = adapter(moshi, String.class);
            commentAdapter = adapter(moshi, boolean.class);
            unreadAdapter = adapter(moshi, boolean.class);
            numCommentsAdapter = adapter(moshi, Integer.class).nullSafe();
            parentIdAdapter = adapter(moshi, String.class).nullSafe();
            subjectAdapter = adapter(moshi, String.class);
            subredditAdapter = adapter(moshi, String.class).nullSafe();
            voteAdapter = adapter(moshi, VoteDirection.class);
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        // Builds an adapter for the getter's return type, honouring any JSON qualifier annotations on it
        private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type typeArgument) {
            try {
                // getMethod finds only public methods, and with no parameter types given it
                // matches the zero-argument getter of that name.
                Method method = Message.class.getMethod(methodName);
                // A LinkedHashSet keeps the qualifiers in annotation order and drops repeats
                // before they are passed to Moshi.
                Set<Annotation> qualifiers = new LinkedHashSet<>();
                for (Annotation annotation : method.getAnnotations()) {
                    // Only annotations whose own type carries @JsonQualifier count; any other
                    // annotation on the getter is ignored.
                    if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                        qualifiers.add(annotation);
                    }
                }
                Type returnType;
                // With a type argument, a parameterized return type has its raw type paired with
                // that argument through InstantApps.newParameterizedType, a bare type variable is
                // replaced by the argument outright, and any other type is kept as is.
                if (typeArgument != null) {
                    Type genericReturnType = method.getGenericReturnType();
                    if (genericReturnType instanceof ParameterizedType) {
                        genericReturnType = ((ParameterizedType) genericReturnType).getRawType();
                        returnType = InstantApps.newParameterizedType(genericReturnType, typeArgument);
                    } else if (genericReturnType instanceof TypeVariable) {
                        returnType = typeArgument;
                    } else {
                        returnType = genericReturnType;
                    }
                } else {
                    returnType = method.getGenericReturnType();
                }
                return moshi.adapter(returnType, qualifiers);
            } catch (NoSuchMethodException e) {
                // The checked lookup failure is rethrown unchecked, carrying the missing name, so
                // the constructor needs no throws clause.
                throw new RuntimeException("No method named " + methodName, e);
            }
        }

        @Override
        public Message fromJson(JsonReader reader) throws IOException {
            reader.beginObject();

            // Each local holds the value for one key; primitives default to 0 and false and the
            // rest to null, so any key absent from the JSON keeps that default.
            DistinguishedStatus distinguished = null;
            String id = null;
            int score = 0;
            String firstMessage = null;
            String author = null;
            String body = null;
            String context = null;
            Listing<Message> replies = null;
            Date created = null;
            String dest = null;
            String fullName = null;
            boolean comment = false;
            boolean unread = false;
            Integer numComments = null;
            String parentId = null;
            String subject = null;
            String subreddit = null;
            VoteDirection vote = null;

            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    // An unmatched key must be consumed by nextName before skipValue, because
                    // selectName leaves it in place when it returns -1.
                    case -1:
                        reader.nextName();
                        reader.skipValue();
                        continue;
                    case 0:
                        distinguished = distinguishedAdapter.fromJson(reader);
                        continue;
                    case 1:
                        id = idAdapter.fromJson(reader);
                        continue;
                    case 2:
                        score = scoreAdapter.fromJson(reader);
                        continue;
                    case 3:
                        firstMessage = firstMessageAdapter.fromJson(reader);
                        continue;
                    case 4:
                        author = authorAdapter.fromJson(reader);
                        continue;
                    case 5:
                        body = bodyAdapter.fromJson(reader);
                        continue;
                    case 6:
                        context = contextAdapter.fromJson(reader);
                        continue;
                    case 7:
                        // When a key occurs twice, the later value overwrites the earlier one,
                        // since each case simply reassigns its local.
                        replies = repliesAdapter.fromJson(reader);
                        continue;
                    case 8:
                        // The created value is read by whatever adapter Moshi returned for the
                        // getCreated return type and its qualifiers, so the JSON form of the date
                        // depends on annotations on that getter.
                        created = createdAdapter.fromJson(reader);
                        continue;
                    case 9:
                        dest = destAdapter.fromJson(reader);
                        continue;
                    case 10:
                        fullName = fullNameAdapter.fromJson(reader);
                        continue;
                    case 11:
                        comment = commentAdapter.fromJson(reader);
                        continue;
                    case 12:
                        unread = unreadAdapter.fromJson(reader);
                        continue;
                    case 13:
                        numComments = numCommentsAdapter.fromJson(reader);
                        continue;
                    case 14:
                        parentId = parentIdAdapter.fromJson(reader);
                        continue;
                    case 15:
                        subject = subjectAdapter.fromJson(reader);
                        continue;
                    case 16:
                        subreddit = subredditAdapter.fromJson(reader);
                        continue;
                    case 17:
                        vote = voteAdapter.fromJson(reader);
                        continue;
                    default:
                        continue;
                }
            }

            reader.endObject();
            // Arguments go in constructor parameter order, which matches NAMES; a new field needs
            // a name, a delegate, a local, a case and a constructor argument in matching
            // positions.
            return new AutoValue_Message(
                    distinguished,
                    id,
                    score,
                    firstMessage,
                    author,
                    body,
                    context,
                    replies,
                    created,
                    dest,
                    fullName,
                    comment,
                    unread,
                    numComments,
                    parentId,
                    subject,
                    subreddit,
                    vote);
        }

        @Override
        public void toJson(JsonWriter writer, Message value) throws IOException {
            writer.beginObject();
            writer.name("distinguished");
            distinguishedAdapter.toJson(writer, value.getDistinguished());
            writer.name("id");
            idAdapter.toJson(writer, value.getId());
            writer.name("score");
            scoreAdapter.toJson(writer, value.getScore());
            // Each nullable field is fetched once, and its key is written only when the value is
            // non-null, so a Message with no author serializes without an author key and reads
            // back as null.
            String firstMessage = value.getFirstMessage();
            if (firstMessage != null) {
                writer.name("first_message_name");
                firstMessageAdapter.toJson(writer, firstMessage);
            }
            String author = value.getAuthor();
            if (author != null) {
                writer.name("author");
                authorAdapter.toJson(writer, author);
            }
            writer.name("body");
            bodyAdapter.toJson(writer, value.getBody());
            writer.name("context");
            contextAdapter.toJson(writer, value.getContext());
            Listing<Message> replies = value.getReplies();
            if (replies != null) {
                writer.name("replies");
                repliesAdapter.toJson(writer, replies);
            }
            writer.name("created_utc");
            // created, dest and the other fields without a null check are always written, leaving
            // any null value to their delegates.
            createdAdapter.toJson(writer, value.getCreated());
            writer.name("dest");
            destAdapter.toJson(writer, value.getDest());
            writer.name("name");
            fullNameAdapter.toJson(writer, value.getFullName());
            writer.name("was_comment");
            commentAdapter.toJson(writer, value.isComment());
            writer.name("new");
            unreadAdapter.toJson(writer, value.isUnread());
            Integer numComments = value.getNumComments();
            if (numComments != null) {
                writer.name("numComments");
                numCommentsAdapter.toJson(writer, numComments);
            }
            String parentId = value.getParentId();
            if (parentId != null) {
                writer.name("parentId");
                parentIdAdapter.toJson(writer, parentId);
            }
            writer.name("subject");
            subjectAdapter.toJson(writer, value.getSubject());
            String subreddit = value.getSubreddit();
            if (subreddit != null) {
                writer.name("subreddit");
                subredditAdapter.toJson(writer, subreddit);
            }
            writer.name("likes");
            // The vote is written under likes, the same key fromJson reads it from, so this
            // adapter's output can be read back key for key.
            voteAdapter.toJson(writer, value.getVote());
            writer.endObject();
        }

    }

}
