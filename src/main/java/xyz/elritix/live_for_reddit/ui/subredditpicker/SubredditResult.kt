/*
 * Data for one picker row: shown label, target subreddit and optional colour string.
 */
package xyz.elritix.live_for_reddit.ui.subredditpicker

data class SubredditResult(
        val label: String,
        val subreddit: String,
        val keyColor: String
)
