/*
 * Holds a live thread socket message as a non-null type string and a payload object, with value
 * equality and hashing over both fields.
 */
package net.zenvora.jraw.models;

public final class AutoValue_LiveWebSocketUpdate extends LiveWebSocketUpdate {
  public final String type;
  public final Object payload;

  public AutoValue_LiveWebSocketUpdate(
      String type,
      Object payload) {
    // Both arguments are rejected when null, so equals and hashCode can call methods on them
    // without checks.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public Object getPayload() {
    return payload;
  }

  @Override
  public String toString() {
    return "LiveWebSocketUpdate{"
        + "type=" + type + ", "
        + "payload=" + payload
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LiveWebSocketUpdate, not only this class, compares equal when its getters return equal
    // type and payload.
    if (o instanceof LiveWebSocketUpdate) {
      LiveWebSocketUpdate that = (LiveWebSocketUpdate) o;
      return (this.type.equals(that.getType()))
           && (this.payload.equals(that.getPayload()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashing multiplies by 1000003 before XORing in each field, and int overflow wraps. With two
    // zero field hashes, h becomes 1000003, then 1000003 * 1000003 wraps to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.payload.hashCode();
    return h;
  }

}
