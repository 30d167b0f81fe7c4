/*
 * Builds the NavDirections used to leave the home screen. One object carries a thread id and title
 * for the live-thread action, and the other carries only an action id for settings.
 */
package xyz.elritix.live_for_reddit.ui.home

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import xyz.elritix.live_for_reddit.R

/**
 * The private constructor means only the companion factories are used.
 */
class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToLiveThreadFragment(
    val threadId: String,
    val threadTitle: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_liveThreadFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Both strings are stored as given, including the empty title passed from the home screen.
      result.putString("threadId", this.threadId)
      result.putString("threadTitle", this.threadTitle)
      return result
    }
  }

  companion object {
    fun actionHomeFragmentToLiveThreadFragment(threadId: String, threadTitle: String):
        NavDirections = ActionHomeFragmentToLiveThreadFragment(threadId, threadTitle)

    /**
     * ActionOnlyNavDirections supplies the action id with no arguments.
     */
    fun actionHomeFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeFragment_to_SettingsFragment)
  }
}
