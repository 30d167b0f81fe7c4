/*
 * Feeds Account rows to a RecyclerView. It creates an AccountListItemView for each holder and
 * turns the row's select and remove clicks into the two User callbacks.
 */
package xyz.elritix.live_for_reddit.ui.accountswitcher

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import xyz.elritix.live_for_reddit.data.User

class AccountsAdapter(
    val onLoginEvent: (User) -> Unit,
    val onRemoveEvent: (User) -> Unit
) : ListAdapter<Account, AccountsAdapter.ViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = AccountListItemView(parent.context).apply {
            // Listeners are set once for each created view. They use whatever Account the view was
            // last bound to, so recycled holders report the right user.
            setOnSelectedListener { onLoginEvent(it.user) }
            setOnRemoveButtonClickListener { onRemoveEvent(it.user) }
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.item.bind(getItem(position))
    }

    class ViewHolder(val item: AccountListItemView) : RecyclerView.ViewHolder(item) {
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<Account>() {
            override
            // Rows match by username, and contents compare only isLoggedIn. Moving the login from
            // alice to bob rebinds both rows, while other changes to a row with the same username
            // do not rebind it.
            fun areItemsTheSame(oldItem: Account, newItem: Account): Boolean {
                return oldItem.user.username == newItem.user.username
            }

            override
            fun areContentsTheSame(oldItem: Account, newItem: Account): Boolean {
                return oldItem.isLoggedIn == newItem.isLoggedIn
            }
        }
    }
}
