/*
 * Immutable value holding the properties of one subreddit, with Moshi @Json names on the getters
 * tying JSON keys to properties. The constructor takes thirty properties by position. It rejects
 * null for seven of them (id, created, fullName, name, publicDescription, title, url) and stores
 * the rest as given, null included. toString, equals and hashCode all walk the thirty properties
 * in declaration order. Nulls in the optional properties equal each other and hash to zero.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

public abstract class $AutoValue_Subreddit extends Subreddit {

    public final String id;

    /**
     * Boxed, so null is kept apart from zero active accounts in equals and hashCode.
     */
    public final Integer accountsActive;

    /**
     * The only primitive property, so it can never be null and is compared with == rather than
     * equals.
     */
    public final boolean accountsActiveFuzzed;

    public final String bannerImage;

    /**
     * Nullable, as the constructor allows, and compared null-safely in equals.
     */
    public final Integer commentScoreHideMinsNullable;

    public final Date created;

    public final Boolean hideAds;

    public final String fullName;

    public final String keyColor;

    public final String name;

    public final Boolean nsfw;

    public final String publicDescription;

    public final Boolean quarantined;

    public final String sidebar;

    public final Boolean spoilersEnabled;

    public final SubmissionType submissionType;

    public final String submitLinkLabel;

    public final String submitTextLabel;

    /**
     * Boxed subscriber count; a null here is treated as a value of its own and does not equal
     * zero.
     */
    public final Integer subscribersNullable;

    public final CommentSort suggestedCommentSort;

    public final String title;

    public final String url;

    public final Boolean userIsMuted;

    public final Boolean userIsBanned;

    public final Boolean userIsContributor;

    /**
     * The userIs flags are boxed Booleans, so each can be true, false or null, and null is kept
     * apart from false in equals and hashCode.
     */
    public final Boolean userIsModerator;

    public final Boolean userIsSubscriber;

    public final String userFlairText;

    public final Boolean userFlairGenerallyEnabled;

    public final Boolean userFlairEnabled;

    /**
     * Arguments come in field order, thirty in all. Callers must match positions exactly, because
     * swapping two neighbours of the same type, such as the many Boolean ones, still compiles.
     */
    public $AutoValue_Subreddit(
            String id,
            Integer accountsActive,
            boolean accountsActiveFuzzed,
            String bannerImage,
            Integer commentScoreHideMinsNullable,
            Date created,
            Boolean hideAds,
            String fullName,
            String keyColor,
            String name,
            Boolean nsfw,
            String publicDescription,
            Boolean quarantined,
            String sidebar,
            Boolean spoilersEnabled,
            SubmissionType submissionType,
            String submitLinkLabel,
            String submitTextLabel,
            Integer subscribersNullable,
            CommentSort suggestedCommentSort,
            String title,
            String url,
            Boolean userIsMuted,
            Boolean userIsBanned,
            Boolean userIsContributor,
            Boolean userIsModerator,
            Boolean userIsSubscriber,
            String userFlairText,
            Boolean userFlairGenerallyEnabled,
            Boolean userFlairEnabled) {
        // A required field that is null throws NullPointerException naming that field, and the
        // half-built object is discarded.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        // Optional properties are stored without a check, so null passes straight through to their
        // getters.
        this.accountsActive = accountsActive;
        this.accountsActiveFuzzed = accountsActiveFuzzed;
        this.bannerImage = bannerImage;
        this.commentScoreHideMinsNullable = commentScoreHideMinsNullable;
        if (created == null) {
            throw new NullPointerException("Null created");
        }
        this.created = created;
        this.hideAds = hideAds;
        if (fullName == null) {
            throw new NullPointerException("Null fullName");
        }
        this.fullName = fullName;
        this.keyColor = keyColor;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.nsfw = nsfw;
        if (publicDescription == null) {
            throw new NullPointerException("Null publicDescription");
        }
        this.publicDescription = publicDescription;
        this.quarantined = quarantined;
        this.sidebar = sidebar;
        this.spoilersEnabled = spoilersEnabled;
        this.submissionType = submissionType;
        this.submitLinkLabel = submitLinkLabel;
        this.submitTextLabel = submitTextLabel;
        this.subscribersNullable = subscribersNullable;
        this.suggestedCommentSort = suggestedCommentSort;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.userIsMuted = userIsMuted;
        this.userIsBanned = userIsBanned;
        this.userIsContributor = userIsContributor;
        this.userIsModerator = userIsModerator;
        this.userIsSubscriber = userIsSubscriber;
        this.userFlairText = userFlairText;
        this.userFlairGenerallyEnabled = userFlairGenerallyEnabled;
        this.userFlairEnabled = userFlairEnabled;
    }

    @Override public String getId() {
        return id;
    }

    @Json(name = "accounts_active")
    @Override public Integer getAccountsActive() {
        return accountsActive;
    }

    @Json(name = "accounts_active_fuzzed")
    @Override public boolean isAccountsActiveFuzzed() {
        return accountsActiveFuzzed;
    }

    @Json(name = "banner_img")
    @Override public String getBannerImage() {
        return bannerImage;
    }

    @Json(name = "comment_score_hide_mins")
    @Override public Integer getCommentScoreHideMinsNullable() {
        return commentScoreHideMinsNullable;
    }

    /**
     * The created property is tied to the created_utc key and also carries the UnixTime annotation
     * from the databind package.
     */
    @Json(name = "created_utc")
    @UnixTime
    @Override public Date getCreated() {
        return created;
    }

    @Json(name = "hide_ads")
    @Override public Boolean getHideAds() {
        return hideAds;
    }

    /**
     * The JSON key name feeds fullName, not getName. getName reads display_name instead.
     */
    @Json(name = "name")
    @Override public String getFullName() {
        return fullName;
    }

    @Json(name = "key_color")
    @Override public String getKeyColor() {
        return keyColor;
    }

    @Json(name = "display_name")
    @Override public String getName() {
        return name;
    }

    /**
     * Marked deprecated and read from over18, yet it still takes part in toString, equals and
     * hashCode like any other property.
     */
    @Deprecated
    @Json(name = "over18")
    @Override public Boolean getNsfw() {
        return nsfw;
    }

    @Json(name = "public_description")
    @Override public String getPublicDescription() {
        return publicDescription;
    }

    @Json(name = "quarantine")
    @Override public Boolean getQuarantined() {
        return quarantined;
    }

    /**
     * The sidebar comes from the description key, while publicDescription comes from
     * public_description.
     */
    @Json(name = "description")
    @Override public String getSidebar() {
        return sidebar;
    }

    @Json(name = "spoilers_enabled")
    @Override public Boolean getSpoilersEnabled() {
        return spoilersEnabled;
    }

    @Json(name = "submission_type")
    @Override public SubmissionType getSubmissionType() {
        return submissionType;
    }

    @Json(name = "submit_link_label")
    @Override public String getSubmitLinkLabel() {
        return submitLinkLabel;
    }

    @Json(name = "submit_text_label")
    @Override public String getSubmitTextLabel() {
        return submitTextLabel;
    }

    @Json(name = "subscribers")
    @Override public Integer getSubscribersNullable() {
        return subscribersNullable;
    }

    @Json(name = "suggested_comment_sort")
    @Override public CommentSort getSuggestedCommentSort() {
        return suggestedCommentSort;
    }

    @Override public String getTitle() {
        return title;
    }

    @Override public String getUrl() {
        return url;
    }

    @Json(name = "user_is_muted")
    @Override public Boolean getUserIsMuted() {
        return userIsMuted;
    }

    @Json(name = "user_is_banned")
    @Override public Boolean getUserIsBanned() {
        return userIsBanned;
    }

    @Json(name = "user_is_contributor")
    @Override public Boolean getUserIsContributor() {
        return userIsContributor;
    }

    @Json(name = "user_is_moderator")
    @Override public Boolean getUserIsModerator() {
        return userIsModerator;
    }

    @Json(name = "user_is_subscriber")
    @Override public Boolean getUserIsSubscriber() {
        return userIsSubscriber;
    }

    @Json(name = "user_flair_text")
    @Override public String getUserFlairText() {
        return userFlairText;
    }

    /**
     * userFlairGenerallyEnabled maps user_flair_enabled_in_sr and userFlairEnabled maps
     * user_sr_flair_enabled. The names are close, so check the key before changing either.
     */
    @Json(name = "user_flair_enabled_in_sr")
    @Override public Boolean getUserFlairGenerallyEnabled() {
        return userFlairGenerallyEnabled;
    }

    @Json(name = "user_sr_flair_enabled")
    @Override public Boolean getUserFlairEnabled() {
        return userFlairEnabled;
    }

    @Override
    public String toString() {
        // Lists all thirty properties in declaration order. Nulls print as the text null, and long
        // text such as the sidebar is printed in full, so the result can be large.
        return "Subreddit{"
            + "id=" + id + ", "
            + "accountsActive=" + accountsActive + ", "
            + "accountsActiveFuzzed=" + accountsActiveFuzzed + ", "
            + "bannerImage=" + bannerImage + ", "
            + "commentScoreHideMinsNullable=" + commentScoreHideMinsNullable + ", "
            + "created=" + created + ", "
            + "hideAds=" + hideAds + ", "
            + "fullName=" + fullName + ", "
            + "keyColor=" + keyColor + ", "
            + "name=" + name + ", "
            + "nsfw=" + nsfw + ", "
            + "publicDescription=" + publicDescription + ", "
            + "quarantined=" + quarantined + ", "
            + "sidebar=" + sidebar + ", "
            + "spoilersEnabled=" + spoilersEnabled + ", "
            + "submissionType=" + submissionType + ", "
            + "submitLinkLabel=" + submitLinkLabel + ", "
            + "submitTextLabel=" + submitTextLabel + ", "
            + "subscribersNullable=" + subscribersNullable + ", "
            + "suggestedCommentSort=" + suggestedCommentSort + ", "
            + "title=" + title + ", "
            + "url=" + url + ", "
            + "userIsMuted=" + userIsMuted + ", "
            + "userIsBanned=" + userIsBanned + ", "
            + "userIsContributor=" + userIsContributor + ", "
            + "userIsModerator=" + userIsModerator + ", "
            + "userIsSubscriber=" + userIsSubscriber + ", "
            + "userFlairText=" + userFlairText + ", "
            + "userFlairGenerallyEnabled=" + userFlairGenerallyEnabled + ", "
            + "userFlairEnabled=" + userFlairEnabled
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Subreddit and reads the other side through its getters, so objects of
        // different Subreddit classes with equal values compare equal.
        if (o instanceof Subreddit) {
            Subreddit that = (Subreddit) o;
            // Required properties use plain equals, which cannot throw on this side because the
            // constructor rejected null for them. Optional ones use the null-safe form, where two
            // nulls match and null never matches a value. The chain stops at the first mismatch.
            return (this.id.equals(that.getId()))
                 && (this.accountsActive == null ? that.getAccountsActive() == null : this.accountsActive.equals(that.getAccountsActive()))
                 && (this.accountsActiveFuzzed == that.isAccountsActiveFuzzed())
                 && (this.bannerImage == null ? that.getBannerImage() == null : this.bannerImage.equals(that.getBannerImage()))
                 && (this.commentScoreHideMinsNullable == null ? that.getCommentScoreHideMinsNullable() == null : this.commentScoreHideMinsNullable.equals(that.getCommentScoreHideMinsNullable()))
                 && (this.created.equals(that.getCreated()))
                 && (this.hideAds == null ? that.getHideAds() == null : this.hideAds.equals(that.getHideAds()))
                 && (this.fullName.equals(that.getFullName()))
                 && (this.keyColor == null ? that.getKeyColor() == null : this.keyColor.equals(that.getKeyColor()))
                 && (this.name.equals(that.getName()))
                 && (this.nsfw == null ? that.getNsfw() == null : this.nsfw.equals(that.getNsfw()))
                 && (this.publicDescription.equals(that.getPublicDescription()))
                 && (this.quarantined == null ? that.getQuarantined() == null : this.quarantined.equals(that.getQuarantined()))
                 && (this.sidebar == null ? that.getSidebar() == null : this.sidebar.equals(that.getSidebar()))
                 && (this.spoilersEnabled == null ? that.getSpoilersEnabled() == null : this.spoilersEnabled.equals(that.getSpoilersEnabled()))
                 && (this.submissionType == null ? that.getSubmissionType() == null : this.submissionType.equals(that.getSubmissionType()))
                 && (this.submitLinkLabel == null ? that.getSubmitLinkLabel() == null : this.submitLinkLabel.equals(that.getSubmitLinkLabel()))
                 && (this.submitTextLabel == null ? that.getSubmitTextLabel() == null : this.submitTextLabel.equals(that.getSubmitTextLabel()))
                 && (this.subscribersNullable == null ? that.getSubscribersNullable() == null : this.subscribersNullable.equals(that.getSubscribersNullable()))
                 && (this.suggestedCommentSort == null ? that.getSuggestedCommentSort() == null : this.suggestedCommentSort.equals(that.getSuggestedCommentSort()))
                 && (this.title.equals(that.getTitle()))
                 && (this.url.equals(that.getUrl()))
                 && (this.userIsMuted == null ? that.getUserIsMuted() == null : this.userIsMuted.equals(that.getUserIsMuted()))
                 && (this.userIsBanned == null ? that.getUserIsBanned() == null : this.userIsBanned.equals(that.getUserIsBanned()))
                 && (this.userIsContributor == null ? that.getUserIsContributor() == null : this.userIsContributor.equals(that.getUserIsContributor()))
                 && (this.userIsModerator == null ? that.getUserIsModerator() == null : this.userIsModerator.equals(that.getUserIsModerator()))
                 && (this.userIsSubscriber == null ? that.getUserIsSubscriber() == null : this.userIsSubscriber.equals(that.getUserIsSubscriber()))
                 && (this.userFlairText == null ? that.getUserFlairText() == null : this.userFlairText.equals(that.getUserFlairText()))
                 && (this.userFlairGenerallyEnabled == null ? that.getUserFlairGenerallyEnabled() == null : this.userFlairGenerallyEnabled.equals(that.getUserFlairGenerallyEnabled()))
                 && (this.userFlairEnabled == null ? that.getUserFlairEnabled() == null : this.userFlairEnabled.equals(that.getUserFlairEnabled()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for every property in declaration order, multiplies by 1000003 and then
        // XORs in that property's hash, wrapping on int overflow. Traced start: h = 1, then 1 *
        // 1000003 = 1000003, then 1000003 XOR id.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        // A null optional property adds 0. This fits equals, where two nulls are equal, so equal
        // objects keep equal hashes.
        h ^= (accountsActive == null) ? 0 : this.accountsActive.hashCode();
        h *= 1000003;
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, so the primitive
        // hashes the same as its boxed form would.
        h ^= accountsActiveFuzzed ? 1231 : 1237;
        h *= 1000003;
        h ^= (bannerImage == null) ? 0 : this.bannerImage.hashCode();
        h *= 1000003;
        h ^= (commentScoreHideMinsNullable == null) ? 0 : this.commentScoreHideMinsNullable.hashCode();
        h *= 1000003;
        // Required properties call hashCode directly, relying on the constructor's null checks.
        h ^= this.created.hashCode();
        h *= 1000003;
        h ^= (hideAds == null) ? 0 : this.hideAds.hashCode();
        h *= 1000003;
        h ^= this.fullName.hashCode();
        h *= 1000003;
        h ^= (keyColor == null) ? 0 : this.keyColor.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (nsfw == null) ? 0 : this.nsfw.hashCode();
        h *= 1000003;
        h ^= this.publicDescription.hashCode();
        h *= 1000003;
        h ^= (quarantined == null) ? 0 : this.quarantined.hashCode();
        h *= 1000003;
        h ^= (sidebar == null) ? 0 : this.sidebar.hashCode();
        h *= 1000003;
        h ^= (spoilersEnabled == null) ? 0 : this.spoilersEnabled.hashCode();
        h *= 1000003;
        h ^= (submissionType == null) ? 0 : this.submissionType.hashCode();
        h *= 1000003;
        h ^= (submitLinkLabel == null) ? 0 : this.submitLinkLabel.hashCode();
        h *= 1000003;
        h ^= (submitTextLabel == null) ? 0 : this.submitTextLabel.hashCode();
        h *= 1000003;
        h ^= (subscribersNullable == null) ? 0 : this.subscribersNullable.hashCode();
        h *= 1000003;
        h ^= (suggestedCommentSort == null) ? 0 : this.suggestedCommentSort.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= (userIsMuted == null) ? 0 : this.userIsMuted.hashCode();
        h *= 1000003;
        h ^= (userIsBanned == null) ? 0 : this.userIsBanned.hashCode();
        h *= 1000003;
        h ^= (userIsContributor == null) ? 0 : this.userIsContributor.hashCode();
        h *= 1000003;
        h ^= (userIsModerator == null) ? 0 : this.userIsModerator.hashCode();
        h *= 1000003;
        h ^= (userIsSubscriber == null) ? 0 : this.userIsSubscriber.hashCode();
        h *= 1000003;
        h ^= (userFlairText == null) ? 0 : this.userFlairText.hashCode();
        h *= 1000003;
        h ^= (userFlairGenerallyEnabled == null) ? 0 : this.userFlairGenerallyEnabled.hashCode();
        h *= 1000003;
        // The final XOR has no multiply after it, so userFlairEnabled's hash changes the result by
        // XOR alone.
        h ^= (userFlairEnabled == null) ? 0 : this.userFlairEnabled.hashCode();
        return h;
    }

}
