// Stand-in for the Reddit client library's generated value class of EmojiS3UploadLeaseResponse.Field.
package net.zenvora.jraw.models.internal;


/**
 * The fields and constructor are public in this stub, whereas AutoValue generates private fields
 * and a package-private constructor.
 */
public abstract class $AutoValue_EmojiS3UploadLeaseResponse_Field extends EmojiS3UploadLeaseResponse.Field {

  public final String name;

  public final String value;

  public $AutoValue_EmojiS3UploadLeaseResponse_Field(
      String name,
      String value) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "Field{"
        + "name=" + name + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmojiS3UploadLeaseResponse.Field) {
      EmojiS3UploadLeaseResponse.Field that = (EmojiS3UploadLeaseResponse.Field) o;
      return (this.name.equals(that.getName()))
           && (this.value.equals(that.getValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= value.hashCode();
    return h$;
  }
}
