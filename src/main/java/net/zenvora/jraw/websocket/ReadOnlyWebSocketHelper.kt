package net.zenvora.jraw.websocket

import okhttp3.WebSocket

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
    fun close(code: Int = CLOSE_CODE_DEFAULT): Boolean = ws.close(code, null)

    /**
     * Forces the WebSocket shut by cancelling the underlying call.
     */
    fun forceClose() {
        // Cancelling the socket cancels its underlying call at once.
        ws.cancel()
    }

    companion object {
        /**
         * 1000 is the WebSocket normal-closure status.
         */
        const val CLOSE_CODE_DEFAULT = 1000
    }
}
