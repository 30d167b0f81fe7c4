/*
 * Builds a diff transformer seeded with an empty list and no result, so the first list emitted is
 * diffed against an empty list and shows up entirely as insertions.
 */
package xyz.elritix.live_for_reddit.utils

import androidx.recyclerview.widget.DiffUtil

import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction

class RxDiffUtil {
    companion object {
        /**
         * Calculates the list diff using [DiffUtil] and the [DiffUtil.Callback] produced by [differ]
         */
        fun <T : Any> calculateDiff(
                differ: BiFunction<List<T>, List<T>, DiffUtil.Callback>
        ): ObservableTransformer<List<T>, Pair<List<T>, DiffUtil.DiffResult>> =
                CalculateDiffTransformer(
                        seed = emptyList<T>() to null,
                        differ = differ
                )
    }
}
