// Stand-in for the Reddit client library's generated value class of Comment.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.UnixTime;

/**
 * The class, its fields and its constructor are public in this stub, whereas the class AutoValue
 * generates for the library is package-private, keeps its fields private and has a package-private
 * constructor, so code that reads these fields or calls this constructor directly would not
 * compile against the real library.
 */
public abstract class $AutoValue_Comment extends Comment {

  public final short gilded;

  public final String id;

  public final int score;

  public final boolean saved;

  public final boolean stickied;

  public final String subreddit;

  public final boolean archived;

  public final String author;

  public final String authorFlairText;

  public final boolean gildable;

  public final int controversiality;

  public final Date created;

  public final DistinguishedStatus distinguished;

  public final Date edited;

  public final String fullName;

  public final String body;

  public final String bodyHtml;

  public final Listing<NestedIdentifiable> replies;

  public final String parentFullName;

  public final String submissionFullName;

  public final String submissionTitle;

  public final String url;

  public final String subredditFullName;

  public final Subreddit.Access subredditType;

  public final boolean scoreHidden;

  public final VoteDirection vote;

  public final Gildings gildings;

  public $AutoValue_Comment(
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
    this.gilded = gilded;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.score = score;
    this.saved = saved;
    this.stickied = stickied;
    if (subreddit == null) {
      throw new NullPointerException("Null subreddit");
    }
    this.subreddit = subreddit;
    this.archived = archived;
    if (author == null) {
      throw new NullPointerException("Null author");
    }
    this.author = author;
    this.authorFlairText = authorFlairText;
    this.gildable = gildable;
    this.controversiality = controversiality;
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    if (distinguished == null) {
      throw new NullPointerException("Null distinguished");
    }
    this.distinguished = distinguished;
    this.edited = edited;
    if (fullName == null) {
      throw new NullPointerException("Null fullName");
    }
    this.fullName = fullName;
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
    if (bodyHtml == null) {
      throw new NullPointerException("Null bodyHtml");
    }
    this.bodyHtml = bodyHtml;
    if (replies == null) {
      throw new NullPointerException("Null replies");
    }
    this.replies = replies;
    if (parentFullName == null) {
      throw new NullPointerException("Null parentFullName");
    }
    this.parentFullName = parentFullName;
    if (submissionFullName == null) {
      throw new NullPointerException("Null submissionFullName");
    }
    this.submissionFullName = submissionFullName;
    this.submissionTitle = submissionTitle;
    this.url = url;
    if (subredditFullName == null) {
      throw new NullPointerException("Null subredditFullName");
    }
    this.subredditFullName = subredditFullName;
    if (subredditType == null) {
      throw new NullPointerException("Null subredditType");
    }
    this.subredditType = subredditType;
    this.scoreHidden = scoreHidden;
    if (vote == null) {
      throw new NullPointerException("Null vote");
    }
    this.vote = vote;
    if (gildings == null) {
      throw new NullPointerException("Null gildings");
    }
    this.gildings = gildings;
  }

