/*
 * Gives Account a concrete value type and a Moshi adapter that turns it to and from a JSON object
 * with snake_case keys. The adapter's constructor resolves one delegate adapter per field; the
 * created field's delegate is looked up through the annotations on Account.getCreated. toJson
 * writes each field in a fixed order and leaves has_verified_email out when it is null. fromJson
 * fills locals keyed by selectName's index into OPTIONS, then builds an AutoValue_Account from
 * them, so keys absent from the JSON keep their defaults.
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

public final class AutoValue_Account extends $AutoValue_Account {
  public AutoValue_Account(
      int commentKarma,
      Date created,
      boolean isFriend,
      boolean isModerator,
      boolean isGoldMember,
      boolean hasSubscribed,
      Boolean hasVerifiedEmail,
      int linkKarma,
      String name) {
    super(commentKarma, created, isFriend, isModerator, isGoldMember, hasSubscribed, hasVerifiedEmail, linkKarma, name);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<Account> {

    public final JsonAdapter<Integer> commentKarmaAdapter;
    public final JsonAdapter<Date> createdAdapter;
    public final JsonAdapter<Boolean> friendAdapter;
    public final JsonAdapter<Boolean> moderatorAdapter;
    public final JsonAdapter<Boolean> goldMemberAdapter;
    public final JsonAdapter<Boolean> hasSubscribedAdapter;
    public final JsonAdapter<Boolean> hasVerifiedEmailAdapter;
    public final JsonAdapter<Integer> linkKarmaAdapter;
    public final JsonAdapter<String> nameAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.commentKarmaAdapter = adapter(moshi, int.class);
      this.createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
      this.friendAdapter = adapter(moshi, boolean.class);
      this.moderatorAdapter = adapter(moshi, boolean.class);
      this.goldMemberAdapter = adapter(moshi, boolean.class);
      this.hasSubscribedAdapter = adapter(moshi, boolean.class);
      // nullSafe lets a JSON null read back as a null Boolean, matching the nullable
      // hasVerifiedEmail field.
      this.hasVerifiedEmailAdapter = adapter(moshi, Boolean.class).nullSafe();
      this.linkKarmaAdapter = adapter(moshi, int.class);
      this.nameAdapter = adapter(moshi, String.class);
    }

    /**
     * selectName returns the index into this array, so its order must match the case numbers in
     * fromJson: reordering or inserting a name silently routes values to the wrong field.
     */
    public static final String[] NAMES = new String[]{"comment_karma", "created_utc", "is_friend", "is_mod", "is_gold", "has_subscribed", "has_verified_email", "link_karma", "name",};

    public static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    @Override
    public void toJson(JsonWriter jsonWriter, Account object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("comment_karma");
      commentKarmaAdapter.toJson(jsonWriter, object.getCommentKarma());
      jsonWriter.name("created_utc");
      createdAdapter.toJson(jsonWriter, object.getCreated());
      jsonWriter.name("is_friend");
      friendAdapter.toJson(jsonWriter, object.isFriend());
      jsonWriter.name("is_mod");
      moderatorAdapter.toJson(jsonWriter, object.isModerator());
      jsonWriter.name("is_gold");
      goldMemberAdapter.toJson(jsonWriter, object.isGoldMember());
      jsonWriter.name("has_subscribed");
      hasSubscribedAdapter.toJson(jsonWriter, object.getHasSubscribed());
      // Skipping the key when the value is null means a round trip of an absent or null
      // has_verified_email yields null again.
      Boolean hasVerifiedEmail = object.getHasVerifiedEmail();
      if (hasVerifiedEmail != null) {
        jsonWriter.name("has_verified_email");
        hasVerifiedEmailAdapter.toJson(jsonWriter, hasVerifiedEmail);
      }
      jsonWriter.name("link_karma");
      linkKarmaAdapter.toJson(jsonWriter, object.getLinkKarma());
      jsonWriter.name("name");
      nameAdapter.toJson(jsonWriter, object.getName());
      jsonWriter.endObject();
    }

    @Override
    public Account fromJson(JsonReader jsonReader) throws IOException {
      // Each local starts at its Java default, so a missing key gives 0, false or null rather than
      // an error, and no field is checked for presence here.
      jsonReader.beginObject();
      int commentKarma = 0;
      Date created = null;
      boolean isFriend = false;
      boolean isModerator = false;
      boolean isGoldMember = false;
      boolean hasSubscribed = false;
      Boolean hasVerifiedEmail = null;
      int linkKarma = 0;
      String name = null;
      while (jsonReader.hasNext()) {
        switch (jsonReader.selectName(OPTIONS)) {
          case 0:
          commentKarma = commentKarmaAdapter.fromJson(jsonReader);
          break;
          case 1:
          created = createdAdapter.fromJson(jsonReader);
          break;
          case 2:
          isFriend = friendAdapter.fromJson(jsonReader);
          break;
          case 3:
          isModerator = moderatorAdapter.fromJson(jsonReader);
          break;
          case 4:
          isGoldMember = goldMemberAdapter.fromJson(jsonReader);
          break;
          case 5:
          hasSubscribed = hasSubscribedAdapter.fromJson(jsonReader);
          break;
          case 6:
          hasVerifiedEmail = hasVerifiedEmailAdapter.fromJson(jsonReader);
          break;
          case 7:
          linkKarma = linkKarmaAdapter.fromJson(jsonReader);
          break;
          case 8:
          name = nameAdapter.fromJson(jsonReader);
          break;
          // -1 means the key is not in OPTIONS; the name is consumed and its value skipped so
          // unknown keys of any shape are ignored.
          case -1:
          jsonReader.nextName();
          jsonReader.skipValue();
          break;
          default:
        }
      }
      jsonReader.endObject();
      return new AutoValue_Account(
          commentKarma, created, isFriend, isModerator, isGoldMember, hasSubscribed, hasVerifiedEmail, linkKarma, name);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    // Builds an adapter that honors the JsonQualifier annotations on the named Account getter.
    private JsonAdapter adapterWithQualifier(Moshi moshi, String methodName, Type type) {
      try {
        Method method = Account.class.getMethod(methodName);
        Set<Annotation> qualifiers = new LinkedHashSet<Annotation>();
        for (Annotation annotation : method.getAnnotations()) {
          Class<? extends Annotation> annotationType = annotation.annotationType();
          if (annotationType.isAnnotationPresent(JsonQualifier.class)) {
            qualifiers.add(annotation);
          }
        }
        Type returnType = method.getGenericReturnType();
        // With a null type, which is what the created field passes, the getter's generic return
        // type is used as is.
        if (type != null) {
          if (returnType instanceof ParameterizedType) {
            type = InstantApps.newParameterizedType(((ParameterizedType) returnType).getRawType(), type);
          } else if (!(returnType instanceof TypeVariable)) {
            type = returnType;
          }
        } else {
          type = returnType;
        }
        return moshi.adapter(type, qualifiers);
      } catch (NoSuchMethodException e) {
        throw new RuntimeException("No method named " + methodName, e);
      }
    }
  }
}
