/*
 * A pull-to-refresh container that inflates its own vertical RecyclerView with divider lines and
 * shows game threads through GamethreadsAdapter. Row taps go from the adapter's callback to the
 * current listener, and setGamethreads hands each new list to the adapter.
 */
package xyz.elritix.live_for_reddit.ui.gamethreads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import xyz.elritix.live_for_reddit.R

class GamethreadsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    val recyclerView: RecyclerView
    val adapter: GamethreadsAdapter

    /**
     * While this is null, row taps are ignored.
     */
    var listener: Listener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.gamethreads_view, this, true)
        recyclerView = findViewById(R.id.submissions_recyclerview)
        // The lambda reads listener at tap time, so a listener assigned after construction still
        // receives taps.
        adapter = GamethreadsAdapter {
            listener?.openGamethread(it)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    interface Listener {
        fun openGamethread(gamethread: Gamethread)
    }

    fun setGamethreads(gamethreads: List<Gamethread>) {
        // The fragment calls this in the Content state, before it makes this view visible.
        adapter.submitList(gamethreads)

    }
}
