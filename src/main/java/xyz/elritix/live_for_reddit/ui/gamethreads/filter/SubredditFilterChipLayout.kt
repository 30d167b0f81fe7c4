/*
 * Turns a set of subreddit names into checkable chips and reports each user toggle to a Listener
 * as a selected or deselected name. filterMap links each generated chip id back to its name, and
 * onCheckedChanged looks the name up there. The isClearing flag lets clearSelections uncheck every
 * chip without notifying the listener. The listener is read at each change, so setListener may
 * come before or after setFilters.
 */
package xyz.elritix.live_for_reddit.ui.gamethreads.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class SubredditFilterChipLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    ChipGroup(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    interface Listener {
        fun onFilterSelected(filter: String)
        fun onFilterDeselected(filter: String)
    }

    private val filterMap: HashMap<Int, String>
    private var isClearing: Boolean
    private var listener: Listener? = null

    init {
        // Any number of chips can be checked at once.
        isSingleSelection = false

        filterMap = HashMap()
        isClearing = false
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun clearSelections() {
        isClearing = true
        for (child in children) {
            if (child is Chip) {
                child.isChecked = false
            }
        }
        isClearing = false
    }


    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The flag is true only while clearSelections is running, so changes it makes are not
        // reported.
        if (isClearing) return
        val chipId = buttonView.id
        // Every chip that reports here was added by setFilters, which put its id into filterMap.
        val filterText = filterMap[chipId]!!
        val listener = this.listener
        if (isChecked) {
            listener?.onFilterSelected(filterText)
        } else {
            listener?.onFilterDeselected(filterText)
        }

    }

    fun setFilters(filters: Set<String>, checked: Set<String>) {
        for (sub in filters) {
            val filter = Chip(context)
            filter.apply {
                text = sub
                // A generated id is unique among views, so it can key filterMap.
                val id = View.generateViewId()
                this.id = id
                isClickable = true
                isFocusable = true
                isCheckedIconVisible = false
                isCheckable = true
                // The initial checked state is set before the listener is attached, so restoring
                // earlier selections does not send callbacks.
                if (checked.contains(sub)) {
                    isChecked = true
                }
                setOnCheckedChangeListener(this@SubredditFilterChipLayout)
                addView(this)
                filterMap[id] = sub
            }
        }
    }
}
