package xyz.elritix.live_for_reddit.utils

import androidx.recyclerview.widget.DiffUtil

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction

/** An ObservableTransformer that diffs each item emitted through the stream against the next latest one. */
internal class CalculateDiffTransformer<T : Any>(
        private val seed: Pair<List<T>, DiffUtil.DiffResult?>,
        val differ: BiFunction<List<T>, List<T>, DiffUtil.Callback>
) : ObservableTransformer<List<T>, Pair<List<T>, DiffUtil.DiffResult>> {

    /**
     * Each scan step pairs the newest list with its diff against the previous list. The cast only
     * restores the element type that the mapper's List<*> erased.
     */
    override fun apply(upstream: Observable<List<T>>): ObservableSource<Pair<List<T>, DiffUtil.DiffResult>> {
        // The seed carries no diff result, so it is skipped before unwrapping the results
        @Suppress("UNCHECKED_CAST")
        return upstream
                .scan(seed, LatestDiffFunction(this))
                .skip(1)
                .map(DiffResultMapper) as Observable<Pair<List<T>, DiffUtil.DiffResult>>
    }
}
