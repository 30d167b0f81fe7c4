/*
 * Room entity for a subscribed subreddit. The subreddit alone is the primary key, so the table
 * holds one row per subreddit whatever the username.
 */
package xyz.elritix.live_for_reddit.data.database.entitiies

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "subscription")
data class Subscription(
  val username: String,
  @PrimaryKey val subreddit: String,
  val label: String,
  val keyColor: String
) {
  companion object {

    /**
     * Default entries have an empty username and keyColor.
     */
    fun defaultSub(subreddit: String, label: String): Subscription =
      Subscription("", subreddit, label, "")
  }
}
