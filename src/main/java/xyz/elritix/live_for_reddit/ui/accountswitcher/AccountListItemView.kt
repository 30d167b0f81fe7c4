/*
 * Draws one row of the account switcher: an icon, a username and a remove button, inflated into
 * this ConstraintLayout. bind copies an Account into the views and keeps it. The two listener
 * setters read that kept Account at click time, so one view can be rebound to other accounts
 * without setting its listeners again. bind must run before any click.
 */
package xyz.elritix.live_for_reddit.ui.accountswitcher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.common.wrappers.InstantApps
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.ui.common.AccountIcon

class AccountListItemView(context: Context) : ConstraintLayout(context, null, 0) {
    private val accountIconView: AccountIcon

    private val usernameView: TextView

    private val removeUserButton: Button

    private val defaultTextColor = ContextCompat.getColor(context, R.color.live_thread_default_text_color)
    private val selectedTextColor = ContextCompat.getColor(context, R.color.progress_wheel)
    /**
     * Set by bind and read by the click callbacks; a click before the first bind throws
     * UninitializedPropertyAccessException because the field is lateinit.
     */
    private lateinit var account: Account

    init {
        LayoutInflater.from(context).inflate(R.layout.account_list_item_view, this, true)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        // Views can only be looked up once the layout has been inflated
        accountIconView = findViewById(R.id.item_account_icon)
        usernameView = findViewById(R.id.item_username)
        removeUserButton = findViewById(R.id.item_remove_button)

        accountIconView.setShouldAnimate(false)

        // Vertical padding is half the horizontal padding, by integer division: a value of 21
        // gives 21 on the sides and 10 on top and bottom.
        val paddingPx = InstantApps.dpToPx(8, context)
        val paddingHalfPx = paddingPx / 2

        setPadding(paddingPx, paddingHalfPx, paddingPx, paddingHalfPx)

        isClickable = true
        isFocusable = true
    }

    private fun setSelection(selected: Boolean) {
        accountIconView.setLoggedIn(selected)
        if (selected) {
            usernameView.setTextColor(selectedTextColor)
        } else {
            usernameView.setTextColor(defaultTextColor)
        }
    }

    fun bind(account: Account) {
        this.account = account
        usernameView.text = account.user.username
        accountIconView.setUsername(account.user.username)
        setSelection(account.isLoggedIn)

        // Guest users can't be removed. INVISIBLE rather than GONE keeps the button's space, so
        // the row lays out like the others, and disabling the button keeps it from taking clicks.
        if (account.user is User.GuestUser) {
            removeUserButton.visibility = View.INVISIBLE
            removeUserButton.isEnabled = false
        } else {
            removeUserButton.visibility = View.VISIBLE
            removeUserButton.isEnabled = true
        }
    }

    fun setOnRemoveButtonClickListener(callback: (Account) -> Unit) {
        removeUserButton.setOnClickListener { callback(account) }
    }

    /**
     * A tap on the row and a tap on the icon both report the same bound Account.
     */
    fun setOnSelectedListener(callback: (Account) -> Unit) {
        setOnClickListener { callback(account) }
        accountIconView.setOnAccountClickListener { callback(account) }
    }
}
