/*
 * Holds the payload reporting that the embeds for one live update are ready. It contains the
 * update id, a typed embed list and a list of untyped string-keyed maps. All three values are
 * required, and the getters map them to the JSON keys media_embeds, mobile_embeds and
 * liveupdate_id. equals and hashCode cover exactly these three fields.
 */
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.List;
import java.util.Map;

public abstract class $AutoValue_LiveWebSocketUpdate_EmbedsReady extends LiveWebSocketUpdate.EmbedsReady {
    public final List<LiveUpdate.Embed> embeds;
    public final List<Map<String, Object>> externalMetadata;
    public final String updateId;

    /**
     * Checks embeds, then externalMetadata, then updateId, and throws NullPointerException naming
     * the first null one. Both lists are stored as given, so an empty list passes the check.
     */
    public $AutoValue_LiveWebSocketUpdate_EmbedsReady(List<LiveUpdate.Embed> embeds, List<Map<String, Object>> externalMetadata, String updateId) {
        if (embeds != null) {
            this.embeds = embeds;
            if (externalMetadata != null) {
                this.externalMetadata = externalMetadata;
                if (updateId != null) {
                    this.updateId = updateId;
                    return;
                }
                throw new NullPointerException("Null updateId");
            }
            throw new NullPointerException("Null externalMetadata");
        }
        throw new NullPointerException("Null embeds");
    }

    @Override
    @Json(name = "media_embeds")
    public List<LiveUpdate.Embed> getEmbeds() {
        return this.embeds;
    }

    /**
     * Read from the mobile_embeds key and kept as untyped maps, so callers must cast the map
     * values themselves.
     */
    @Override
    @Json(name = "mobile_embeds")
    public List<Map<String, Object>> getExternalMetadata() {
        return this.externalMetadata;
    }

    @Override
    @Json(name = "liveupdate_id")
    public String getUpdateId() {
        return this.updateId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EmbedsReady{");
        sb.append("embeds=");
        sb.append(this.embeds);
        sb.append(", ");
        sb.append("externalMetadata=");
        sb.append(this.externalMetadata);
        sb.append(", ");
        sb.append("updateId=");
        sb.append(this.updateId);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Compares all three fields with equals through the other object's getters. The map lists
     * compare element by element, so list order matters while the key order inside each map does
     * not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveWebSocketUpdate.EmbedsReady) {
            LiveWebSocketUpdate.EmbedsReady that = (LiveWebSocketUpdate.EmbedsReady) o;
            if (this.embeds.equals(that.getEmbeds()) && this.externalMetadata.equals(that.getExternalMetadata()) && this.updateId.equals(that.getUpdateId())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Mixes embeds, externalMetadata and updateId in that order with the same multiply-then-XOR
     * step, so the result follows the current contents of both lists.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.embeds.hashCode();
        h *= 1000003;
        h ^= this.externalMetadata.hashCode();
        h *= 1000003;
        h ^= this.updateId.hashCode();
        return h;
    }
}
