/*
 * Hands Moshi a JSON adapter for each listed model type by calling that model's static jsonAdapter
 * method, so a Moshi instance that registers this factory can read and write those models.
 * Requests carrying any qualifier annotation are declined up front. Generic requests are matched
 * on their raw type and forward their type arguments, while plain types are matched by exact class
 * equality. Any type not listed gets null, which under Moshi's factory contract means this factory
 * does not handle it and Moshi asks the next factory.
 */
package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

import net.zenvora.jraw.models.Account;
import net.zenvora.jraw.models.Comment;
import net.zenvora.jraw.models.CurrentFlair;
import net.zenvora.jraw.models.EmbeddedMedia;
import net.zenvora.jraw.models.Flair;
import net.zenvora.jraw.models.FlairPatchReport;
import net.zenvora.jraw.models.Gildings;
import net.zenvora.jraw.models.KarmaBySubreddit;
import net.zenvora.jraw.models.Listing;
import net.zenvora.jraw.models.LiveThread;
import net.zenvora.jraw.models.LiveUpdate;
import net.zenvora.jraw.models.LiveWebSocketUpdate;
import net.zenvora.jraw.models.Message;
import net.zenvora.jraw.models.ModAction;
import net.zenvora.jraw.models.MoreChildren;
import net.zenvora.jraw.models.Multireddit;
import net.zenvora.jraw.models.MultiredditPatch;
import net.zenvora.jraw.models.OAuthData;
import net.zenvora.jraw.models.PersistedAuthData;
import net.zenvora.jraw.models.Ruleset;
import net.zenvora.jraw.models.SimpleFlairInfo;
import net.zenvora.jraw.models.Submission;
import net.zenvora.jraw.models.SubmissionPreview;
import net.zenvora.jraw.models.Subreddit;
import net.zenvora.jraw.models.SubredditRule;
import net.zenvora.jraw.models.SubredditSearchResult;
import net.zenvora.jraw.models.Trophy;
import net.zenvora.jraw.models.WikiPage;
import net.zenvora.jraw.models.WikiRevision;
import net.zenvora.jraw.models.internal.EmojiData;
import net.zenvora.jraw.models.internal.EmojiS3UploadLeaseResponse;
import net.zenvora.jraw.models.internal.FlairSelector;
import net.zenvora.jraw.models.internal.GenericJsonResponse;
import net.zenvora.jraw.models.internal.LabeledMultiDescription;
import net.zenvora.jraw.models.internal.NonEnvelopedListing;
import net.zenvora.jraw.models.internal.OAuthDataJson;
import net.zenvora.jraw.models.internal.ObjectBasedApiExceptionStub;
import net.zenvora.jraw.models.internal.RedditModelEnvelope;
import net.zenvora.jraw.models.internal.SubredditElement;
import net.zenvora.jraw.models.internal.SubredditName;
import net.zenvora.jraw.models.internal.SubredditSearchResultContainer;
import net.zenvora.jraw.models.internal.TrophyList;

/**
 * A {@link ModelAdapterFactory} that hands out the JSON adapters of the known model types
 */
// @formatter:off
public final class AutoValueMoshi_ModelAdapterFactory extends ModelAdapterFactory {

