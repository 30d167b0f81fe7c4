package xyz.elritix.live_for_reddit.ui.common

/**
 * Event marked as consumed can only be consumed (handled) once.
 */
open class Event<out T>(val content: T) {

    /**
     * Set on the first delivery, so later deliveries hand out nothing.
     */
    var hasBeenHandled = false
}
