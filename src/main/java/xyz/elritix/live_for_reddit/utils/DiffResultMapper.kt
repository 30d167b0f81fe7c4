/*
 * Unwraps a pair of list and nullable diff result into one with a non-null result, throwing if the
 * result is null.
 */
package xyz.elritix.live_for_reddit.utils

import androidx.recyclerview.widget.DiffUtil

import io.reactivex.functions.Function

internal object DiffResultMapper : Function<Pair<List<*>, DiffUtil.DiffResult?>, Pair<List<*>, DiffUtil.DiffResult>> {

    override fun apply(input: Pair<List<*>, DiffUtil.DiffResult?>) = input.first to input.second!!
}
