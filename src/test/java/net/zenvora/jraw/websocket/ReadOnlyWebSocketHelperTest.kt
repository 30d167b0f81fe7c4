/*
 * Runs a real OkHttp websocket against MockWebServer. Each connect enqueues a server side that
 * sends one delete message on open and records in seenByServer how the client ended the socket.
 * The client side is a LiveThreadListener that queues the parsed updates. The test then expects
 * close to end the socket with a normal 1000 closure, and forceClose to end it as a failure seen
 * by the server.
 */
package net.zenvora.jraw.websocket

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import net.zenvora.jraw.models.LiveWebSocketUpdate
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A live thread's websocket: updates reach the listener, and the helper closes or cuts the socket. */
class ReadOnlyWebSocketHelperTest {
    private val server = MockWebServer()
    /**
     * Queues that are safe across threads, because the callbacks run on OkHttp threads while the
     * test blocks on poll with a timeout.
     */
    private val seenByServer = LinkedBlockingQueue<String>()

    private fun connect(updates: LinkedBlockingQueue<LiveWebSocketUpdate>): WebSocket {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("""{"type":"delete","payload":"LiveUpdate_u1"}""")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                seenByServer.add("closed $code")
                // Closing back completes the closing handshake, so the client's close can finish.
                webSocket.close(code, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                seenByServer.add("cut")
            }
        }))
        return OkHttpClient().newWebSocket(Request.Builder().url(server.url("/live")).build(), object : LiveThreadListener() {
            override fun onUpdate(update: LiveWebSocketUpdate) {
                updates.add(update)
            }
        })
    }

    @Test
    fun updatesArriveAndTheSocketClosesOrIsCut() {
        val updates = LinkedBlockingQueue<LiveWebSocketUpdate>()
        val closing = ReadOnlyWebSocketHelper(connect(updates))
        // Waiting for the server's message first makes sure the socket is open before it is
        // closed.
        assertEquals("delete", updates.poll(5, TimeUnit.SECONDS)!!.type)
        assertTrue(closing.close())
        assertEquals("closed 1000", seenByServer.poll(5, TimeUnit.SECONDS))

        val cut = ReadOnlyWebSocketHelper(connect(updates))
        updates.poll(5, TimeUnit.SECONDS)
        cut.forceClose()
        assertEquals("cut", seenByServer.poll(5, TimeUnit.SECONDS))
        server.shutdown()
    }
}
