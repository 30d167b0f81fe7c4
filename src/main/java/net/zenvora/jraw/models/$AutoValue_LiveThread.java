/*
 * Holds an immutable set of values describing a live thread, implements the abstract getters of
 * LiveThread, and adds value-based toString, equals and hashCode. The constructor rejects null for
 * every reference field except viewerCount, viewerCountFuzzed and websocketUrl. Because of that,
 * those three are the only fields that equals and hashCode test for null before use. Json
 * annotations on the getters name the JSON keys, such as created_utc, name and viewer_count, that
 * differ from the property names. The class is abstract, so instances come from a subclass that
 * passes every value through this constructor.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

public abstract class $AutoValue_LiveThread extends LiveThread {
    public final String id;
    public final Date created;
    public final String description;
    public final String fullName;
    public final boolean nsfw;
    public final String state;
    public final String title;
    public final Integer viewerCount;
    public final Boolean viewerCountFuzzed;
    public final String websocketUrl;
    public final String resources;

    /**
     * Checks the required arguments in parameter order and throws NullPointerException naming the
     * first null one, so with both id and title null the message is "Null id". A throw aborts
     * construction, so no half-filled object is ever returned. viewerCount, viewerCountFuzzed and
     * websocketUrl are stored without a check and may stay null, while nsfw is primitive and needs
     * none.
     */
    public $AutoValue_LiveThread(String id, Date created, String description, String fullName, boolean nsfw, String state, String title, Integer viewerCount, Boolean viewerCountFuzzed, String websocketUrl, String resources) {
        if (id != null) {
            this.id = id;
            if (created != null) {
                this.created = created;
                if (description != null) {
                    this.description = description;
                    if (fullName != null) {
                        this.fullName = fullName;
                        this.nsfw = nsfw;
                        if (state != null) {
                            this.state = state;
                            if (title != null) {
                                this.title = title;
                                this.viewerCount = viewerCount;
                                this.viewerCountFuzzed = viewerCountFuzzed;
                                this.websocketUrl = websocketUrl;
                                if (resources != null) {
                                    this.resources = resources;
                                    return;
                                }
                                throw new NullPointerException("Null resources");
                            }
                            throw new NullPointerException("Null title");
                        }
                        throw new NullPointerException("Null state");
                    }
                    throw new NullPointerException("Null fullName");
                }
                throw new NullPointerException("Null description");
            }
            throw new NullPointerException("Null created");
        }
        throw new NullPointerException("Null id");
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * The value comes from the created_utc key and carries the UnixTime qualifier rather than
     * being a plain Date property.
     */
    @Override
    @UnixTime
    @Json(name = "created_utc")
    public Date getCreated() {
        return this.created;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    /**
     * The JSON key for the full name is name, not fullName.
     */
    @Override
    @Json(name = "name")
    public String getFullName() {
        return this.fullName;
    }

    @Override
    public boolean isNsfw() {
        return this.nsfw;
    }

    @Override
    public String getState() {
        return this.state;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * The Integer is boxed so that an absent count can stay null, which means callers must check
     * it before unboxing to int.
     */
    @Override
    @Json(name = "viewer_count")
    public Integer getViewerCount() {
        return this.viewerCount;
    }

    /**
     * May be null like viewerCount, because the constructor stores it without a check.
     */
    @Override
    @Json(name = "viewer_count_fuzzed")
    public Boolean getViewerCountFuzzed() {
        return this.viewerCountFuzzed;
    }

    /**
     * May be null, because the constructor stores websocketUrl without a check.
     */
    @Override
    @Json(name = "websocket_url")
    public String getWebsocketUrl() {
        return this.websocketUrl;
    }

    @Override
    public String getResources() {
        return this.resources;
    }

    /**
     * Lists every field in declaration order under its property name. An optional field that is
     * null prints as the text null, for example viewerCount=null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LiveThread{");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", ");
        sb.append("created=");
        sb.append(this.created);
        sb.append(", ");
        sb.append("description=");
        sb.append(this.description);
        sb.append(", ");
        sb.append("fullName=");
        sb.append(this.fullName);
        sb.append(", ");
        sb.append("nsfw=");
        sb.append(this.nsfw);
        sb.append(", ");
        sb.append("state=");
        sb.append(this.state);
        sb.append(", ");
        sb.append("title=");
        sb.append(this.title);
        sb.append(", ");
        sb.append("viewerCount=");
        sb.append(this.viewerCount);
        sb.append(", ");
        sb.append("viewerCountFuzzed=");
        sb.append(this.viewerCountFuzzed);
        sb.append(", ");
        sb.append("websocketUrl=");
        sb.append(this.websocketUrl);
        sb.append(", ");
        sb.append("resources=");
        sb.append(this.resources);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Accepts any LiveThread through its getters, not only this class, so another implementation
     * holding the same values is equal. Required fields call equals directly because the
     * constructor guaranteed they are non-null. The three optional fields use a null-aware test in
     * which two nulls match and null against a value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveThread) {
            LiveThread that = (LiveThread) o;
            if (this.id.equals(that.getId()) && this.created.equals(that.getCreated()) && this.description.equals(that.getDescription()) && this.fullName.equals(that.getFullName()) && this.nsfw == that.isNsfw() && this.state.equals(that.getState()) && this.title.equals(that.getTitle()) && (this.viewerCount == null ? that.getViewerCount() == null : this.viewerCount.equals(that.getViewerCount())) && (this.viewerCountFuzzed == null ? that.getViewerCountFuzzed() == null : this.viewerCountFuzzed.equals(that.getViewerCountFuzzed())) && (this.websocketUrl == null ? that.getWebsocketUrl() == null : this.websocketUrl.equals(that.getWebsocketUrl())) && this.resources.equals(that.getResources())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the fields in the same order equals compares them: multiply h by 1000003, then XOR in
     * the field's hash. The first step turns h=1 into 1000003 before it is XORed with
     * id.hashCode(), and later products overflow and wrap silently in int arithmetic. A boolean
     * adds 1231 or 1237, as Boolean.hashCode does, and a null optional field adds 0, which keeps
     * the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.created.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.fullName.hashCode();
        h *= 1000003;
        h ^= this.nsfw ? 1231 : 1237;
        h *= 1000003;
        h ^= this.state.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (this.viewerCount == null) ? 0 : this.viewerCount.hashCode();
        h *= 1000003;
        h ^= (this.viewerCountFuzzed == null) ? 0 : this.viewerCountFuzzed.hashCode();
        h *= 1000003;
        h ^= (this.websocketUrl == null) ? 0 : this.websocketUrl.hashCode();
        h *= 1000003;
        h ^= this.resources.hashCode();
        return h;
    }
}
