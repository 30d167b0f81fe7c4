/*
 * Immutable value for one image variation: a non-null URL plus integer width and height, all three
 * used in equality and hashing.
 */
package net.zenvora.jraw.models;

public abstract class $AutoValue_SubmissionPreview_Variation extends SubmissionPreview.Variation {

    public final String url;

    public final int width;

    public final int height;

    /**
     * Only url is null-checked. Width and height are primitives taken as given with no range
     * check, so zero or negative sizes pass.
     */
    public $AutoValue_SubmissionPreview_Variation(String url, int width, int height) {
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override public String getUrl() {
        return url;
    }

    @Override public int getWidth() {
        return width;
    }

    @Override public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "Variation{"
            + "url=" + url + ", "
            + "width=" + width + ", "
            + "height=" + height
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubmissionPreview.Variation) {
            SubmissionPreview.Variation that = (SubmissionPreview.Variation) o;
            return (this.url.equals(that.getUrl()))
                 && (this.width == that.getWidth())
                 && (this.height == that.getHeight());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field, h is multiplied by 1000003 and then the field is XORed in, with int
        // overflow wrapping. Height goes in last with no multiply after it, so heights 100 and 101
        // with equal url and width give results that differ only in bit 0.
        int h = 1;
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= this.width;
        h *= 1000003;
        h ^= this.height;
        return h;
    }

}
