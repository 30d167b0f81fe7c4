// Stand-in for the Reddit client library's ModelAdapterFactory: the base of the generated model adapter factory.
package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonAdapter;

public abstract class ModelAdapterFactory implements JsonAdapter.Factory {
}
