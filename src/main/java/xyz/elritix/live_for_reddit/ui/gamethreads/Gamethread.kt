/*
 * Immutable data for one game thread row in the list.
 */
package xyz.elritix.live_for_reddit.ui.gamethreads

data class Gamethread(
  val title: String,
  val subreddit: String,
  val age: String,
  val numComments: Int,
  val threadId: String,
  val iconUrl: String
)
