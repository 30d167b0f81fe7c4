/*
 * Holds one image set of a submission preview: a source variation, a list of resolution variations
 * and an id. The constructor rejects null for all three. Equality and hashing cover the same three
 * fields, so sets built from equal parts can stand in for each other as map keys.
 */
package net.zenvora.jraw.models;

import java.util.List;

public abstract class $AutoValue_SubmissionPreview_ImageSet extends SubmissionPreview.ImageSet {

    public final SubmissionPreview.Variation source;

    public final List<SubmissionPreview.Variation> resolutions;

    public final String id;

    /**
     * Each argument is null-checked just before it is assigned, so a null fails fast with a
     * message that names the field. The list reference is stored as passed, so a caller that later
     * changes it also changes what getResolutions, equals and hashCode see.
     */
    public $AutoValue_SubmissionPreview_ImageSet(SubmissionPreview.Variation source, List<SubmissionPreview.Variation> resolutions, String id) {
        if (source == null) {
            throw new NullPointerException("Null source");
        }
        this.source = source;
        if (resolutions == null) {
            throw new NullPointerException("Null resolutions");
        }
        this.resolutions = resolutions;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
    }

    @Override public SubmissionPreview.Variation getSource() {
        return source;
    }

    @Override public List<SubmissionPreview.Variation> getResolutions() {
        return resolutions;
    }

    @Override public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "ImageSet{"
            + "source=" + source + ", "
            + "resolutions=" + resolutions + ", "
            + "id=" + id
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ImageSet through its getters, not only this class.
        if (o instanceof SubmissionPreview.ImageSet) {
            SubmissionPreview.ImageSet that = (SubmissionPreview.ImageSet) o;
            return (this.source.equals(that.getSource()))
                 && (this.resolutions.equals(that.getResolutions()))
                 && (this.id.equals(that.getId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.source.hashCode();
        h *= 1000003;
        h ^= this.resolutions.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        return h;
    }

}
