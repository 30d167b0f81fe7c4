package xyz.elritix.live_for_reddit.ui.common

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    /**
     * Null events are ignored. The flag is set before the callback runs, so a second observer of
     * the same event never sees it.
     */
    override fun onChanged(event: Event<T>?) {
        event?.let { e ->
            // Hand out the content only the first time the event is seen
            val content = if (e.hasBeenHandled) {
                null
            } else {
                e.hasBeenHandled = true
                e.content
            }
            content?.let {
                onEventUnhandledContent(it)
            }
        }
    }
}
