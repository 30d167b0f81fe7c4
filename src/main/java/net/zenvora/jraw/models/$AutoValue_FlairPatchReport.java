/*
 * Holds the immutable result of a flair update: a status text, an ok flag and a map of errors,
 * compared by value. The constructor rejects a null status or errors map, so getErrors never
 * returns null. An empty map is allowed.
 */
package net.zenvora.jraw.models;

import java.util.Map;

public abstract class $AutoValue_FlairPatchReport extends FlairPatchReport {

  public final String status;

  public final boolean ok;

  public final Map<String, String> errors;

  public $AutoValue_FlairPatchReport(
      String status,
      boolean ok,
      Map<String, String> errors) {
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.ok = ok;
    // The map reference is stored as given, so later changes to that map show up in getErrors,
    // equals and hashCode.
    if (errors == null) {
      throw new NullPointerException("Null errors");
    }
    this.errors = errors;
  }

  @Override
  public String getStatus() {
    return status;
  }

  @Override
  public boolean isOk() {
    return ok;
  }

  @Override
  public Map<String, String> getErrors() {
    return errors;
  }

  @Override
  public String toString() {
    return "FlairPatchReport{"
        + "status=" + status + ", "
        + "ok=" + ok + ", "
        + "errors=" + errors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlairPatchReport) {
      FlairPatchReport that = (FlairPatchReport) o;
      return (this.status.equals(that.getStatus()))
           && (this.ok == that.isOk())
           && (this.errors.equals(that.getErrors()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    // true hashes as 1231 and false as 1237.
    h$ ^= ok ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= errors.hashCode();
    return h$;
  }

}
