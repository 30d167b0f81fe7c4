/*
 * Pairs an S3UploadLease with a websocket URL as one immutable EmojiS3UploadLeaseResponse value.
 * The constructor rejects null for either field, so equals and hashCode call methods on both
 * without guards. How two responses compare therefore depends on the lease's own equals and
 * hashCode.
 */
package net.zenvora.jraw.models.internal;

public abstract class $AutoValue_EmojiS3UploadLeaseResponse extends EmojiS3UploadLeaseResponse {

  public final EmojiS3UploadLeaseResponse.S3UploadLease s3UploadLease;

  public final String websocketUrl;

  public $AutoValue_EmojiS3UploadLeaseResponse(
      EmojiS3UploadLeaseResponse.S3UploadLease s3UploadLease,
      String websocketUrl) {
    if (s3UploadLease == null) {
      throw new NullPointerException("Null s3UploadLease");
    }
    this.s3UploadLease = s3UploadLease;
    if (websocketUrl == null) {
      throw new NullPointerException("Null websocketUrl");
    }
    this.websocketUrl = websocketUrl;
  }

  @Override
  public EmojiS3UploadLeaseResponse.S3UploadLease getS3UploadLease() {
    return s3UploadLease;
  }

  @Override
  public String getWebsocketUrl() {
    return websocketUrl;
  }

  @Override
  public String toString() {
    return "EmojiS3UploadLeaseResponse{"
        + "s3UploadLease=" + s3UploadLease + ", "
        + "websocketUrl=" + websocketUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EmojiS3UploadLeaseResponse can compare equal, not only this class, because the other
    // side is read through its getters.
    if (o instanceof EmojiS3UploadLeaseResponse) {
      EmojiS3UploadLeaseResponse that = (EmojiS3UploadLeaseResponse) o;
      return (this.s3UploadLease.equals(that.getS3UploadLease()))
           && (this.websocketUrl.equals(that.getWebsocketUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
    // letting int overflow wrap; swapping the two steps changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.s3UploadLease.hashCode();
    h *= 1000003;
    h ^= this.websocketUrl.hashCode();
    return h;
  }

}