    /**
     * Dispatches in two separate chains: one for parameterized types (the three generic wrappers)
     * and one for plain classes. A parameterized request never reaches the plain-class chain.
     */
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // A qualified request such as a type tagged with a custom annotation is left to other
        // factories, because these adapters are built without knowledge of any qualifier.
        if (!annotations.isEmpty()) return null;
        // For example, Listing<Submission> arrives as a ParameterizedType whose raw type is
        // Listing.class and whose single type argument is Submission.class.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            // These are the concrete type arguments, not type variables.
            // Listing.jsonAdapter(moshi, [Submission.class]) receives them so it can look up the
            // adapter for the element type itself.
            Type[] typeVariables = parameterizedType.getActualTypeArguments();
            if (rawType.equals(RedditModelEnvelope.class)) {
                return RedditModelEnvelope.jsonAdapter(moshi, typeVariables);
            } else if (rawType.equals(NonEnvelopedListing.class)) {
                return NonEnvelopedListing.jsonAdapter(moshi, typeVariables);
            } else if (rawType.equals(Listing.class)) {
                return Listing.jsonAdapter(moshi, typeVariables);
            }
            // A generic type whose raw type is none of the three wrappers is declined here rather
            // than tested against the classes below.
            return null;
        }
        // Matching uses equals on the Type, so only the exact class qualifies. A subclass, or a
        // raw Listing.class requested without type arguments, matches nothing in this chain and
        // ends in null.
        if (type.equals(LiveThread.class)) {
            return LiveThread.jsonAdapter(moshi);
        } else if (type.equals(FlairPatchReport.class)) {
            return FlairPatchReport.jsonAdapter(moshi);
        } else if (type.equals(Multireddit.class)) {
            return Multireddit.jsonAdapter(moshi);
        } else if (type.equals(WikiRevision.class)) {
            return WikiRevision.jsonAdapter(moshi);
        } else if (type.equals(Comment.class)) {
            return Comment.jsonAdapter(moshi);
        } else if (type.equals(Submission.class)) {
            return Submission.jsonAdapter(moshi);
        } else if (type.equals(SubredditRule.class)) {
            return SubredditRule.jsonAdapter(moshi);
        } else if (type.equals(Flair.class)) {
            return Flair.jsonAdapter(moshi);
        } else if (type.equals(MoreChildren.class)) {
            return MoreChildren.jsonAdapter(moshi);
        } else if (type.equals(EmbeddedMedia.class)) {
            return EmbeddedMedia.jsonAdapter(moshi);
        } else if (type.equals(EmbeddedMedia.OEmbed.class)) {
            return EmbeddedMedia.OEmbed.jsonAdapter(moshi);
        } else if (type.equals(EmbeddedMedia.RedditVideo.class)) {
            return EmbeddedMedia.RedditVideo.jsonAdapter(moshi);
        } else if (type.equals(WikiPage.class)) {
            return WikiPage.jsonAdapter(moshi);
        } else if (type.equals(MultiredditPatch.class)) {
            return MultiredditPatch.jsonAdapter(moshi);
        } else if (type.equals(LiveUpdate.class)) {
            return LiveUpdate.jsonAdapter(moshi);
        } else if (type.equals(LiveUpdate.Embed.class)) {
            return LiveUpdate.Embed.jsonAdapter(moshi);
        } else if (type.equals(Ruleset.class)) {
            return Ruleset.jsonAdapter(moshi);
        } else if (type.equals(PersistedAuthData.class)) {
            return PersistedAuthData.jsonAdapter(moshi);
        } else if (type.equals(Trophy.class)) {
            return Trophy.jsonAdapter(moshi);
        } else if (type.equals(Subreddit.class)) {
            return Subreddit.jsonAdapter(moshi);
        } else if (type.equals(LiveWebSocketUpdate.Settings.class)) {
            return LiveWebSocketUpdate.Settings.jsonAdapter(moshi);
        } else if (type.equals(LiveWebSocketUpdate.EmbedsReady.class)) {
            return LiveWebSocketUpdate.EmbedsReady.jsonAdapter(moshi);
        } else if (type.equals(LiveWebSocketUpdate.Activity.class)) {
            return LiveWebSocketUpdate.Activity.jsonAdapter(moshi);
        } else if (type.equals(FlairSelector.class)) {
            return FlairSelector.jsonAdapter(moshi);
        } else if (type.equals(OAuthDataJson.class)) {
            return OAuthDataJson.jsonAdapter(moshi);
        } else if (type.equals(ObjectBasedApiExceptionStub.class)) {
            return ObjectBasedApiExceptionStub.jsonAdapter(moshi);
        } else if (type.equals(LabeledMultiDescription.class)) {
            return LabeledMultiDescription.jsonAdapter(moshi);
        } else if (type.equals(SubredditSearchResultContainer.class)) {
            return SubredditSearchResultContainer.jsonAdapter(moshi);
        } else if (type.equals(EmojiS3UploadLeaseResponse.class)) {
            return EmojiS3UploadLeaseResponse.jsonAdapter(moshi);
        } else if (type.equals(EmojiS3UploadLeaseResponse.S3UploadLease.class)) {
            return EmojiS3UploadLeaseResponse.S3UploadLease.jsonAdapter(moshi);
        } else if (type.equals(EmojiS3UploadLeaseResponse.Field.class)) {
            return EmojiS3UploadLeaseResponse.Field.jsonAdapter(moshi);
        } else if (type.equals(TrophyList.class)) {
            return TrophyList.jsonAdapter(moshi);
        } else if (type.equals(SubredditElement.class)) {
            return SubredditElement.jsonAdapter(moshi);
        } else if (type.equals(EmojiData.class)) {
            return EmojiData.jsonAdapter(moshi);
        } else if (type.equals(GenericJsonResponse.class)) {
            return GenericJsonResponse.jsonAdapter(moshi);
        } else if (type.equals(SubredditName.class)) {
            return SubredditName.jsonAdapter(moshi);
        } else if (type.equals(SubmissionPreview.class)) {
            return SubmissionPreview.jsonAdapter(moshi);
        } else if (type.equals(SubmissionPreview.ImageSet.class)) {
            return SubmissionPreview.ImageSet.jsonAdapter(moshi);
        } else if (type.equals(SubmissionPreview.Variation.class)) {
            return SubmissionPreview.Variation.jsonAdapter(moshi);
        } else if (type.equals(Gildings.class)) {
            return Gildings.jsonAdapter(moshi);
        } else if (type.equals(CurrentFlair.class)) {
            return CurrentFlair.jsonAdapter(moshi);
        } else if (type.equals(Account.class)) {
            return Account.jsonAdapter(moshi);
        } else if (type.equals(Message.class)) {
            return Message.jsonAdapter(moshi);
        } else if (type.equals(KarmaBySubreddit.class)) {
            return KarmaBySubreddit.jsonAdapter(moshi);
        } else if (type.equals(SimpleFlairInfo.class)) {
            return SimpleFlairInfo.jsonAdapter(moshi);
        } else if (type.equals(ModAction.class)) {
            return ModAction.jsonAdapter(moshi);
        } else if (type.equals(SubredditSearchResult.class)) {
            return SubredditSearchResult.jsonAdapter(moshi);
        } else if (type.equals(OAuthData.class)) {
            return OAuthData.jsonAdapter(moshi);
        }
        // Null signals to Moshi that this factory has no adapter for the type, so lookup continues
        // with the remaining factories.
        return null;
    }
}
// @formatter:on
