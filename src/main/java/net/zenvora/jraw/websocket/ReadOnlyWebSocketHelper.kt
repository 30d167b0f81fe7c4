package net.zenvora.jraw.websocket

import okhttp3.RealCall
import okhttp3.WebSocket
import okhttp3.internal.ws.RealWebSocket

/**
 * Helper for WebSockets that don't need to receive Strings.
 */
class ReadOnlyWebSocketHelper(@JvmField val ws: WebSocket) {
    /**
     * Calls [WebSocket.close] with the given code (1000, normal close, by default) and null reason. Does nothing if
     * the socket is already closed.
     *
     * @return true if the close handshake is initiated, otherwise false
     * @see [WebSocket.close]
     */
    fun close(code: Int = CLOSE_CODE_DEFAULT): Boolean = (ws as RealWebSocket).close(code, null, 60_000L)

    /**
     * Forces the WebSocket shut by cancelling the underlying call.
     */
    fun forceClose() {
        // Both casts assume OkHttp's RealWebSocket backed by a RealCall; any other WebSocket
        // implementation throws ClassCastException.
        val call = (ws as RealWebSocket).call as RealCall

        // Cancel directly through the call's retry interceptor and its stream allocation
        call.retryAndFollowUpInterceptor.apply {
            // The interceptor is marked cancelled first; the stream allocation is cancelled only
            // if one exists.
            canceled = true
            streamAllocation?.cancel()
        }
    }

    companion object {
        /**
         * 1000 is the WebSocket normal-closure status.
         */
        const val CLOSE_CODE_DEFAULT = 1000
    }
}
