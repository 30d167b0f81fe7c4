/*
 * Holds an active-user count and a fuzzed flag as an immutable value with field-wise equals and
 * hashCode. Both fields are primitive, so the constructor has nothing to null-check and accepts
 * any int, including a negative one.
 */
package net.zenvora.jraw.models;

public abstract class $AutoValue_LiveWebSocketUpdate_Activity extends LiveWebSocketUpdate.Activity {
    public final int usersActive;
    public final boolean fuzzed;

    public $AutoValue_LiveWebSocketUpdate_Activity(int usersActive, boolean fuzzed) {
        this.usersActive = usersActive;
        this.fuzzed = fuzzed;
    }

    @Override
    public int getUsersActive() {
        return this.usersActive;
    }

    @Override
    public boolean isFuzzed() {
        return this.fuzzed;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Activity{");
        sb.append("usersActive=");
        sb.append(this.usersActive);
        sb.append(", ");
        sb.append("fuzzed=");
        sb.append(this.fuzzed);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveWebSocketUpdate.Activity) {
            LiveWebSocketUpdate.Activity that = (LiveWebSocketUpdate.Activity) o;
            if (this.usersActive == that.getUsersActive() && this.fuzzed == that.isFuzzed()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The int count is XORed in directly because it serves as its own hash, and fuzzed adds 1231
     * or 1237. For example, with usersActive 5, h becomes 1000003 ^ 5 = 1000006, which is
     * multiplied by 1000003 again before the flag is mixed in.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.usersActive;
        h *= 1000003;
        h ^= this.fuzzed ? 1231 : 1237;
        return h;
    }
}
