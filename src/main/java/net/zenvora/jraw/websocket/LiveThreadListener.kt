package net.zenvora.jraw.websocket

import com.squareup.moshi.JsonAdapter
import net.zenvora.jraw.JrawUtils
import net.zenvora.jraw.models.LiveWebSocketUpdate
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * An abstract WebSocketListener that parses a JSON object and calls [onUpdate] for each one. Only accepts Reddit Live
 * updates.
 */
abstract class LiveThreadListener : WebSocketListener() {
    @JvmField
    val adapter: JsonAdapter<LiveWebSocketUpdate> =
        JrawUtils.moshi.adapter(LiveWebSocketUpdate::class.java)

    /**
     * Binary frames are decoded as UTF-8 and passed to the text handler, so both frame types are
     * parsed the same way.
     */
    override fun onMessage(webSocket: WebSocket?, bytes: ByteString?) {
        onMessage(webSocket, bytes?.utf8())
    }

    override fun onMessage(webSocket: WebSocket?, text: String?) {
        // A null payload is ignored, including a null binary frame forwarded from above.
        if (text == null) return
        // A payload that parses to JSON null throws here instead of reaching onUpdate.
        val update = adapter.fromJson(text)!!
        onUpdate(update)
    }

    /** Called when a reddit live update is received  */
    abstract fun onUpdate(update: LiveWebSocketUpdate)
}
