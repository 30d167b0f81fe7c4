/*
 * Gives an embed's url and its optional width and height value semantics. Only url is required.
 * width and height are boxed Integers, so either one can be absent.
 */
package net.zenvora.jraw.models;

public abstract class $AutoValue_LiveUpdate_Embed extends LiveUpdate.Embed {
    public final String url;
    public final Integer width;
    public final Integer height;

    /**
     * Throws NullPointerException("Null url") when url is null, but stores a null width or height
     * as it is.
     */
    public $AutoValue_LiveUpdate_Embed(String url, Integer width, Integer height) {
        if (url != null) {
            this.url = url;
            this.width = width;
            this.height = height;
            return;
        }
        throw new NullPointerException("Null url");
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public Integer getWidth() {
        return this.width;
    }

    @Override
    public Integer getHeight() {
        return this.height;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Embed{");
        sb.append("url=");
        sb.append(this.url);
        sb.append(", ");
        sb.append("width=");
        sb.append(this.width);
        sb.append(", ");
        sb.append("height=");
        sb.append(this.height);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Two embeds match only when their urls are equal and each dimension is either null on both
     * sides or equal. A width of 640 therefore never equals a missing width.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveUpdate.Embed) {
            LiveUpdate.Embed that = (LiveUpdate.Embed) o;
            if (this.url.equals(that.getUrl()) && (this.width == null ? that.getWidth() == null : this.width.equals(that.getWidth())) && (this.height == null ? that.getHeight() == null : this.height.equals(that.getHeight()))) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * A null dimension contributes 0, which is consistent with equals treating two nulls as equal.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= (this.width == null) ? 0 : this.width.hashCode();
        h *= 1000003;
        h ^= (this.height == null) ? 0 : this.height.hashCode();
        return h;
    }
}
