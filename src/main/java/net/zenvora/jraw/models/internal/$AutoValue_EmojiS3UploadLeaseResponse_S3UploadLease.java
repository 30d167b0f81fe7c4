/*
 * Holds an upload lease as an action string and a list of Field entries, both non-null, behind the
 * S3UploadLease getters. The list reference is stored as passed in, so equals and hashCode follow
 * List rules: two leases match only when their fields hold equal elements in the same order.
 */
package net.zenvora.jraw.models.internal;

import java.util.List;

public abstract class $AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease extends EmojiS3UploadLeaseResponse.S3UploadLease {

  public final String action;

  public final List<EmojiS3UploadLeaseResponse.Field> fields;

  public $AutoValue_EmojiS3UploadLeaseResponse_S3UploadLease(
      String action,
      List<EmojiS3UploadLeaseResponse.Field> fields) {
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
    // An empty list passes this check; only null is rejected.
    if (fields == null) {
      throw new NullPointerException("Null fields");
    }
    this.fields = fields;
  }

  @Override
  public String getAction() {
    return action;
  }

  @Override
  public List<EmojiS3UploadLeaseResponse.Field> getFields() {
    return fields;
  }

  @Override
  public String toString() {
    return "S3UploadLease{"
        + "action=" + action + ", "
        + "fields=" + fields
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmojiS3UploadLeaseResponse.S3UploadLease) {
      EmojiS3UploadLeaseResponse.S3UploadLease that = (EmojiS3UploadLeaseResponse.S3UploadLease) o;
      return (this.action.equals(that.getAction()))
           && (this.fields.equals(that.getFields()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.action.hashCode();
    h *= 1000003;
    h ^= this.fields.hashCode();
    return h;
  }

}
