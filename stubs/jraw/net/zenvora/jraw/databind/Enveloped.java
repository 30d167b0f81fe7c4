// Stand-in for the Reddit client library's @Enveloped JSON qualifier.
package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The value is wrapped as Reddit wraps things: {"kind": …, "data": …} (EnvelopedAdapterFactory). */
@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Enveloped {
}
