/*
 * A thread's submission paired with its comments as one immutable value.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import net.zenvora.jraw.models.Submission

data class LiveThread(
  val submission: Submission,
  val comments: List<LiveComment>
)
