/*
 * Moshi model for one subreddits.json entry; the JSON key "icon" fills iconUrl.
 */
package xyz.elritix.live_for_reddit.data

import com.squareup.moshi.Json

data class SupportedSubreddit(
  @Json(name = "name")
  var name: String? = null,
  @field:Json(name = "icon")
  var iconUrl: String? = null
)
