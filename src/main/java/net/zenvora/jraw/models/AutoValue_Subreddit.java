/*
 * Maps JSON objects onto Subreddit values and back with Moshi. MoshiJsonAdapter builds one
 * delegate per property in its constructor, wraps the optional ones with nullSafe, and takes the
 * creation-time adapter from annotations on Subreddit.getCreated. fromJson collects the members
 * into thirty locals, chosen by each key's position in NAMES, and passes them to the
 * AutoValue_Subreddit constructor. toJson writes the properties back under the same key names and
 * leaves out every optional property whose value is null. The NAMES order, the switch cases in
 * fromJson and the constructor argument order must stay aligned.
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

public final class AutoValue_Subreddit extends $AutoValue_Subreddit {

  /**
   * The constructor only forwards its thirty values to the superclass in this order, so fromJson
   * must pass its locals in exactly the same order. Swapping two arguments of the same type, such
   * as title and url, would still compile but would store each value in the other's property.
   */
  public AutoValue_Subreddit(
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
      Subreddit.SubmissionType submissionType,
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
    super(
        id,
        accountsActive,
        accountsActiveFuzzed,
        bannerImage,
        commentScoreHideMinsNullable,
        created,
        hideAds,
        fullName,
        keyColor,
        name,
        nsfw,
        publicDescription,
        quarantined,
        sidebar,
        spoilersEnabled,
        submissionType,
        submitLinkLabel,
        submitTextLabel,
        subscribersNullable,
        suggestedCommentSort,
        title,
        url,
        userIsMuted,
        userIsBanned,
        userIsContributor,
        userIsModerator,
        userIsSubscriber,
        userFlairText,
        userFlairGenerallyEnabled,
        userFlairEnabled);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Subreddit> {
    /**
     * Several JSON keys differ from the property they fill: "name" (index 7) feeds fullName,
     * "display_name" (index 9) feeds name, "over18" feeds nsfw, "quarantine" feeds quarantined and
     * "description" (index 13) feeds sidebar. Each key's index is the case number fromJson
     * switches on.
     */
    public static final String[] NAMES = new String[] {"id", "accounts_active", "accounts_active_fuzzed", "banner_img", "comment_score_hide_mins", "created_utc", "hide_ads", "name", "key_color", "display_name", "over18", "public_description", "quarantine", "description", "spoilers_enabled", "submission_type", "submit_link_label", "submit_text_label", "subscribers", "suggested_comment_sort", "title", "url", "user_is_muted", "user_is_banned", "user_is_contributor", "user_is_moderator", "user_is_subscriber", "user_flair_text", "user_flair_enabled_in_sr", "user_sr_flair_enabled",};
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    /**
     * Each delegate is final and resolved once per MoshiJsonAdapter, so one adapter instance can
     * serve any number of reads and writes without further Moshi lookups.
     */
    public final JsonAdapter<String> idAdapter;
    public final JsonAdapter<Integer> accountsActiveAdapter;
    public final JsonAdapter<Boolean> accountsActiveFuzzedAdapter;
    public final JsonAdapter<String> bannerImageAdapter;
    public final JsonAdapter<Integer> commentScoreHideMinsNullableAdapter;
    public final JsonAdapter<Date> createdAdapter;
    public final JsonAdapter<Boolean> hideAdsAdapter;
    public final JsonAdapter<String> fullNameAdapter;
    public final JsonAdapter<String> keyColorAdapter;
    public final JsonAdapter<String> nameAdapter;
    public final JsonAdapter<Boolean> nsfwAdapter;
    public final JsonAdapter<String> publicDescriptionAdapter;
    public final JsonAdapter<Boolean> quarantinedAdapter;
    public final JsonAdapter<String> sidebarAdapter;
    public final JsonAdapter<Boolean> spoilersEnabledAdapter;
    public final JsonAdapter<Subreddit.SubmissionType> submissionTypeAdapter;
    public final JsonAdapter<String> submitLinkLabelAdapter;
    public final JsonAdapter<String> submitTextLabelAdapter;
    public final JsonAdapter<Integer> subscribersNullableAdapter;
    public final JsonAdapter<CommentSort> suggestedCommentSortAdapter;
    public final JsonAdapter<String> titleAdapter;
    public final JsonAdapter<String> urlAdapter;
    public final JsonAdapter<Boolean> userIsMutedAdapter;
    public final JsonAdapter<Boolean> userIsBannedAdapter;
    public final JsonAdapter<Boolean> userIsContributorAdapter;
    public final JsonAdapter<Boolean> userIsModeratorAdapter;
    public final JsonAdapter<Boolean> userIsSubscriberAdapter;
    public final JsonAdapter<String> userFlairTextAdapter;
    public final JsonAdapter<Boolean> userFlairGenerallyEnabledAdapter;
    public final JsonAdapter<Boolean> userFlairEnabledAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      idAdapter = adapter(moshi, String.class);
      // nullSafe makes a delegate read a JSON null as a Java null and write a Java null as a JSON
      // null. Every property wrapped this way is also one that toJson omits entirely when its
      // value is null.
      accountsActiveAdapter = adapter(moshi, Integer.class).nullSafe();
      // accounts_active_fuzzed uses the adapter for primitive boolean and is stored in a primitive
      // local, so when the key is absent the constructor receives false.
      accountsActiveFuzzedAdapter = adapter(moshi, boolean.class);
      bannerImageAdapter = adapter(moshi, String.class).nullSafe();
      commentScoreHideMinsNullableAdapter = adapter(moshi, Integer.class).nullSafe();
      // The creation time is the only property whose adapter comes from a getter's annotations, so
      // a JsonQualifier on Subreddit.getCreated decides how "created_utc" is converted. Passing
      // null as the type keeps the getter's own generic return type.
      createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
      hideAdsAdapter = adapter(moshi, Boolean.class).nullSafe();
      fullNameAdapter = adapter(moshi, String.class);
      keyColorAdapter = adapter(moshi, String.class).nullSafe();
      nameAdapter = adapter(moshi, String.class);
      nsfwAdapter = adapter(moshi, Boolean.class).nullSafe();
      publicDescriptionAdapter = adapter(moshi, String.class);
      quarantinedAdapter = adapter(moshi, Boolean.class).nullSafe();
      sidebarAdapter = adapter(moshi, String.class).nullSafe();
      spoilersEnabledAdapter = adapter(moshi, Boolean.class).nullSafe();
      submissionTypeAdapter = adapter(moshi, Subreddit.SubmissionType.class).nullSafe();
      submitLinkLabelAdapter = adapter(moshi, String.class).nullSafe();
      submitTextLabelAdapter = adapter(moshi, String.class).nullSafe();
      subscribersNullableAdapter = adapter(moshi, Integer.class).nullSafe();
      suggestedCommentSortAdapter = adapter(moshi, CommentSort.class).nullSafe();
      titleAdapter = adapter(moshi, String.class);
      urlAdapter = adapter(moshi, String.class);
      userIsMutedAdapter = adapter(moshi, Boolean.class).nullSafe();
      userIsBannedAdapter = adapter(moshi, Boolean.class).nullSafe();
      userIsContributorAdapter = adapter(moshi, Boolean.class).nullSafe();
      userIsModeratorAdapter = adapter(moshi, Boolean.class).nullSafe();
      userIsSubscriberAdapter = adapter(moshi, Boolean.class).nullSafe();
      userFlairTextAdapter = adapter(moshi, String.class).nullSafe();
      userFlairGenerallyEnabledAdapter = adapter(moshi, Boolean.class).nullSafe();
      userFlairEnabledAdapter = adapter(moshi, Boolean.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
      try {
        Method method = Subreddit.class.getMethod(methodName);
        // A LinkedHashSet keeps the qualifiers in the order getAnnotations returns them and drops
        // duplicates. An empty set makes Moshi use the unqualified adapter for the type.
        Set<Annotation> qualifiers = new LinkedHashSet<>();
        for (Annotation annotation : method.getAnnotations()) {
          if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
            qualifiers.add(annotation);
          }
        }

        Type actualType = method.getGenericReturnType();
        // With a non-null type, a parameterized return type such as List<T> has its raw type
        // handed to InstantApps.newParameterizedType together with the given type, and a bare type
        // variable is replaced outright. Any other return type is used unchanged. The constructor
        // passes null, so this branch is not taken there.
        if (type != null) {
          if (actualType instanceof ParameterizedType) {
            actualType = InstantApps.newParameterizedType(
                ((ParameterizedType) actualType).getRawType(),
                type);
          } else if (actualType instanceof TypeVariable) {
            actualType = type;
          }
        }
        return moshi.adapter(actualType, qualifiers);
      } catch (NoSuchMethodException e) {
        throw new RuntimeException("No method named " + methodName, e);
      }
    }

    @Override
    public Subreddit fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Every local starts unset: reference properties at null and the primitive
      // accountsActiveFuzzed at false, so any key missing from the JSON reaches the constructor
      // with that default. fromJson itself checks no key for presence.
      String id = null;
      Integer accountsActive = null;
      boolean accountsActiveFuzzed = false;
      String bannerImage = null;
      Integer commentScoreHideMinsNullable = null;
      Date created = null;
      Boolean hideAds = null;
      String fullName = null;
      String keyColor = null;
      String name = null;
      Boolean nsfw = null;
      String publicDescription = null;
      Boolean quarantined = null;
      String sidebar = null;
      Boolean spoilersEnabled = null;
      Subreddit.SubmissionType submissionType = null;
      String submitLinkLabel = null;
      String submitTextLabel = null;
      Integer subscribersNullable = null;
      CommentSort suggestedCommentSort = null;
      String title = null;
      String url = null;
      Boolean userIsMuted = null;
      Boolean userIsBanned = null;
      Boolean userIsContributor = null;
      Boolean userIsModerator = null;
      Boolean userIsSubscriber = null;
      String userFlairText = null;
      Boolean userFlairGenerallyEnabled = null;
      Boolean userFlairEnabled = null;
      // Members are handled in whatever order the JSON gives them; when a key repeats, the later
      // value overwrites the earlier one.
      while (reader.hasNext()) {
        // selectName matches the current key against OPTIONS and returns its index in NAMES. For
        // example, "display_name" gives 9 and so fills name, while "name" gives 7 and fills
        // fullName.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            id = idAdapter.fromJson(reader);
            break;
          case 1:
            accountsActive = accountsActiveAdapter.fromJson(reader);
            break;
          case 2:
            accountsActiveFuzzed = accountsActiveFuzzedAdapter.fromJson(reader);
            break;
          case 3:
            bannerImage = bannerImageAdapter.fromJson(reader);
            break;
          case 4:
            commentScoreHideMinsNullable = commentScoreHideMinsNullableAdapter.fromJson(reader);
            break;
          case 5:
            created = createdAdapter.fromJson(reader);
            break;
          case 6:
            hideAds = hideAdsAdapter.fromJson(reader);
            break;
          case 7:
            fullName = fullNameAdapter.fromJson(reader);
            break;
          case 8:
            keyColor = keyColorAdapter.fromJson(reader);
            break;
          case 9:
            name = nameAdapter.fromJson(reader);
            break;
          case 10:
            nsfw = nsfwAdapter.fromJson(reader);
            break;
          case 11:
            publicDescription = publicDescriptionAdapter.fromJson(reader);
            break;
          case 12:
            quarantined = quarantinedAdapter.fromJson(reader);
            break;
          case 13:
            sidebar = sidebarAdapter.fromJson(reader);
            break;
          case 14:
            spoilersEnabled = spoilersEnabledAdapter.fromJson(reader);
            break;
          case 15:
            submissionType = submissionTypeAdapter.fromJson(reader);
            break;
          case 16:
            submitLinkLabel = submitLinkLabelAdapter.fromJson(reader);
            break;
          case 17:
            submitTextLabel = submitTextLabelAdapter.fromJson(reader);
            break;
          case 18:
            subscribersNullable = subscribersNullableAdapter.fromJson(reader);
            break;
          case 19:
            suggestedCommentSort = suggestedCommentSortAdapter.fromJson(reader);
            break;
          case 20:
            title = titleAdapter.fromJson(reader);
            break;
          case 21:
            url = urlAdapter.fromJson(reader);
            break;
          case 22:
            userIsMuted = userIsMutedAdapter.fromJson(reader);
            break;
          case 23:
            userIsBanned = userIsBannedAdapter.fromJson(reader);
            break;
          case 24:
            userIsContributor = userIsContributorAdapter.fromJson(reader);
            break;
          case 25:
            userIsModerator = userIsModeratorAdapter.fromJson(reader);
            break;
          case 26:
            userIsSubscriber = userIsSubscriberAdapter.fromJson(reader);
            break;
          case 27:
            userFlairText = userFlairTextAdapter.fromJson(reader);
            break;
          case 28:
            userFlairGenerallyEnabled = userFlairGenerallyEnabledAdapter.fromJson(reader);
            break;
          case 29:
            userFlairEnabled = userFlairEnabledAdapter.fromJson(reader);
            break;
          // For a key not in NAMES, selectName returns -1 and leaves the name unread, so nextName
          // consumes it and skipValue discards its value, including any nested object or array.
          case -1:
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      // The locals are passed in the constructor's parameter order, which follows NAMES index
      // order from id (0) to userFlairEnabled (29).
      return new AutoValue_Subreddit(
          id,
          accountsActive,
          accountsActiveFuzzed,
          bannerImage,
          commentScoreHideMinsNullable,
          created,
          hideAds,
          fullName,
          keyColor,
          name,
          nsfw,
          publicDescription,
          quarantined,
          sidebar,
          spoilersEnabled,
          submissionType,
          submitLinkLabel,
          submitTextLabel,
          subscribersNullable,
          suggestedCommentSort,
          title,
          url,
          userIsMuted,
          userIsBanned,
          userIsContributor,
          userIsModerator,
          userIsSubscriber,
          userFlairText,
          userFlairGenerallyEnabled,
          userFlairEnabled);
    }

    /**
     * Writes one JSON object. The eight properties read without nullSafe (id,
     * accounts_active_fuzzed, created_utc, name, display_name, public_description, title and url)
     * are always written. Each nullSafe property is written only when its getter returns non-null.
     * So a Subreddit with a null hideAds produces no "hide_ads" key at all, rather than
     * "hide_ads": null.
     */
    @Override
    public void toJson(JsonWriter writer, Subreddit value) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.toJson(writer, value.getId());
      // Each optional getter is called twice, once for the null test and once for the value. The
      // test guards the name as well, because writer.name must be followed by a value.
      if (value.getAccountsActive() != null) {
        writer.name("accounts_active");
        accountsActiveAdapter.toJson(writer, value.getAccountsActive());
      }
      writer.name("accounts_active_fuzzed");
      // isAccountsActiveFuzzed returns a primitive boolean, so it can never be null and is always
      // emitted.
      accountsActiveFuzzedAdapter.toJson(writer, value.isAccountsActiveFuzzed());
      if (value.getBannerImage() != null) {
        writer.name("banner_img");
        bannerImageAdapter.toJson(writer, value.getBannerImage());
      }
      if (value.getCommentScoreHideMinsNullable() != null) {
        writer.name("comment_score_hide_mins");
        commentScoreHideMinsNullableAdapter.toJson(writer, value.getCommentScoreHideMinsNullable());
      }
      writer.name("created_utc");
      // created_utc is written through the same qualified adapter that fromJson reads it with, so
      // writing and reading use a single conversion.
      createdAdapter.toJson(writer, value.getCreated());
      if (value.getHideAds() != null) {
        writer.name("hide_ads");
        hideAdsAdapter.toJson(writer, value.getHideAds());
      }
      writer.name("name");
      // Here the JSON key "name" carries getFullName, and "display_name" below carries getName,
      // the same pairing as in NAMES.
      fullNameAdapter.toJson(writer, value.getFullName());
      if (value.getKeyColor() != null) {
        writer.name("key_color");
        keyColorAdapter.toJson(writer, value.getKeyColor());
      }
      writer.name("display_name");
      nameAdapter.toJson(writer, value.getName());
      if (value.getNsfw() != null) {
        writer.name("over18");
        nsfwAdapter.toJson(writer, value.getNsfw());
      }
      writer.name("public_description");
      publicDescriptionAdapter.toJson(writer, value.getPublicDescription());
      if (value.getQuarantined() != null) {
        writer.name("quarantine");
        quarantinedAdapter.toJson(writer, value.getQuarantined());
      }
      if (value.getSidebar() != null) {
        // The sidebar is stored under the JSON key "description", while "public_description" above
        // carries getPublicDescription.
        writer.name("description");
        sidebarAdapter.toJson(writer, value.getSidebar());
      }
      if (value.getSpoilersEnabled() != null) {
        writer.name("spoilers_enabled");
        spoilersEnabledAdapter.toJson(writer, value.getSpoilersEnabled());
      }
      if (value.getSubmissionType() != null) {
        writer.name("submission_type");
        submissionTypeAdapter.toJson(writer, value.getSubmissionType());
      }
      if (value.getSubmitLinkLabel() != null) {
        writer.name("submit_link_label");
        submitLinkLabelAdapter.toJson(writer, value.getSubmitLinkLabel());
      }
      if (value.getSubmitTextLabel() != null) {
        writer.name("submit_text_label");
        submitTextLabelAdapter.toJson(writer, value.getSubmitTextLabel());
      }
      if (value.getSubscribersNullable() != null) {
        writer.name("subscribers");
        subscribersNullableAdapter.toJson(writer, value.getSubscribersNullable());
      }
      if (value.getSuggestedCommentSort() != null) {
        writer.name("suggested_comment_sort");
        suggestedCommentSortAdapter.toJson(writer, value.getSuggestedCommentSort());
      }
      writer.name("title");
      titleAdapter.toJson(writer, value.getTitle());
      writer.name("url");
      urlAdapter.toJson(writer, value.getUrl());
      if (value.getUserIsMuted() != null) {
        writer.name("user_is_muted");
        userIsMutedAdapter.toJson(writer, value.getUserIsMuted());
      }
      if (value.getUserIsBanned() != null) {
        writer.name("user_is_banned");
        userIsBannedAdapter.toJson(writer, value.getUserIsBanned());
      }
      if (value.getUserIsContributor() != null) {
        writer.name("user_is_contributor");
        userIsContributorAdapter.toJson(writer, value.getUserIsContributor());
      }
      if (value.getUserIsModerator() != null) {
        writer.name("user_is_moderator");
        userIsModeratorAdapter.toJson(writer, value.getUserIsModerator());
      }
      if (value.getUserIsSubscriber() != null) {
        writer.name("user_is_subscriber");
        userIsSubscriberAdapter.toJson(writer, value.getUserIsSubscriber());
      }
      if (value.getUserFlairText() != null) {
        writer.name("user_flair_text");
        userFlairTextAdapter.toJson(writer, value.getUserFlairText());
      }
      if (value.getUserFlairGenerallyEnabled() != null) {
        // The two flair keys are easy to swap: "user_flair_enabled_in_sr" (index 28) pairs with
        // getUserFlairGenerallyEnabled and "user_sr_flair_enabled" (index 29) pairs with
        // getUserFlairEnabled, the same pairing fromJson uses.
        writer.name("user_flair_enabled_in_sr");
        userFlairGenerallyEnabledAdapter.toJson(writer, value.getUserFlairGenerallyEnabled());
      }
      if (value.getUserFlairEnabled() != null) {
        writer.name("user_sr_flair_enabled");
        userFlairEnabledAdapter.toJson(writer, value.getUserFlairEnabled());
      }
      writer.endObject();
    }
  }
}
