/*
 * Holds one immutable live update entry, made of its identifiers, author, body, creation time,
 * embed list and stricken flag. It implements LiveUpdate's getters along with value-based
 * toString, equals and hashCode over all seven fields. The constructor permits no null reference
 * argument, so equals and hashCode dereference every field without a null test. The creation time
 * and full name getters carry the JSON keys created_utc and name.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.databind.UnixTime;

public abstract class $AutoValue_LiveUpdate extends LiveUpdate {
    public final String id;
    public final String author;
    public final String body;
    public final Date created;
    public final String fullName;
    public final List<LiveUpdate.Embed> embeds;
    public final boolean stricken;

    /**
     * Validates the arguments in parameter order and reports the first null as "Null" followed by
     * its name. embeds must be non-null but may be empty. The list reference is stored as given,
     * so later changes to the caller's list show through getEmbeds and affect equals and hashCode.
     */
    public $AutoValue_LiveUpdate(String id, String author, String body, Date created, String fullName, List<LiveUpdate.Embed> embeds, boolean stricken) {
        if (id != null) {
            this.id = id;
            if (author != null) {
                this.author = author;
                if (body != null) {
                    this.body = body;
                    if (created != null) {
                        this.created = created;
                        if (fullName != null) {
                            this.fullName = fullName;
                            if (embeds != null) {
                                this.embeds = embeds;
                                this.stricken = stricken;
                                return;
                            }
                            throw new NullPointerException("Null embeds");
                        }
                        throw new NullPointerException("Null fullName");
                    }
                    throw new NullPointerException("Null created");
                }
                throw new NullPointerException("Null body");
            }
            throw new NullPointerException("Null author");
        }
        throw new NullPointerException("Null id");
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getAuthor() {
        return this.author;
    }

    @Override
    public String getBody() {
        return this.body;
    }

    @Override
    @UnixTime
    @Json(name = "created_utc")
    public Date getCreated() {
        return this.created;
    }

    @Override
    @Json(name = "name")
    public String getFullName() {
        return this.fullName;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    @Override
    public List<LiveUpdate.Embed> getEmbeds() {
        return this.embeds;
    }

    @Override
    public boolean isStricken() {
        return this.stricken;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LiveUpdate{");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", ");
        sb.append("author=");
        sb.append(this.author);
        sb.append(", ");
        sb.append("body=");
        sb.append(this.body);
        sb.append(", ");
        sb.append("created=");
        sb.append(this.created);
        sb.append(", ");
        sb.append("fullName=");
        sb.append(this.fullName);
        sb.append(", ");
        sb.append("embeds=");
        sb.append(this.embeds);
        sb.append(", ");
        sb.append("stricken=");
        sb.append(this.stricken);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Accepts any LiveUpdate implementation and compares it through its getters. The embeds
     * comparison uses List.equals, so both the order of the list and each Embed's own equals
     * matter.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveUpdate) {
            LiveUpdate that = (LiveUpdate) o;
            if (this.id.equals(that.getId()) && this.author.equals(that.getAuthor()) && this.body.equals(that.getBody()) && this.created.equals(that.getCreated()) && this.fullName.equals(that.getFullName()) && this.embeds.equals(that.getEmbeds()) && this.stricken == that.isStricken()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR scheme over the fields, in the order equals
     * checks them. stricken adds 1231 when it is true and 1237 when it is false.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.author.hashCode();
        h *= 1000003;
        h ^= this.body.hashCode();
        h *= 1000003;
        h ^= this.created.hashCode();
        h *= 1000003;
        h ^= this.fullName.hashCode();
        h *= 1000003;
        h ^= this.embeds.hashCode();
        h *= 1000003;
        h ^= this.stricken ? 1231 : 1237;
        return h;
    }
}
