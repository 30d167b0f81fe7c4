/*
 * Hosts the vertical history list. It inflates a layout containing a RecyclerView and gives it a
 * linear layout manager, divider lines and a HistoryAdapter. Row select and remove events are
 * forwarded to this view's own listener, and the fragment pushes new lists in through setHistory.
 */
package xyz.elritix.live_for_reddit.ui.history

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread

class HistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var listener: Listener? = null
    /**
     * The lambdas read listener at call time, so a listener set after construction still gets
     * events. Events that arrive while no listener is set are dropped.
     */
    val adapter = HistoryAdapter(
        { thread: ViewedThread -> listener?.onSelect(thread) },
        { thread: ViewedThread -> listener?.onRemove(thread) }
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_submissions, this, true)
        val recyclerView = findViewById<RecyclerView>(R.id.submissions_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    fun setHistory(history: List<ViewedThread>) {
        // Takes the complete history each time rather than individual changes, and hands the whole
        // list to the adapter.
        adapter.submitList(history)
    }

    interface Listener {
        fun onSelect(thread: ViewedThread)
        fun onRemove(thread: ViewedThread)
    }
}
