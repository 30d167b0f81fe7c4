/*
 * Reads the two required string arguments of the more-replies screen from a navigation Bundle, and
 * throws IllegalArgumentException when either key is absent or holds null.
 */
package xyz.elritix.live_for_reddit.ui.morereplies

import android.os.Bundle
import androidx.navigation.NavArgs

data class MoreRepliesFragmentArgs(
    val focusedCommentId: String, val threadId: String
) : NavArgs {
    @Suppress("CanBeVal", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreRepliesFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = MoreRepliesFragmentArgs::class.java.classLoader
            val __focusedCommentId: String?
            if (bundle.containsKey("focusedCommentId")) {
                __focusedCommentId = bundle.getString("focusedCommentId")
                // A key that is present but mapped to null gets its own message, so a null value
                // can be told apart from a missing key.
                if (__focusedCommentId == null) {
                    throw IllegalArgumentException("Argument \"focusedCommentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"focusedCommentId\" is missing and does not have an android:defaultValue")
            }
            val __threadId: String?
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getString("threadId")
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            return MoreRepliesFragmentArgs(__focusedCommentId, __threadId)
        }
    }
}
