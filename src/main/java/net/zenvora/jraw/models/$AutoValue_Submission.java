/*
 * Holds one submission's state as 44 final fields that the constructor sets once and the getters
 * return unchanged. The constructor throws NullPointerException, naming the field, for a null
 * author, created, distinguished, domain, fullName, gildings, id, permalink, subreddit,
 * subredditFullName, title, url, vote or commentCount; every other reference field may be null.
 * Getters that carry @Json give the JSON key their property is bound to, which often differs from
 * the Java name. equals, hashCode and toString each cover every field in declaration order, so
 * they stay consistent only while a field added to one is added to all three.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

public abstract class $AutoValue_Submission extends Submission {

  /**
   * A plain int with no null state, so equals compares it with == and hashCode XORs it in without
   * conversion.
   */
  public final int score;

  public final String body;

  public final boolean saved;

  public final boolean stickied;

  public final String author;

  public final String authorFlairText;

  public final boolean archived;

  public final boolean gildable;

  /**
   * Required: the constructor rejects null here, unlike edited, the other Date field, which may be
   * null.
   */
  public final Date created;

  public final boolean contestMode;

  public final DistinguishedStatus distinguished;

  public final String domain;

  /**
   * May be null; equals treats two nulls as equal and hashCode adds 0 for null.
   */
  public final Date edited;

  public final EmbeddedMedia embeddedMedia;

  public final String fullName;

  /**
   * A short; hashCode widens it to int before XORing, so the sign carries into the upper bits.
   */
  public final short gilded;

  public final Gildings gildings;

  public final boolean hidden;

  public final boolean scoreHidden;

  public final String id;

  public final boolean selfPost;

  public final String linkFlairText;

  public final String linkFlairCssClass;

  public final boolean locked;

  public final boolean nsfw;

  public final String permalink;

  public final String postHint;

  /**
   * May be null; when present, its own equals and hashCode feed into this object's equals and
   * hashCode.
   */
  public final SubmissionPreview preview;

  public final boolean quarantine;

  /**
   * Boxed and nullable, unlike commentCount, which is boxed but required; both are compared with
   * equals, so two distinct Integer objects holding the same value match.
   */
  public final Integer reports;

  public final String selfText;

  public final String selfTextHtml;

  public final boolean spam;

  public final boolean spoiler;

  public final String subreddit;

  public final String subredditFullName;

  /**
   * May be null, unlike distinguished and vote, which the constructor requires.
   */
  public final CommentSort suggestedSort;

  public final String thumbnail;

  public final String title;

  public final String url;

  public final boolean visited;

  public final boolean removed;

  public final VoteDirection vote;

  public final Integer commentCount;

  /**
   * Checks run in parameter order, so when several required arguments are null the message names
   * the first one, for example "Null author" before "Null created". Primitives need no check, and
   * nullable references are assigned straight through.
   */
  public $AutoValue_Submission(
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
    this.score = score;
    this.body = body;
    this.saved = saved;
    this.stickied = stickied;
    // Throwing here means no object is returned, so the fields assigned above are never seen
    // half-set.
    if (author == null) {
      throw new NullPointerException("Null author");
    }
    this.author = author;
    this.authorFlairText = authorFlairText;
    this.archived = archived;
    this.gildable = gildable;
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    this.contestMode = contestMode;
    if (distinguished == null) {
      throw new NullPointerException("Null distinguished");
    }
    this.distinguished = distinguished;
    if (domain == null) {
      throw new NullPointerException("Null domain");
    }
    this.domain = domain;
    this.edited = edited;
    this.embeddedMedia = embeddedMedia;
    if (fullName == null) {
      throw new NullPointerException("Null fullName");
    }
    this.fullName = fullName;
    this.gilded = gilded;
    if (gildings == null) {
      throw new NullPointerException("Null gildings");
    }
    this.gildings = gildings;
    this.hidden = hidden;
    this.scoreHidden = scoreHidden;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.selfPost = selfPost;
    this.linkFlairText = linkFlairText;
    this.linkFlairCssClass = linkFlairCssClass;
    this.locked = locked;
    this.nsfw = nsfw;
    if (permalink == null) {
      throw new NullPointerException("Null permalink");
    }
    this.permalink = permalink;
    this.postHint = postHint;
    this.preview = preview;
    this.quarantine = quarantine;
    this.reports = reports;
    this.selfText = selfText;
    this.selfTextHtml = selfTextHtml;
    this.spam = spam;
    this.spoiler = spoiler;
    if (subreddit == null) {
      throw new NullPointerException("Null subreddit");
    }
    this.subreddit = subreddit;
    if (subredditFullName == null) {
      throw new NullPointerException("Null subredditFullName");
    }
    this.subredditFullName = subredditFullName;
    this.suggestedSort = suggestedSort;
    this.thumbnail = thumbnail;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.visited = visited;
    this.removed = removed;
    if (vote == null) {
      throw new NullPointerException("Null vote");
    }
    this.vote = vote;
    // commentCount is boxed yet required, so a null is rejected here even though reports, the
    // other Integer, may be null.
    if (commentCount == null) {
      throw new NullPointerException("Null commentCount");
    }
    this.commentCount = commentCount;
  }

  @Override
  public int getScore() {
    return score;
  }

  @Override
  public String getBody() {
    return body;
  }

  @Override
  public boolean isSaved() {
    return saved;
  }

  @Override
  public boolean isStickied() {
    return stickied;
  }

  @Json(name = "author")
  @Override
  public String getAuthor() {
    return author;
  }

  @Json(name = "author_flair_text")
  @Override
  public String getAuthorFlairText() {
    return authorFlairText;
  }

  @Json(name = "archived")
  @Override
  public boolean isArchived() {
    return archived;
  }

  @Json(name = "can_gild")
  @Override
  public boolean isGildable() {
    return gildable;
  }

  @Json(name = "created_utc")
  @UnixTime
  @Override
  public Date getCreated() {
    return created;
  }

  @Json(name = "contest_mode")
  @Override
  public boolean isContestMode() {
    return contestMode;
  }

  @Json(name = "distinguished")
  @Override
  public DistinguishedStatus getDistinguished() {
    return distinguished;
  }

  @Override
  public String getDomain() {
    return domain;
  }

  @UnixTime
  @Override
  public Date getEdited() {
    return edited;
  }

  @Json(name = "secure_media")
  @Override
  public EmbeddedMedia getEmbeddedMedia() {
    return embeddedMedia;
  }

  /**
   * The JSON key "name" fills fullName, while id carries no key annotation; the two are separate
   * required strings.
   */
  @Json(name = "name")
  @Override
  public String getFullName() {
    return fullName;
  }

  @Json(name = "gilded")
  @Override
  public short getGilded() {
    return gilded;
  }

  @Json(name = "gildings")
  @Override
  public Gildings getGildings() {
    return gildings;
  }

  @Override
  public boolean isHidden() {
    return hidden;
  }

  @Json(name = "hide_score")
  @Override
  public boolean isScoreHidden() {
    return scoreHidden;
  }

  @Override
  public String getId() {
    return id;
  }

  @Json(name = "is_self")
  @Override
  public boolean isSelfPost() {
    return selfPost;
  }

  @Json(name = "link_flair_text")
  @Override
  public String getLinkFlairText() {
    return linkFlairText;
  }

  @Json(name = "link_flair_css_class")
  @Override
  public String getLinkFlairCssClass() {
    return linkFlairCssClass;
  }

  @Override
  public boolean isLocked() {
    return locked;
  }

  @Json(name = "over_18")
  @Override
  public boolean isNsfw() {
    return nsfw;
  }

  @Override
  public String getPermalink() {
    return permalink;
  }

  @Json(name = "post_hint")
  @Override
  public String getPostHint() {
    return postHint;
  }

  @Override
  public SubmissionPreview getPreview() {
    return preview;
  }

  @Override
  public boolean isQuarantine() {
    return quarantine;
  }

  /**
   * May return null, so unboxing the result without a check throws NullPointerException when no
   * value was supplied.
   */
  @Json(name = "num_reports")
  @Override
  public Integer getReports() {
    return reports;
  }

  @Json(name = "selftext")
  @Override
  public String getSelfText() {
    return selfText;
  }

  @Json(name = "selftext_html")
  @Override
  public String getSelfTextHtml() {
    return selfTextHtml;
  }

  @Override
  public boolean isSpam() {
    return spam;
  }

  @Override
  public boolean isSpoiler() {
    return spoiler;
  }

  @Override
  public String getSubreddit() {
    return subreddit;
  }

  @Json(name = "subreddit_id")
  @Override
  public String getSubredditFullName() {
    return subredditFullName;
  }

  @Json(name = "suggested_sort")
  @Override
  public CommentSort getSuggestedSort() {
    return suggestedSort;
  }

  @Override
  public String getThumbnail() {
    return thumbnail;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public boolean isVisited() {
    return visited;
  }

  @Override
  public boolean isRemoved() {
    return removed;
  }

  /**
   * Bound to "likes"; never null, since the constructor rejects a null vote.
   */
  @Json(name = "likes")
  @Override
  public VoteDirection getVote() {
    return vote;
  }

  /**
   * Never null, so unboxing the result cannot throw, unlike getReports.
   */
  @Json(name = "num_comments")
  @Override
  public Integer getCommentCount() {
    return commentCount;
  }

  /**
   * Concatenates every field in declaration order; null fields print as "null", and the full
   * selfText and selfTextHtml are included, so the string can be long.
   */
  @Override
  public String toString() {
    return "Submission{"
        + "score=" + score + ", "
        + "body=" + body + ", "
        + "saved=" + saved + ", "
        + "stickied=" + stickied + ", "
        + "author=" + author + ", "
        + "authorFlairText=" + authorFlairText + ", "
        + "archived=" + archived + ", "
        + "gildable=" + gildable + ", "
        + "created=" + created + ", "
        + "contestMode=" + contestMode + ", "
        + "distinguished=" + distinguished + ", "
        + "domain=" + domain + ", "
        + "edited=" + edited + ", "
        + "embeddedMedia=" + embeddedMedia + ", "
        + "fullName=" + fullName + ", "
        + "gilded=" + gilded + ", "
        + "gildings=" + gildings + ", "
        + "hidden=" + hidden + ", "
        + "scoreHidden=" + scoreHidden + ", "
        + "id=" + id + ", "
        + "selfPost=" + selfPost + ", "
        + "linkFlairText=" + linkFlairText + ", "
        + "linkFlairCssClass=" + linkFlairCssClass + ", "
        + "locked=" + locked + ", "
        + "nsfw=" + nsfw + ", "
        + "permalink=" + permalink + ", "
        + "postHint=" + postHint + ", "
        + "preview=" + preview + ", "
        + "quarantine=" + quarantine + ", "
        + "reports=" + reports + ", "
        + "selfText=" + selfText + ", "
        + "selfTextHtml=" + selfTextHtml + ", "
        + "spam=" + spam + ", "
        + "spoiler=" + spoiler + ", "
        + "subreddit=" + subreddit + ", "
        + "subredditFullName=" + subredditFullName + ", "
        + "suggestedSort=" + suggestedSort + ", "
        + "thumbnail=" + thumbnail + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "visited=" + visited + ", "
        + "removed=" + removed + ", "
        + "vote=" + vote + ", "
        + "commentCount=" + commentCount
        + "}";
  }

  /**
   * Accepts any Submission, not only this class, and reads the other side through its getters, so
   * a subclass that overrides a getter is compared by what that getter returns.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Submission) {
      Submission that = (Submission) o;
      // Required fields call equals directly because the constructor ruled out null, nullable ones
      // use the null-safe form, and primitives use ==. The && chain stops at the first mismatch,
      // so a score difference skips every later comparison.
      return (this.score == that.getScore())
           && (this.body == null ? that.getBody() == null : this.body.equals(that.getBody()))
           && (this.saved == that.isSaved())
           && (this.stickied == that.isStickied())
           && (this.author.equals(that.getAuthor()))
           && (this.authorFlairText == null ? that.getAuthorFlairText() == null : this.authorFlairText.equals(that.getAuthorFlairText()))
           && (this.archived == that.isArchived())
           && (this.gildable == that.isGildable())
           && (this.created.equals(that.getCreated()))
           && (this.contestMode == that.isContestMode())
           && (this.distinguished.equals(that.getDistinguished()))
           && (this.domain.equals(that.getDomain()))
           && (this.edited == null ? that.getEdited() == null : this.edited.equals(that.getEdited()))
           && (this.embeddedMedia == null ? that.getEmbeddedMedia() == null : this.embeddedMedia.equals(that.getEmbeddedMedia()))
           && (this.fullName.equals(that.getFullName()))
           && (this.gilded == that.getGilded())
           && (this.gildings.equals(that.getGildings()))
           && (this.hidden == that.isHidden())
           && (this.scoreHidden == that.isScoreHidden())
           && (this.id.equals(that.getId()))
           && (this.selfPost == that.isSelfPost())
           && (this.linkFlairText == null ? that.getLinkFlairText() == null : this.linkFlairText.equals(that.getLinkFlairText()))
           && (this.linkFlairCssClass == null ? that.getLinkFlairCssClass() == null : this.linkFlairCssClass.equals(that.getLinkFlairCssClass()))
           && (this.locked == that.isLocked())
           && (this.nsfw == that.isNsfw())
           && (this.permalink.equals(that.getPermalink()))
           && (this.postHint == null ? that.getPostHint() == null : this.postHint.equals(that.getPostHint()))
           && (this.preview == null ? that.getPreview() == null : this.preview.equals(that.getPreview()))
           && (this.quarantine == that.isQuarantine())
           && (this.reports == null ? that.getReports() == null : this.reports.equals(that.getReports()))
           && (this.selfText == null ? that.getSelfText() == null : this.selfText.equals(that.getSelfText()))
           && (this.selfTextHtml == null ? that.getSelfTextHtml() == null : this.selfTextHtml.equals(that.getSelfTextHtml()))
           && (this.spam == that.isSpam())
           && (this.spoiler == that.isSpoiler())
           && (this.subreddit.equals(that.getSubreddit()))
           && (this.subredditFullName.equals(that.getSubredditFullName()))
           && (this.suggestedSort == null ? that.getSuggestedSort() == null : this.suggestedSort.equals(that.getSuggestedSort()))
           && (this.thumbnail == null ? that.getThumbnail() == null : this.thumbnail.equals(that.getThumbnail()))
           && (this.title.equals(that.getTitle()))
           && (this.url.equals(that.getUrl()))
           && (this.visited == that.isVisited())
           && (this.removed == that.isRemoved())
           && (this.vote.equals(that.getVote()))
           && (this.commentCount.equals(that.getCommentCount()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
   * that field's hash, letting int overflow wrap; reordering fields changes the result.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Example: with score 5, h goes from 1 to 1000003, and this XOR turns it into 1000006.
    h ^= this.score;
    h *= 1000003;
    // Nullable fields add 0 when null, matching equals treating two nulls as equal.
    h ^= (body == null) ? 0 : this.body.hashCode();
    h *= 1000003;
    // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= this.saved ? 1231 : 1237;
    h *= 1000003;
    h ^= this.stickied ? 1231 : 1237;
    h *= 1000003;
    h ^= this.author.hashCode();
    h *= 1000003;
    h ^= (authorFlairText == null) ? 0 : this.authorFlairText.hashCode();
    h *= 1000003;
    h ^= this.archived ? 1231 : 1237;
    h *= 1000003;
    h ^= this.gildable ? 1231 : 1237;
    h *= 1000003;
    h ^= this.created.hashCode();
    h *= 1000003;
    h ^= this.contestMode ? 1231 : 1237;
    h *= 1000003;
    h ^= this.distinguished.hashCode();
    h *= 1000003;
    h ^= this.domain.hashCode();
    h *= 1000003;
    h ^= (edited == null) ? 0 : this.edited.hashCode();
    h *= 1000003;
    h ^= (embeddedMedia == null) ? 0 : this.embeddedMedia.hashCode();
    h *= 1000003;
    h ^= this.fullName.hashCode();
    h *= 1000003;
    // A gilded of -1 widens to an int with all bits set, so this XOR flips every bit of h.
    h ^= this.gilded;
    h *= 1000003;
    h ^= this.gildings.hashCode();
    h *= 1000003;
    h ^= this.hidden ? 1231 : 1237;
    h *= 1000003;
    h ^= this.scoreHidden ? 1231 : 1237;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.selfPost ? 1231 : 1237;
    h *= 1000003;
    h ^= (linkFlairText == null) ? 0 : this.linkFlairText.hashCode();
    h *= 1000003;
    h ^= (linkFlairCssClass == null) ? 0 : this.linkFlairCssClass.hashCode();
    h *= 1000003;
    h ^= this.locked ? 1231 : 1237;
    h *= 1000003;
    h ^= this.nsfw ? 1231 : 1237;
    h *= 1000003;
    h ^= this.permalink.hashCode();
    h *= 1000003;
    h ^= (postHint == null) ? 0 : this.postHint.hashCode();
    h *= 1000003;
    h ^= (preview == null) ? 0 : this.preview.hashCode();
    h *= 1000003;
    h ^= this.quarantine ? 1231 : 1237;
    h *= 1000003;
    h ^= (reports == null) ? 0 : this.reports.hashCode();
    h *= 1000003;
    h ^= (selfText == null) ? 0 : this.selfText.hashCode();
    h *= 1000003;
    h ^= (selfTextHtml == null) ? 0 : this.selfTextHtml.hashCode();
    h *= 1000003;
    h ^= this.spam ? 1231 : 1237;
    h *= 1000003;
    h ^= this.spoiler ? 1231 : 1237;
    h *= 1000003;
    h ^= this.subreddit.hashCode();
    h *= 1000003;
    h ^= this.subredditFullName.hashCode();
    h *= 1000003;
    h ^= (suggestedSort == null) ? 0 : this.suggestedSort.hashCode();
    h *= 1000003;
    h ^= (thumbnail == null) ? 0 : this.thumbnail.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.visited ? 1231 : 1237;
    h *= 1000003;
    h ^= this.removed ? 1231 : 1237;
    h *= 1000003;
    h ^= this.vote.hashCode();
    h *= 1000003;
    // No null guard is needed because the constructor already rejected a null commentCount.
    h ^= this.commentCount.hashCode();
    return h;
  }

}
