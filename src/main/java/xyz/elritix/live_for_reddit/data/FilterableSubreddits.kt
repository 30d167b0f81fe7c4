/*
 * Reads the bundled subreddits.json asset once, at construction, and parses it with Moshi as a set
 * of SupportedSubreddit. It then fills a map from each subreddit name to its icon URL.
 */
package xyz.elritix.live_for_reddit.data

import android.content.Context
import com.google.android.gms.common.wrappers.InstantApps
import com.squareup.moshi.Moshi

class FilterableSubreddits(context: Context, moshi: Moshi) {

  val subredditMap = HashMap<String?, String?>()

  init {

    val stream = context.assets.open("subreddits.json")
    val buffer = ByteArray(stream.available())
    stream.read(buffer)
    stream.close()
    val jsonString = String(buffer)
    val subreddits = moshi
      .adapter<Set<SupportedSubreddit>>(
        InstantApps.newParameterizedType(
          Set::class.java,
          SupportedSubreddit::class.java
        )
      )
      .fromJson(jsonString)

    // If the JSON is null, the map stays empty. If a name repeats, the later entry's icon
    // overwrites the earlier one.
    subreddits?.forEach { subredditMap.put(it.name, it.iconUrl) }
  }
}
