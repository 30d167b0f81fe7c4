// Stand-in for the Reddit client library's NetworkException (an HTTP status outside 2xx) and the response it carries.
package net.zenvora.jraw.http

import okhttp3.OkHttpClient
import okhttp3.Request

class HttpResponse(val code: Int, val body: String)

class NetworkException(val res: HttpResponse) : RuntimeException("HTTP ${res.code}: ${res.body}")

/** Runs the request; the body of a 2xx response, else NetworkException. */
internal fun OkHttpClient.execute(request: Request): String = newCall(request).execute().use { res ->
    val body = res.body()?.string() ?: ""
    if (!res.isSuccessful) throw NetworkException(HttpResponse(res.code(), body))
    body
}
