/*
 * Vertical, centred layout that inflates error_view into itself and keeps its message text view
 * and reload button; callers fill the message with setError and attach a retry action through
 * setOnRetryClickListener.
 */
package xyz.elritix.live_for_reddit.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import xyz.elritix.live_for_reddit.R

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val errorMessageView: TextView
    private val reloadButton: Button

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.error_view, this, true)
        errorMessageView = findViewById(R.id.error_text_view)
        reloadButton = findViewById(R.id.error_reload_button)
    }

    fun setError(errorMessage: String) {
        errorMessageView.text = errorMessage
    }

    fun setOnRetryClickListener(callback: (View?) -> Unit) {
        // Kotlin passes the lambda as the button's View.OnClickListener, so each tap calls
        // callback with the clicked button.
        reloadButton.setOnClickListener(callback)
    }
}
