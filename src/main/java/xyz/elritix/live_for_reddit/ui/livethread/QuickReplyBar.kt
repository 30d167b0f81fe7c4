/*
 * A card with a message field and a send button, for replying in a thread. The send button is
 * swapped for a progress bar while a message is being sent. The button is enabled only while the
 * field holds non-blank text, and a tap hands that text to the listener set through
 * setOnSendButtonClickListener. Setting currentUser shows the bar with a "Reply as" hint for a
 * signed-in user and hides it for a guest. Callers set sending around a send and then clear or
 * refill the field.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import com.google.android.material.card.MaterialCardView
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.ui.common.PageContent

class QuickReplyBar : MaterialCardView {
  private val messageField: EditText
  private val sendButton: ImageButton
  private val sendButtonContainer: PageContent
  private val progressView: ProgressBar

  /**
   * Null until a listener is set, so taps before then do nothing.
   */
  private var listener: ((String) -> Unit)? = null

  var sending: Boolean = false
    set(value) {
      field = value
      // While sending, the container shows the progress view and the field is locked against
      // edits.
      if (field) {
        sendButtonContainer.show(progressView)
        messageField.isEnabled = false
      } else {
        sendButtonContainer.show(sendButton)
        messageField.isEnabled = true
      }
    }

  var currentUser: User = User.GuestUser
    set(value) {
      field = value
      // This when has no else branch, so a new User case must be handled here.
      visibility = when (field) {
        is User.NormalUser -> View.VISIBLE
        User.GuestUser -> View.GONE
      }
      // Binding field to hint lets the NormalUser branch read username through a smart cast.
      messageField.hint = when (val hint = field) {
        User.GuestUser -> ""
        is User.NormalUser -> "Reply as ${hint.username}"
      }
    }

  @JvmOverloads
  constructor(
      context: Context,
      attrs: AttributeSet? = null,
      defStyleAttr: Int = 0
  ) : super(context, attrs, defStyleAttr) {
    // The layout is inflated into this card, so the findViewById lookups below must come after it.
    LayoutInflater.from(context).inflate(R.layout.quick_reply_bar, this, true)
    messageField = findViewById(R.id.message_field)
    sendButton = findViewById(R.id.send_button)
    sendButtonContainer = findViewById(R.id.send_button_container)
    progressView = findViewById(R.id.progress_view)

    radius = 0f
    // The field starts empty, so sending starts disabled until the watcher sees text.
    sendButton.isEnabled = false
    sendButton.setOnClickListener {
      // The text is passed untrimmed, and the field is not cleared here.
      listener?.invoke(messageField.text.toString())
    }

    messageField.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {

        // Whitespace-only text counts as blank and keeps the button off.
        if (s.isNullOrBlank()) {
          sendButton.isClickable = false
          sendButton.isEnabled = false
        } else {
          sendButton.isClickable = true
          sendButton.isEnabled = true
        }

      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    })
  }

  fun clearField() {
    // Clearing fires the watcher, which disables the send button again.
    messageField.text.clear()
  }

  fun setMessage(message: String) {
    // setText also runs the watcher, so the button state follows the new message.
    messageField.setText(message)
  }

  fun setOnSendButtonClickListener(listener: (String) -> Unit) {
    this.listener = listener
  }
}
