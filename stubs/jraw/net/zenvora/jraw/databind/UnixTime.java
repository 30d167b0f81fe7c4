// Stand-in for the Reddit client library's @UnixTime JSON qualifier.
package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The date is in unix seconds (UnixTimeAdapter). */
@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface UnixTime {
}
