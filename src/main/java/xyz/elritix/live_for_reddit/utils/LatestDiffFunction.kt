/*
 * Scan step that diffs the previous list against the newest one using the transformer's callback
 * factory, with move detection on, and returns the newest list with that result as the next step's
 * previous pair.
 */
package xyz.elritix.live_for_reddit.utils

import androidx.recyclerview.widget.DiffUtil

import io.reactivex.functions.BiFunction

internal class LatestDiffFunction<T : Any>(private val transformer: CalculateDiffTransformer<T>) :
        BiFunction<Pair<List<T>, DiffUtil.DiffResult?>, List<T>, Pair<List<T>, DiffUtil.DiffResult?>> {

    override fun apply(
            last: Pair<List<T>, DiffUtil.DiffResult?>,
            latest: List<T>
    ): Pair<List<T>, DiffUtil.DiffResult?> {
        val callback = transformer.differ.apply(last.first, latest)
        val result = DiffUtil.calculateDiff(callback, true)
        return latest to result
    }
}
