/*
 * Holds the thread settings carried by a settings update, namely a description, title, nsfw flag
 * and resources text, as an immutable value. All three strings must be non-null, so equals and
 * hashCode call their methods without a null test. Equality accepts any
 * LiveWebSocketUpdate.Settings implementation, not only this class.
 */
package net.zenvora.jraw.models;

public abstract class $AutoValue_LiveWebSocketUpdate_Settings extends LiveWebSocketUpdate.Settings {
    public final String description;
    public final String title;
    public final boolean nsfw;
    public final String resources;

    /**
     * The order of the checks decides which message is thrown: description first, then title, then
     * resources. nsfw is primitive and needs no check. An empty string passes every check.
     */
    public $AutoValue_LiveWebSocketUpdate_Settings(String description, String title, boolean nsfw, String resources) {
        if (description != null) {
            this.description = description;
            if (title != null) {
                this.title = title;
                this.nsfw = nsfw;
                if (resources != null) {
                    this.resources = resources;
                    return;
                }
                throw new NullPointerException("Null resources");
            }
            throw new NullPointerException("Null title");
        }
        throw new NullPointerException("Null description");
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean isNsfw() {
        return this.nsfw;
    }

    @Override
    public String getResources() {
        return this.resources;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Settings{");
        sb.append("description=");
        sb.append(this.description);
        sb.append(", ");
        sb.append("title=");
        sb.append(this.title);
        sb.append(", ");
        sb.append("nsfw=");
        sb.append(this.nsfw);
        sb.append(", ");
        sb.append("resources=");
        sb.append(this.resources);
        sb.append("}");
        return sb.toString();
    }

    /**
     * All three strings compare with equals, which the constructor made safe, and nsfw compares
     * with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveWebSocketUpdate.Settings) {
            LiveWebSocketUpdate.Settings that = (LiveWebSocketUpdate.Settings) o;
            if (this.description.equals(that.getDescription()) && this.title.equals(that.getTitle()) && this.nsfw == that.isNsfw() && this.resources.equals(that.getResources())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Mixes the fields in declaration order. After description and title have been XORed in, nsfw
     * adds 1231 if true or 1237 if false, and then resources is mixed in.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.nsfw ? 1231 : 1237;
        h *= 1000003;
        h ^= this.resources.hashCode();
        return h;
    }
}
