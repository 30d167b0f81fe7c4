/*
 * The two string arguments the live thread screen needs, rebuilt from a navigation Bundle.
 * fromBundle requires both keys to be present with non-null values. Otherwise it throws
 * IllegalArgumentException.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import android.os.Bundle

import androidx.navigation.NavArgs

data class LiveThreadFragmentArgs(
  val threadId: String,
  val threadTitle: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LiveThreadFragmentArgs {
      // The class loader is set before any reads, so values in the bundle resolve against this
      // app's classes.
      bundle.classLoader = LiveThreadFragmentArgs::class.java.classLoader

      // threadId is checked before threadTitle, so a bundle missing both reports threadId.
      if (!bundle.containsKey("threadId")) {
        throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
      } else {
        val threadId = bundle.getString("threadId") ?: throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("threadTitle")) {
          throw IllegalArgumentException("Required argument \"threadTitle\" is missing and does not have an android:defaultValue")
        } else {
          val threadTitle = bundle.getString("threadTitle") ?: throw IllegalArgumentException("Argument \"threadTitle\" is marked as non-null but was passed a null value.")

          return LiveThreadFragmentArgs(threadId, threadTitle)
        }
      }
    }
  }
}
