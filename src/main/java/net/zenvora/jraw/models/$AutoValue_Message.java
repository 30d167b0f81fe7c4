/*
 * Holds one message record, including its author, body, subject, routing fields, vote and an
 * optional nested listing of replies. It implements Message's getters plus value-based toString,
 * equals and hashCode. The constructor makes distinguished, id, body, context, created, dest,
 * fullName, subject and vote mandatory. firstMessage, author, replies, numComments, parentId and
 * subreddit may be null, and equals and hashCode guard exactly those six. Getter annotations give
 * the JSON key wherever it differs from the property name, for instance new for unread and likes
 * for vote.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.UnixTime;

public abstract class $AutoValue_Message extends Message {
    public final DistinguishedStatus distinguished;
    public final String id;
    public final int score;
    public final String firstMessage;
    public final String author;
    public final String body;
    public final String context;
    public final Listing<Message> replies;
    public final Date created;
    public final String dest;
    public final String fullName;
    public final boolean comment;
    public final boolean unread;
    public final Integer numComments;
    public final String parentId;
    public final String subject;
    public final String subreddit;
    public final VoteDirection vote;

    /**
     * Checks the arguments in parameter order, skips the six optional ones, and throws
     * NullPointerException naming the first required argument that is null. For example, a null
     * body together with a null vote reports "Null body". score, comment and unread are primitives
     * and accept any value.
     */
    public $AutoValue_Message(DistinguishedStatus distinguished, String id, int score, String firstMessage, String author, String body, String context, Listing<Message> replies, Date created, String dest, String fullName, boolean comment, boolean unread, Integer numComments, String parentId, String subject, String subreddit, VoteDirection vote) {
        if (distinguished != null) {
            this.distinguished = distinguished;
            if (id != null) {
                this.id = id;
                this.score = score;
                this.firstMessage = firstMessage;
                this.author = author;
                if (body != null) {
                    this.body = body;
                    if (context != null) {
                        this.context = context;
                        this.replies = replies;
                        if (created != null) {
                            this.created = created;
                            if (dest != null) {
                                this.dest = dest;
                                if (fullName != null) {
                                    this.fullName = fullName;
                                    this.comment = comment;
                                    this.unread = unread;
                                    this.numComments = numComments;
                                    this.parentId = parentId;
                                    if (subject != null) {
                                        this.subject = subject;
                                        this.subreddit = subreddit;
                                        if (vote != null) {
                                            this.vote = vote;
                                            return;
                                        }
                                        throw new NullPointerException("Null vote");
                                    }
                                    throw new NullPointerException("Null subject");
                                }
                                throw new NullPointerException("Null fullName");
                            }
                            throw new NullPointerException("Null dest");
                        }
                        throw new NullPointerException("Null created");
                    }
                    throw new NullPointerException("Null context");
                }
                throw new NullPointerException("Null body");
            }
            throw new NullPointerException("Null id");
        }
        throw new NullPointerException("Null distinguished");
    }

    @Override
    public DistinguishedStatus getDistinguished() {
        return this.distinguished;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int getScore() {
        return this.score;
    }

    /**
     * Read from the first_message_name key. It may be null because the constructor does not check
     * it.
     */
    @Override
    @Json(name = "first_message_name")
    public String getFirstMessage() {
        return this.firstMessage;
    }

    /**
     * author is not checked in the constructor, so this getter can return null.
     */
    @Override
    public String getAuthor() {
        return this.author;
    }

    @Override
    public String getBody() {
        return this.body;
    }

    @Override
    public String getContext() {
        return this.context;
    }

    /**
     * May be null because the constructor stores replies without a check. The property carries the
     * Enveloped qualifier.
     */
    @Override
    @Enveloped
    public Listing<Message> getReplies() {
        return this.replies;
    }

    @Override
    @UnixTime
    @Json(name = "created_utc")
    public Date getCreated() {
        return this.created;
    }

    @Override
    public String getDest() {
        return this.dest;
    }

    @Override
    @Json(name = "name")
    public String getFullName() {
        return this.fullName;
    }

    /**
     * The comment flag maps to the JSON key was_comment.
     */
    @Override
    @Json(name = "was_comment")
    public boolean isComment() {
        return this.comment;
    }

    /**
     * The unread flag maps to the JSON key new.
     */
    @Override
    @Json(name = "new")
    public boolean isUnread() {
        return this.unread;
    }

    /**
     * Boxed and unchecked, so the value may be null and must be tested before unboxing.
     */
    @Override
    public Integer getNumComments() {
        return this.numComments;
    }

    /**
     * May be null because the constructor stores parentId without a check.
     */
    @Override
    public String getParentId() {
        return this.parentId;
    }

    @Override
    public String getSubject() {
        return this.subject;
    }

    /**
     * May be null because the constructor stores subreddit without a check.
     */
    @Override
    public String getSubreddit() {
        return this.subreddit;
    }

    /**
     * The vote is read from the likes key and is guaranteed non-null once construction succeeds.
     */
    @Override
    @Json(name = "likes")
    public VoteDirection getVote() {
        return this.vote;
    }

    /**
     * Prints all eighteen fields in declaration order, and null optional fields print as the text
     * null. The replies value is rendered by the Listing's own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Message{");
        sb.append("distinguished=");
        sb.append(this.distinguished);
        sb.append(", ");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", ");
        sb.append("score=");
        sb.append(this.score);
        sb.append(", ");
        sb.append("firstMessage=");
        sb.append(this.firstMessage);
        sb.append(", ");
        sb.append("author=");
        sb.append(this.author);
        sb.append(", ");
        sb.append("body=");
        sb.append(this.body);
        sb.append(", ");
        sb.append("context=");
        sb.append(this.context);
        sb.append(", ");
        sb.append("replies=");
        sb.append(this.replies);
        sb.append(", ");
        sb.append("created=");
        sb.append(this.created);
        sb.append(", ");
        sb.append("dest=");
        sb.append(this.dest);
        sb.append(", ");
        sb.append("fullName=");
        sb.append(this.fullName);
        sb.append(", ");
        sb.append("comment=");
        sb.append(this.comment);
        sb.append(", ");
        sb.append("unread=");
        sb.append(this.unread);
        sb.append(", ");
        sb.append("numComments=");
        sb.append(this.numComments);
        sb.append(", ");
        sb.append("parentId=");
        sb.append(this.parentId);
        sb.append(", ");
        sb.append("subject=");
        sb.append(this.subject);
        sb.append(", ");
        sb.append("subreddit=");
        sb.append(this.subreddit);
        sb.append(", ");
        sb.append("vote=");
        sb.append(this.vote);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Any Message implementation can be equal to this one. score, comment and unread compare with
     * ==, the six optional fields use a null-aware test, and the rest use equals directly. replies
     * is part of the comparison, so two otherwise identical messages differ if their reply
     * listings are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Message) {
            Message that = (Message) o;
            if (this.distinguished.equals(that.getDistinguished()) && this.id.equals(that.getId()) && this.score == that.getScore() && (this.firstMessage == null ? that.getFirstMessage() == null : this.firstMessage.equals(that.getFirstMessage())) && (this.author == null ? that.getAuthor() == null : this.author.equals(that.getAuthor())) && this.body.equals(that.getBody()) && this.context.equals(that.getContext()) && (this.replies == null ? that.getReplies() == null : this.replies.equals(that.getReplies())) && this.created.equals(that.getCreated()) && this.dest.equals(that.getDest()) && this.fullName.equals(that.getFullName()) && this.comment == that.isComment() && this.unread == that.isUnread() && (this.numComments == null ? that.getNumComments() == null : this.numComments.equals(that.getNumComments())) && (this.parentId == null ? that.getParentId() == null : this.parentId.equals(that.getParentId())) && this.subject.equals(that.getSubject()) && (this.subreddit == null ? that.getSubreddit() == null : this.subreddit.equals(that.getSubreddit())) && this.vote.equals(that.getVote())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Mixes the eighteen fields in the order equals compares them, multiplying by 1000003 before
     * each XOR. score enters as its raw int value, the two flags enter as 1231 or 1237, and a null
     * optional field enters as 0, so values that are equal under equals hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.distinguished.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.score;
        h *= 1000003;
        h ^= (this.firstMessage == null) ? 0 : this.firstMessage.hashCode();
        h *= 1000003;
        h ^= (this.author == null) ? 0 : this.author.hashCode();
        h *= 1000003;
        h ^= this.body.hashCode();
        h *= 1000003;
        h ^= this.context.hashCode();
        h *= 1000003;
        h ^= (this.replies == null) ? 0 : this.replies.hashCode();
        h *= 1000003;
        h ^= this.created.hashCode();
        h *= 1000003;
        h ^= this.dest.hashCode();
        h *= 1000003;
        h ^= this.fullName.hashCode();
        h *= 1000003;
        h ^= this.comment ? 1231 : 1237;
        h *= 1000003;
        h ^= this.unread ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.numComments == null) ? 0 : this.numComments.hashCode();
        h *= 1000003;
        h ^= (this.parentId == null) ? 0 : this.parentId.hashCode();
        h *= 1000003;
        h ^= this.subject.hashCode();
        h *= 1000003;
        h ^= (this.subreddit == null) ? 0 : this.subreddit.hashCode();
        h *= 1000003;
        h ^= this.vote.hashCode();
        return h;
    }
}