  @Override
  public short getGilded() {
    return gilded;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public int getScore() {
    return score;
  }

  @Override
  public boolean isSaved() {
    return saved;
  }

  @Override
  public boolean isStickied() {
    return stickied;
  }

  @Override
  public String getSubreddit() {
    return subreddit;
  }

  @Override
  public boolean isArchived() {
    return archived;
  }

  @Override
  public String getAuthor() {
    return author;
  }

  @Json(name = "author_flair_text")
  @Override
  public String getAuthorFlairText() {
    return authorFlairText;
  }

  @Json(name = "can_gild")
  @Override
  public boolean isGildable() {
    return gildable;
  }

  @Override
  public int getControversiality() {
    return controversiality;
  }

  @Json(name = "created_utc")
  @UnixTime
  @Override
  public Date getCreated() {
    return created;
  }

  @Override
  public DistinguishedStatus getDistinguished() {
    return distinguished;
  }

  @UnixTime
  @Override
  public Date getEdited() {
    return edited;
  }

  @Json(name = "name")
  @Override
  public String getFullName() {
    return fullName;
  }

  @Override
  public String getBody() {
    return body;
  }

  @Json(name = "body_html")
  @Override
  public String getBodyHtml() {
    return bodyHtml;
  }

  @Enveloped
  @Override
  public Listing<NestedIdentifiable> getReplies() {
    return replies;
  }

  @Json(name = "parent_id")
  @Override
  public String getParentFullName() {
    return parentFullName;
  }

  @Json(name = "link_id")
  @Override
  public String getSubmissionFullName() {
    return submissionFullName;
  }

  @Json(name = "link_title")
  @Override
  public String getSubmissionTitle() {
    return submissionTitle;
  }

  @Json(name = "link_url")
  @Override
  public String getUrl() {
    return url;
  }

  @Json(name = "subreddit_id")
  @Override
  public String getSubredditFullName() {
    return subredditFullName;
  }

  @Json(name = "subreddit_type")
  @Override
  public Subreddit.Access getSubredditType() {
    return subredditType;
  }

  @Json(name = "score_hidden")
  @Override
  public boolean isScoreHidden() {
    return scoreHidden;
  }

  @Json(name = "likes")
  @Override
  public VoteDirection getVote() {
    return vote;
  }

  @Override
  public Gildings getGildings() {
    return gildings;
  }

  @Override
  public String toString() {
    return "Comment{"
        + "gilded=" + gilded + ", "
        + "id=" + id + ", "
        + "score=" + score + ", "
        + "saved=" + saved + ", "
        + "stickied=" + stickied + ", "
        + "subreddit=" + subreddit + ", "
        + "archived=" + archived + ", "
        + "author=" + author + ", "
        + "authorFlairText=" + authorFlairText + ", "
        + "gildable=" + gildable + ", "
        + "controversiality=" + controversiality + ", "
        + "created=" + created + ", "
        + "distinguished=" + distinguished + ", "
        + "edited=" + edited + ", "
        + "fullName=" + fullName + ", "
        + "body=" + body + ", "
        + "bodyHtml=" + bodyHtml + ", "
        + "replies=" + replies + ", "
        + "parentFullName=" + parentFullName + ", "
        + "submissionFullName=" + submissionFullName + ", "
        + "submissionTitle=" + submissionTitle + ", "
        + "url=" + url + ", "
        + "subredditFullName=" + subredditFullName + ", "
        + "subredditType=" + subredditType + ", "
        + "scoreHidden=" + scoreHidden + ", "
        + "vote=" + vote + ", "
        + "gildings=" + gildings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Comment) {
      Comment that = (Comment) o;
      return (this.gilded == that.getGilded())
           && (this.id.equals(that.getId()))
           && (this.score == that.getScore())
           && (this.saved == that.isSaved())
           && (this.stickied == that.isStickied())
           && (this.subreddit.equals(that.getSubreddit()))
           && (this.archived == that.isArchived())
           && (this.author.equals(that.getAuthor()))
           && (this.authorFlairText == null ? that.getAuthorFlairText() == null : this.authorFlairText.equals(that.getAuthorFlairText()))
           && (this.gildable == that.isGildable())
           && (this.controversiality == that.getControversiality())
           && (this.created.equals(that.getCreated()))
           && (this.distinguished.equals(that.getDistinguished()))
           && (this.edited == null ? that.getEdited() == null : this.edited.equals(that.getEdited()))
           && (this.fullName.equals(that.getFullName()))
           && (this.body.equals(that.getBody()))
           && (this.bodyHtml.equals(that.getBodyHtml()))
           && (this.replies.equals(that.getReplies()))
           && (this.parentFullName.equals(that.getParentFullName()))
           && (this.submissionFullName.equals(that.getSubmissionFullName()))
           && (this.submissionTitle == null ? that.getSubmissionTitle() == null : this.submissionTitle.equals(that.getSubmissionTitle()))
           && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
           && (this.subredditFullName.equals(that.getSubredditFullName()))
           && (this.subredditType.equals(that.getSubredditType()))
           && (this.scoreHidden == that.isScoreHidden())
           && (this.vote.equals(that.getVote()))
           && (this.gildings.equals(that.getGildings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= gilded;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= score;
    h$ *= 1000003;
    h$ ^= saved ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= stickied ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= subreddit.hashCode();
    h$ *= 1000003;
    h$ ^= archived ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= author.hashCode();
    h$ *= 1000003;
    h$ ^= (authorFlairText == null) ? 0 : authorFlairText.hashCode();
    h$ *= 1000003;
    h$ ^= gildable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= controversiality;
    h$ *= 1000003;
    h$ ^= created.hashCode();
    h$ *= 1000003;
    h$ ^= distinguished.hashCode();
    h$ *= 1000003;
    h$ ^= (edited == null) ? 0 : edited.hashCode();
    h$ *= 1000003;
    h$ ^= fullName.hashCode();
    h$ *= 1000003;
    h$ ^= body.hashCode();
    h$ *= 1000003;
    h$ ^= bodyHtml.hashCode();
    h$ *= 1000003;
    h$ ^= replies.hashCode();
    h$ *= 1000003;
    h$ ^= parentFullName.hashCode();
    h$ *= 1000003;
    h$ ^= submissionFullName.hashCode();
    h$ *= 1000003;
    h$ ^= (submissionTitle == null) ? 0 : submissionTitle.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= subredditFullName.hashCode();
    h$ *= 1000003;
    h$ ^= subredditType.hashCode();
    h$ *= 1000003;
    h$ ^= scoreHidden ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= vote.hashCode();
    h$ *= 1000003;
    h$ ^= gildings.hashCode();
    return h$;
  }
}
