/*
 * Holds the parts of an API error reply as five optional values: relevant field names (JSON key
 * fields), an explanation, a message, a code (key reason) and an HTTP status (key error). Nothing
 * is required, so the constructor stores each value unchecked and every step of equals and
 * hashCode guards against null. httpStatusCode is a boxed Integer, so an absent status stays null
 * rather than becoming 0.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

import java.util.List;

public abstract class $AutoValue_ObjectBasedApiExceptionStub extends ObjectBasedApiExceptionStub {

  public final List<String> relevantFields;

  public final String explanation;

  public final String message;

  public final String code;

  public final Integer httpStatusCode;

  public $AutoValue_ObjectBasedApiExceptionStub(
      List<String> relevantFields,
      String explanation,
      String message,
      String code,
      Integer httpStatusCode) {
    this.relevantFields = relevantFields;
    this.explanation = explanation;
    this.message = message;
    this.code = code;
    this.httpStatusCode = httpStatusCode;
  }

  @Json(name = "fields")
  @Override
  public List<String> getRelevantFields() {
    return relevantFields;
  }

  @Override
  public String getExplanation() {
    return explanation;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Json(name = "reason")
  @Override
  public String getCode() {
    return code;
  }

  @Json(name = "error")
  @Override
  public Integer getHttpStatusCode() {
    return httpStatusCode;
  }

  @Override
  public String toString() {
    return "ObjectBasedApiExceptionStub{"
        + "relevantFields=" + relevantFields + ", "
        + "explanation=" + explanation + ", "
        + "message=" + message + ", "
        + "code=" + code + ", "
        + "httpStatusCode=" + httpStatusCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ObjectBasedApiExceptionStub) {
      ObjectBasedApiExceptionStub that = (ObjectBasedApiExceptionStub) o;
      // Each field is compared null-safely in declared order, so two stubs with all five values
      // null are equal.
      return (this.relevantFields == null ? that.getRelevantFields() == null : this.relevantFields.equals(that.getRelevantFields()))
           && (this.explanation == null ? that.getExplanation() == null : this.explanation.equals(that.getExplanation()))
           && (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage()))
           && (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
           && (this.httpStatusCode == null ? that.getHttpStatusCode() == null : this.httpStatusCode.equals(that.getHttpStatusCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0, so for an all-null stub each of the five steps only multiplies
    // by 1000003.
    h ^= (relevantFields == null) ? 0 : this.relevantFields.hashCode();
    h *= 1000003;
    h ^= (explanation == null) ? 0 : this.explanation.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= (httpStatusCode == null) ? 0 : this.httpStatusCode.hashCode();
    return h;
  }

}
