// Stand-in for the Reddit client library's CommentSort; the JSON names are Reddit's (suggested_sort).
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

public enum CommentSort {
  @Json(name = "confidence") CONFIDENCE,
  @Json(name = "top") TOP,
  @Json(name = "new") NEW,
  @Json(name = "controversial") CONTROVERSIAL,
  @Json(name = "old") OLD,
  @Json(name = "random") RANDOM,
  @Json(name = "qa") QA,
  @Json(name = "live") LIVE
}
