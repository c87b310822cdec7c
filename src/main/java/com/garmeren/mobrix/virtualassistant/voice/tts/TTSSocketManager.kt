/*
 * Keeps one WebSocket session in which queued texts are sent one at a time for speech synthesis,
 * and turns the server's replies into TTSEvent callbacks on the listener. updateTexts replaces the
 * queue and then either sends the head text or opens the connection. onOpen sends that head text
 * once the socket is up. Binary frames pile up in messageBuffer until a JSON text message arrives
 * whose type routes to takeAudioEvent. That call either emits the collected audio or advances to
 * the next text. The queue, both buffers and retryCount are shared with the socket callbacks and
 * guarded by the manager's own monitor. onFailure tears the client down and reports an error,
 * except for a 504 while texts are pending.
 */
package com.garmeren.mobrix.virtualassistant.voice.tts

import com.garmeren.mobrix.network.client.WebSocketClient
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.logs.logDebug
import com.garmeren.mobrix.virtualassistant.voice.logs.logError
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client.KeepAliveEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client.SynthesizedAudioEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client.TextSynthesizeEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioErrorEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.VambSocketFailureReason
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.VambWebSocketClient
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.WebSocketClientListener
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.WebSocketRetryConfig
import java.io.IOException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Response
import okhttp3.WebSocket
import okio.Buffer
import okio.ByteString

/** The voice socket's JSON: unknown keys are skipped, defaults (event types) are written. */
private val json = Json {
    // Incoming keep-alive and error messages are decoded straight into KeepAliveEvent and
    // AudioErrorEvent. Any field those models lack would otherwise make decodeFromString throw,
    // and onTextMessage would then only log the message instead of forwarding it.
    ignoreUnknownKeys = true
    encodeDefaults = true
}

/**
 * TTSSocketManager handles the WebSocket connection and communication with the server for text-to-speech functionality.
 *
 * This class establishes and manages a WebSocket connection to exchange text for voice synthesis and
 * receive the resulting audio data.
 *
 * @param listener The listener that will receive callbacks for TTS-related events.
 * @param host The host address for the WebSocket connection.
 * @property hostHeaders Optional headers to be sent with the host connection.
 *
 */
internal class TTSSocketManager(
    private val networkClient: WebSocketClient,
    private val listener: TTSEventListener,
    private val retryConfig: WebSocketRetryConfig,
    private var host: String?,
    private var hostHeaders: Map<String, String>?,
    private val eventsConfig: VambEventsConfiguration?
) {

    /**
     * Compared only in sendNextText. retryCount grows only in onFailure on a 504 with texts
     * pending. For example, after five such failures retryCount is 5, and the next sendNextText
     * drops the head text instead of sending it.
     */
    private val MAX_RETRIES = 5

    /**
     * Reset to 0 by updateTexts on every call and by sendNextText once the limit is reached or the
     * queue is empty. Read and written only under the manager's monitor.
     */
    private var retryCount = 0

    /**
     * disconnect writes this without taking the monitor, so the volatile keeps the null and the
     * new clients visible to the socket callback threads and to callers of updateTexts.
     */
    @Volatile
    private var webSocketClient: VambWebSocketClient? = null

    /**
     * Holds audio across several queued texts: each intermediate completion moves its bytes here,
     * and the whole content is emitted only when the last pending text completes.
     */
    private var audioBuffer = Buffer()
    /**
     * Receives each binary frame from onBinaryMessage under the monitor, and is drained by
     * takeAudioEvent when a completion message arrives.
     */
    private var messageBuffer: Buffer = Buffer()
    /**
     * Head of the list is the text currently sent to the server. updateTexts replaces the whole
     * list with a copy, and entries leave only from the head through removePendingHead.
     */
    private var pendingTexts: MutableList<String> = mutableListOf()
    
    /**
     * Implementation of WebSocketClientListener that routes WebSocket callbacks
     * to the appropriate TTS events.
     */
    private val socketListener = object : WebSocketClientListener {
        /**
         * Called when the WebSocket connection is successfully established.
         *
         * @param socket The WebSocket instance.
         * @param response The connection response.
         */
        override fun onOpen(socket: WebSocket, response: Response) {
            // The tag and the message below are each built from a char array in which most entries
            // derive from entries set earlier in the same block. The assignment order must
            // therefore stay as it is, or later characters would read unset slots. The response's
            // string form is appended to the message.
            eventsConfig?.logDebug(
                tag = run {
                    val chars = CharArray(16)
                    chars[11] = (0xffffe8d5 xor 0xffffe8bb).toInt().toChar()
                    chars[4] = (chars[11].code xor 1).toChar()
                    chars[3] = (chars[4].code xor 0x3c).toChar()
                    chars[13] = (chars[4].code xor 8).toChar()
                    chars[6] = (chars[4].code xor 4).toChar()
                    chars[12] = (chars[6].code xor 0xa).toChar()
                    chars[15] = (chars[11].code xor 0x1c).toChar()
                    chars[7] = (chars[15].code xor 0x17).toChar()
                    chars[0] = (chars[11].code xor 0x3a).toChar()
                    chars[14] = (chars[13].code xor 2).toChar()
                    chars[2] = (chars[15].code xor 0x21).toChar()
                    chars[8] = (chars[0].code xor 0x20).toChar()
                    chars[9] = (chars[2].code xor 0x1e).toChar()
                    chars[5] = (chars[15].code xor 0x11).toChar()
                    chars[10] = (chars[15].code xor 0x13).toChar()
                    chars[1] = (chars[6].code xor 0x3f).toChar()
                    String(chars).intern()
                },
                message = run {
                    val chars = CharArray(18)
                    chars[0] = (0xffff920d xor 0xffff925a).toInt().toChar()
                    chars[8] = (chars[0].code xor 0x23).toChar()
                    chars[6] = (chars[0].code xor 0x3c).toChar()
                    chars[13] = (chars[0].code xor 0x27).toChar()
                    chars[15] = (chars[0].code xor 0x39).toChar()
                    chars[1] = (chars[0].code xor 0x32).toChar()
                    chars[9] = (chars[0].code xor 0x77).toChar()
                    chars[5] = (chars[8].code xor 0x17).toChar()
                    chars[16] = (chars[9].code xor 0x1a).toChar()
                    chars[11] = (chars[5].code xor 0xd).toChar()
                    chars[4] = (chars[1].code xor 0xa).toChar()
                    chars[2] = (chars[4].code xor 0xd).toChar()
                    chars[17] = (chars[4].code xor 0x4f).toChar()
                    chars[12] = (chars[5].code xor 0x2c).toChar()
                    chars[7] = (chars[11].code xor 0xb).toChar()
                    chars[10] = (chars[8].code xor 0x1b).toChar()
                    chars[14] = (chars[11].code xor 0xb).toChar()
                    chars[3] = (chars[5].code xor 0x30).toChar()
                    String(chars).intern()
                } + response
            )
            // Starts work as soon as the socket opens. With an empty queue, sendNextText takes its
            // else branch, where it resets retryCount and removes nothing, and it still emits
            // Connected.
            sendNextText()
        }

        /**
         * Called for each incoming text message from the WebSocket.
         * Parses the JSON message and emits the appropriate TTS event.
         *
         * @param socket The WebSocket instance.
         * @param text The received text message.
         */
        override fun onTextMessage(socket: WebSocket, text: String) {
            // Any failure in parsing, decoding or takeAudioEvent's IOException is caught below and
            // only logged with the raw message text. The listener sees no event for that message.
            try {
                // Reads a single key from the top-level JSON object. If the key is absent, the
                // safe calls give null and the message falls to the else branch. A top-level value
                // that is not an object makes jsonObject throw, and that lands in the catch.
                val eventType = json.parseToJsonElement(text).jsonObject[
                    run {
                        val chars = CharArray(10)
                        chars[3] = (0xffffcefd xor 0xffffce93).toInt().toChar()
                        chars[1] = (chars[3].code xor 0x18).toChar()
                        chars[2] = (chars[3].code xor 0xb).toChar()
                        chars[7] = (chars[3].code xor 0x17).toChar()
                        chars[9] = (chars[1].code xor 0x13).toChar()
                        chars[6] = (chars[9].code xor 0x11).toChar()
                        chars[0] = (chars[3].code xor 0xb).toChar()
                        chars[5] = (chars[7].code xor 0x26).toChar()
                        chars[8] = (chars[5].code xor 0x2f).toChar()
                        chars[4] = (chars[8].code xor 4).toChar()
                        String(chars).intern()
                    }
                ]?.jsonPrimitive?.content

                // Each branch value is rebuilt from its char array whenever the when is evaluated,
                // and is matched against the extracted type by string equality.
                when (eventType) {
                    run {
                        val chars = CharArray(15)
                        chars[14] = (0xffffa6db xor 0xffffa6bf).toInt().toChar()
                        chars[2] = (chars[14].code xor 0).toChar()
                        chars[1] = (chars[2].code xor 0x11).toChar()
                        chars[3] = (chars[1].code xor 0x1c).toChar()
                        chars[4] = (chars[1].code xor 0x1a).toChar()
                        chars[7] = (chars[1].code xor 7).toChar()
                        chars[8] = (chars[2].code xor 0xb).toChar()
                        chars[6] = (chars[3].code xor 0x19).toChar()
                        chars[10] = (chars[14].code xor 1).toChar()
                        chars[12] = (chars[14].code xor 0x17).toChar()
                        chars[0] = (chars[3].code xor 8).toChar()
                        chars[5] = (chars[8].code xor 0x30).toChar()
                        chars[11] = (chars[0].code xor 0x12).toChar()
                        chars[13] = (chars[5].code xor 0x3a).toChar()
                        chars[9] = (chars[7].code xor 0x11).toChar()
                        String(chars).intern()
                    } -> {
                        // A null result means an intermediate text finished and takeAudioEvent
                        // already sent the next one. The early return emits nothing for this
                        // message.
                        val audioEvent = takeAudioEvent() ?: return
                        listener.onEvent(audioEvent)
                    }

                    run {
                        val chars = CharArray(10)
                        chars[9] = (0x4501 xor 0x4564).toChar()
                        chars[1] = (chars[9].code xor 0).toChar()
                        chars[3] = (chars[9].code xor 0x15).toChar()
                        chars[8] = (chars[3].code xor 6).toChar()
                        chars[4] = (chars[1].code xor 0x3a).toChar()
                        chars[0] = (chars[4].code xor 0x34).toChar()
                        chars[2] = (chars[9].code xor 0).toChar()
                        chars[6] = (chars[3].code xor 0x1c).toChar()
                        chars[5] = (chars[6].code xor 0xd).toChar()
                        chars[7] = (chars[3].code xor 0x19).toChar()
                        String(chars).intern()
                    } -> {
                        // The whole message is decoded again as the typed event; the field that
                        // was extracted above is used only for routing.
                        val keepAliveEvent =
                            json.decodeFromString<KeepAliveEvent>(text)
                        listener.onEvent(TTSEvent.KeepAlive(keepAliveEvent))
                    }

                    run {
                        val chars = CharArray(5)
                        chars[4] = (0x1d76 xor 0x1d04).toChar()
                        chars[1] = (chars[4].code xor 0).toChar()
                        chars[0] = (chars[1].code xor 0x17).toChar()
                        chars[2] = (chars[4].code xor 0).toChar()
                        chars[3] = (chars[2].code xor 0x1d).toChar()
                        String(chars).intern()
                    } -> {
                        // A server error is forwarded as is. It does not remove the pending head
                        // or clear the buffers, so the queue does not advance on this path.
                        val errorEvent =
                            json.decodeFromString<AudioErrorEvent>(text)
                        listener.onEvent(TTSEvent.Error(errorEvent))
                    }
                    else -> {
                        // Reached for unknown types and also when the type key was missing, in
                        // which case null is appended to the logged message.
                        eventsConfig?.logDebug(
                            tag = TTSSocketManager::class.java.simpleName,
                            message = run {
                            val chars = CharArray(20)
                            chars[2] = (0xffffe12f xor 0xffffe144).toInt().toChar()
                            chars[9] = (chars[2].code xor 0x1d).toChar()
                            chars[15] = (chars[9].code xor 0xf).toChar()
                            chars[11] = (chars[15].code xor 0x17).toChar()
                            chars[19] = (chars[2].code xor 0x4b).toChar()
                            chars[13] = (chars[9].code xor 0x56).toChar()
                            chars[3] = (chars[9].code xor 0x18).toChar()
                            chars[10] = (chars[19].code xor 0x45).toChar()
                            chars[16] = (chars[11].code xor 0x1e).toChar()
                            chars[0] = (chars[16].code xor 0x25).toChar()
                            chars[4] = (chars[0].code xor 0x3a).toChar()
                            chars[8] = (chars[19].code xor 0x45).toChar()
                            chars[6] = (chars[16].code xor 0x1e).toChar()
                            chars[1] = (chars[2].code xor 5).toChar()
                            chars[5] = (chars[1].code xor 0x19).toChar()
                            chars[12] = (chars[10].code xor 0x11).toChar()
                            chars[14] = (chars[8].code xor 0x11).toChar()
                            chars[7] = (chars[19].code xor 0).toChar()
                            chars[17] = (chars[9].code xor 0x13).toChar()
                            chars[18] = (chars[10].code xor 0x5f).toChar()
                            String(chars).intern()
                        } + eventType
                        )
                    }
                }
            } catch (e: Exception) {
                // The raw text is appended so the message that failed can be inspected, and the
                // exception is passed along as the throwable.
                eventsConfig?.logError(
                    tag = run {
                        val chars = CharArray(16)
                        chars[11] = (0xffffa872 xor 0xffffa81c).toInt().toChar()
                        chars[6] = (chars[11].code xor 5).toChar()
                        chars[4] = (chars[11].code xor 1).toChar()
                        chars[13] = (chars[4].code xor 8).toChar()
                        chars[15] = (chars[11].code xor 0x1c).toChar()
                        chars[5] = (chars[15].code xor 0x11).toChar()
                        chars[1] = (chars[6].code xor 0x3f).toChar()
                        chars[9] = (chars[4].code xor 0x22).toChar()
                        chars[8] = (chars[11].code xor 0x1a).toChar()
                        chars[14] = (chars[6].code xor 0xe).toChar()
                        chars[3] = (chars[11].code xor 0x3d).toChar()
                        chars[2] = (chars[6].code xor 0x38).toChar()
                        chars[7] = (chars[11].code xor 0xb).toChar()
                        chars[10] = (chars[14].code xor 4).toChar()
                        chars[12] = (chars[11].code xor 0xf).toChar()
                        chars[0] = (chars[6].code xor 0x3f).toChar()
                        String(chars).intern()
                    },
                    message = run {
                        val chars = CharArray(23)
                        chars[12] = (0x5e9f xor 0x5ef8).toChar()
                        chars[11] = (chars[12].code xor 9).toChar()
                        chars[7] = (chars[11].code xor 0xf).toChar()
                        chars[10] = (chars[7].code xor 8).toChar()
                        chars[20] = (chars[12].code xor 2).toChar()
                        chars[18] = (chars[10].code xor 8).toChar()
                        chars[21] = (chars[20].code xor 0x5f).toChar()
                        chars[1] = (chars[18].code xor 0x13).toChar()
                        chars[19] = (chars[12].code xor 0).toChar()
                        chars[4] = (chars[11].code xor 0x1c).toChar()
                        chars[13] = (chars[12].code xor 0x47).toChar()
                        chars[14] = (chars[4].code xor 0x1f).toChar()
                        chars[16] = (chars[11].code xor 0x1d).toChar()
                        chars[17] = (chars[12].code xor 0x14).toChar()
                        chars[2] = (chars[7].code xor 0x13).toChar()
                        chars[5] = (chars[18].code xor 0x41).toChar()
                        chars[3] = (chars[17].code xor 0x1c).toChar()
                        chars[6] = (chars[4].code xor 2).toChar()
                        chars[22] = (chars[16].code xor 0x53).toChar()
                        chars[0] = (chars[10].code xor 0x2c).toChar()
                        chars[8] = (chars[6].code xor 2).toChar()
                        chars[15] = (chars[4].code xor 0x17).toChar()
                        chars[9] = (chars[8].code xor 1).toChar()
                        String(chars).intern()
                    } + text,
                    throwable = e
                )
            }
        }

        /**
         * Called for each incoming binary message from the WebSocket.
         * Buffers the received data for later processing.
         *
         * @param socket The WebSocket instance.
         * @param bytes The received binary message as ByteString.
         */
        override fun onBinaryMessage(socket: WebSocket, bytes: ByteString) {
            // Logged once per frame with the ByteString's string form appended.
            eventsConfig?.logDebug(
                tag = run {
                    val chars = CharArray(16)
                    chars[12] = (0xffffe877 xor 0xffffe816).toInt().toChar()
                    chars[15] = (chars[12].code xor 0x13).toChar()
                    chars[7] = (chars[12].code xor 4).toChar()
                    chars[2] = (chars[15].code xor 0x21).toChar()
                    chars[3] = (chars[7].code xor 0x36).toChar()
                    chars[10] = (chars[15].code xor 0x13).toChar()
                    chars[5] = (chars[7].code xor 6).toChar()
                    chars[13] = (chars[10].code xor 6).toChar()
                    chars[8] = (chars[2].code xor 0x27).toChar()
                    chars[0] = (chars[15].code xor 0x26).toChar()
                    chars[14] = (chars[15].code xor 0x17).toChar()
                    chars[9] = (chars[0].code xor 0x19).toChar()
                    chars[4] = (chars[14].code xor 0xa).toChar()
                    chars[6] = (chars[9].code xor 0x26).toChar()
                    chars[11] = (chars[12].code xor 0xf).toChar()
                    chars[1] = (chars[4].code xor 0x3b).toChar()
                    String(chars).intern()
                },
                message = run {
                    val chars = CharArray(25)
                    chars[6] = (0x353 xor 0x336).toChar()
                    chars[20] = (chars[6].code xor 4).toChar()
                    chars[13] = (chars[6].code xor 0x17).toChar()
                    chars[5] = (chars[6].code xor 0x13).toChar()
                    chars[8] = (chars[20].code xor 0x41).toChar()
                    chars[22] = (chars[20].code xor 4).toChar()
                    chars[3] = (chars[8].code xor 0x45).toChar()
                    chars[19] = (chars[6].code xor 0x16).toChar()
                    chars[9] = (chars[8].code xor 0x42).toChar()
                    chars[0] = (chars[19].code xor 0x21).toChar()
                    chars[24] = (chars[0].code xor 0x72).toChar()
                    chars[18] = (chars[8].code xor 0x53).toChar()
                    chars[16] = (chars[5].code xor 0x1b).toChar()
                    chars[10] = (chars[6].code xor 0xc).toChar()
                    chars[17] = (chars[9].code xor 7).toChar()
                    chars[11] = (chars[24].code xor 0x4e).toChar()
                    chars[4] = (chars[6].code xor 0xc).toChar()
                    chars[14] = (chars[3].code xor 0x1c).toChar()
                    chars[23] = (chars[18].code xor 0x49).toChar()
                    chars[7] = (chars[8].code xor 0x44).toChar()
                    chars[1] = (chars[19].code xor 0x16).toChar()
                    chars[12] = (chars[0].code xor 0x33).toChar()
                    chars[2] = (chars[14].code xor 0x1a).toChar()
                    chars[21] = (chars[24].code xor 0x47).toChar()
                    chars[15] = (chars[3].code xor 0x45).toChar()
                    String(chars).intern()
                } + bytes
            )
            // Locks the manager, not the anonymous listener object, so this write and
            // takeAudioEvent's drain of messageBuffer use the same monitor and never interleave.
            synchronized(this@TTSSocketManager){
                messageBuffer.write(bytes)
            }
        }

        /**
         * Called when the server acknowledges the WebSocket close request.
         */
        override fun onClosing(socket: WebSocket, closeCode: Int, closeReason: String) {
            // Only logs the close code and reason. The listener is told nothing until onClosed
            // fires.
            eventsConfig?.logDebug(
                tag = run {
                    val chars = CharArray(16)
                    chars[7] = (0xffffedef xor 0xffffed8a).toInt().toChar()
                    chars[3] = (chars[7].code xor 0x36).toChar()
                    chars[12] = (chars[7].code xor 4).toChar()
                    chars[13] = (chars[7].code xor 2).toChar()
                    chars[9] = (chars[13].code xor 0x2a).toChar()
                    chars[5] = (chars[7].code xor 6).toChar()
                    chars[4] = (chars[12].code xor 0xe).toChar()
                    chars[15] = (chars[3].code xor 0x21).toChar()
                    chars[10] = (chars[13].code xor 6).toChar()
                    chars[6] = (chars[9].code xor 0x26).toChar()
                    chars[0] = (chars[4].code xor 0x3b).toChar()
                    chars[1] = (chars[3].code xor 7).toChar()
                    chars[11] = (chars[1].code xor 0x3a).toChar()
                    chars[2] = (chars[7].code xor 0x36).toChar()
                    chars[14] = (chars[15].code xor 0x17).toChar()
                    chars[8] = (chars[7].code xor 0x11).toChar()
                    String(chars).intern()
                },
                message = run {
                    val chars = CharArray(21)
                    chars[9] = (0x3709 xor 0x3729).toChar()
                    chars[8] = (chars[9].code xor 0x54).toChar()
                    chars[18] = (chars[8].code xor 0x13).toChar()
                    chars[0] = (chars[8].code xor 0x23).toChar()
                    chars[2] = (chars[0].code xor 0x35).toChar()
                    chars[1] = (chars[8].code xor 0x11).toChar()
                    chars[4] = (chars[2].code xor 0xd).toChar()
                    chars[20] = (chars[1].code xor 0x45).toChar()
                    chars[10] = (chars[8].code xor 0x1b).toChar()
                    chars[15] = (chars[9].code xor 0x53).toChar()
                    chars[16] = (chars[20].code xor 0x49).toChar()
                    chars[19] = (chars[4].code xor 0x55).toChar()
                    chars[6] = (chars[10].code xor 4).toChar()
                    chars[14] = (chars[9].code xor 0x4f).toChar()
                    chars[7] = (chars[10].code xor 0xa).toChar()
                    chars[11] = (chars[9].code xor 0x4e).toChar()
                    chars[5] = (chars[14].code xor 0xc).toChar()
                    chars[17] = (chars[11].code xor 0).toChar()
                    chars[12] = (chars[18].code xor 0x24).toChar()
                    chars[3] = (chars[18].code xor 0x34).toChar()
                    chars[13] = (chars[5].code xor 0xf).toChar()
                    String(chars).intern()
                } + closeCode + run {
                    val chars = CharArray(2)
                    chars[1] = (0xffffa15a xor 0xffffa17a).toInt().toChar()
                    chars[0] = (chars[1].code xor 0xc).toChar()
                    String(chars).intern()
                } + closeReason
            )
        }

        /**
         * Called when the WebSocket connection is fully closed.
         */
        override fun onClosed(socket: WebSocket, closeCode: Int, closeReason: String) {
            // Logs the close code and reason, then reports Disconnected. webSocketClient is left
            // set here, so a later connect() reuses that client and calls start on it again.
            eventsConfig?.logDebug(
                tag = run {
                    val chars = CharArray(16)
                    chars[13] = (0xffffe07c xor 0xffffe01b).toInt().toChar()
                    chars[0] = (chars[13].code xor 0x33).toChar()
                    chars[12] = (chars[13].code xor 6).toChar()
                    chars[4] = (chars[12].code xor 0xe).toChar()
                    chars[5] = (chars[13].code xor 4).toChar()
                    chars[11] = (chars[4].code xor 1).toChar()
                    chars[6] = (chars[0].code xor 0x3f).toChar()
                    chars[15] = (chars[6].code xor 0x19).toChar()
                    chars[7] = (chars[4].code xor 0xa).toChar()
                    chars[8] = (chars[7].code xor 0x11).toChar()
                    chars[1] = (chars[13].code xor 0x33).toChar()
                    chars[2] = (chars[12].code xor 0x32).toChar()
                    chars[3] = (chars[12].code xor 0x32).toChar()
                    chars[9] = (chars[8].code xor 0x39).toChar()
                    chars[14] = (chars[11].code xor 0xb).toChar()
                    chars[10] = (chars[11].code xor 0xf).toChar()
                    String(chars).intern()
                },
                message = run {
                    val chars = CharArray(18)
                    chars[12] = (0xffffb8cf xor 0xffffb8a0).toInt().toChar()
                    chars[4] = (chars[12].code xor 0).toChar()
                    chars[5] = (chars[4].code xor 0xc).toChar()
                    chars[0] = (chars[4].code xor 0x38).toChar()
                    chars[2] = (chars[4].code xor 0xd).toChar()
                    chars[7] = (chars[5].code xor 6).toChar()
                    chars[11] = (chars[5].code xor 0xf).toChar()
                    chars[1] = (chars[5].code xor 6).toChar()
                    chars[16] = (chars[12].code xor 0x55).toChar()
                    chars[13] = (chars[2].code xor 0x11).toChar()
                    chars[6] = (chars[4].code xor 4).toChar()
                    chars[17] = (chars[4].code xor 0x4f).toChar()
                    chars[15] = (chars[6].code xor 0xf).toChar()
                    chars[8] = (chars[2].code xor 0x16).toChar()
                    chars[10] = (chars[15].code xor 7).toChar()
                    chars[14] = (chars[0].code xor 0x32).toChar()
                    chars[3] = (chars[10].code xor 0x30).toChar()
                    chars[9] = (chars[15].code xor 0x44).toChar()
                    String(chars).intern()
                } + closeCode + run {
                    val chars = CharArray(2)
                    chars[0] = (0x59f2 xor 0x59de).toChar()
                    chars[1] = (chars[0].code xor 0xc).toChar()
                    String(chars).intern()
                } + closeReason
            )
            listener.onEvent(TTSEvent.Disconnected)
        }

        /**
         * Called when the connection fails due to network errors, invalid server responses, etc.
         */
        override fun onFailure(reason: VambSocketFailureReason, response: Response?) {
            // The log message carries the failure reason's message and the HTTP response's string
            // form, which may be null.
            eventsConfig?.logDebug(
                tag = run {
                    val chars = CharArray(16)
                    chars[13] = (0xffff8fc0 xor 0xffff8fa7).toInt().toChar()
                    chars[4] = (chars[13].code xor 8).toChar()
                    chars[6] = (chars[13].code xor 0xc).toChar()
                    chars[11] = (chars[6].code xor 5).toChar()
                    chars[3] = (chars[13].code xor 0x34).toChar()
                    chars[12] = (chars[11].code xor 0xf).toChar()
                    chars[1] = (chars[13].code xor 0x33).toChar()
                    chars[8] = (chars[11].code xor 0x1a).toChar()
                    chars[9] = (chars[13].code xor 0x2a).toChar()
                    chars[5] = (chars[9].code xor 0x2e).toChar()
                    chars[2] = (chars[13].code xor 0x34).toChar()
                    chars[15] = (chars[9].code xor 0x3f).toChar()
                    chars[0] = (chars[12].code xor 0x35).toChar()
                    chars[10] = (chars[11].code xor 0xf).toChar()
                    chars[7] = (chars[2].code xor 0x36).toChar()
                    chars[14] = (chars[6].code xor 0xe).toChar()
                    String(chars).intern()
                },
                message = run {
                    val chars = CharArray(21)
                    chars[13] = (0xffff9354 xor 0xffff9335).toInt().toChar()
                    chars[1] = (chars[13].code xor 4).toChar()
                    chars[17] = (chars[1].code xor 0x17).toChar()
                    chars[14] = (chars[13].code xor 8).toChar()
                    chars[0] = (chars[14].code xor 0x3e).toChar()
                    chars[6] = (chars[17].code xor 0x19).toChar()
                    chars[3] = (chars[13].code xor 0x32).toChar()
                    chars[11] = (chars[14].code xor 7).toChar()
                    chars[15] = (chars[11].code xor 2).toChar()
                    chars[12] = (chars[14].code xor 0x2f).toChar()
                    chars[8] = (chars[3].code xor 0x27).toChar()
                    chars[16] = (chars[3].code xor 0x26).toChar()
                    chars[10] = (chars[6].code xor 4).toChar()
                    chars[7] = (chars[12].code xor 0x23).toChar()
                    chars[9] = (chars[8].code xor 0x54).toChar()
                    chars[18] = (chars[3].code xor 0x36).toChar()
                    chars[4] = (chars[11].code xor 1).toChar()
                    chars[19] = (chars[10].code xor 0x55).toChar()
                    chars[2] = (chars[17].code xor 0x10).toChar()
                    chars[5] = (chars[4].code xor 0xc).toChar()
                    chars[20] = (chars[16].code xor 0x55).toChar()
                    String(chars).intern()
                } + reason.message + run {
                    val chars = CharArray(2)
                    chars[1] = (0x1a16 xor 0x1a36).toChar()
                    chars[0] = (chars[1].code xor 0xc).toChar()
                    String(chars).intern()
                } + response
            )
            
            // Holding the monitor makes the teardown, the retry counting and the error report
            // atomic with respect to sendNextText and updateTexts. disconnect takes no lock of its
            // own, and JVM monitors are reentrant in any case.
            synchronized(this@TTSSocketManager) {
                // Stops and releases the client before deciding how to report. After this failure,
                // connect() or updateTexts therefore builds a fresh VambWebSocketClient.
                disconnect()
                eventsConfig?.logDebug(
                    tag = run {
                        val chars = CharArray(16)
                        chars[12] = (0x52b3 xor 0x52d2).toChar()
                        chars[0] = (chars[12].code xor 0x35).toChar()
                        chars[14] = (chars[0].code xor 0x31).toChar()
                        chars[6] = (chars[12].code xor 0xa).toChar()
                        chars[4] = (chars[0].code xor 0x3b).toChar()
                        chars[5] = (chars[14].code xor 6).toChar()
                        chars[7] = (chars[0].code xor 0x31).toChar()
                        chars[15] = (chars[4].code xor 0x1d).toChar()
                        chars[1] = (chars[12].code xor 0x35).toChar()
                        chars[11] = (chars[5].code xor 0xd).toChar()
                        chars[2] = (chars[15].code xor 0x21).toChar()
                        chars[3] = (chars[6].code xor 0x38).toChar()
                        chars[9] = (chars[2].code xor 0x1e).toChar()
                        chars[8] = (chars[2].code xor 0x27).toChar()
                        chars[13] = (chars[8].code xor 0x13).toChar()
                        chars[10] = (chars[12].code xor 0).toChar()
                        String(chars).intern()
                    },
                    message = run {
                        val chars = CharArray(25)
                        chars[8] = (0x7b74 xor 0x7b00).toChar()
                        chars[4] = (chars[8].code xor 0x1b).toChar()
                        chars[16] = (chars[4].code xor 1).toChar()
                        chars[15] = (chars[8].code xor 0x1b).toChar()
                        chars[19] = (chars[16].code xor 0xf).toChar()
                        chars[9] = (chars[4].code xor 0x4f).toChar()
                        chars[20] = (chars[19].code xor 8).toChar()
                        chars[1] = (chars[16].code xor 0xb).toChar()
                        chars[17] = (chars[9].code xor 0).toChar()
                        chars[14] = (chars[1].code xor 0x45).toChar()
                        chars[0] = (chars[20].code xor 0x3e).toChar()
                        chars[22] = (chars[0].code xor 0x22).toChar()
                        chars[3] = (chars[0].code xor 4).toChar()
                        chars[18] = (chars[1].code xor 3).toChar()
                        chars[6] = (chars[18].code xor 0xd).toChar()
                        chars[5] = (chars[15].code xor 0xc).toChar()
                        chars[23] = (chars[20].code xor 0x1b).toChar()
                        chars[2] = (chars[23].code xor 0x10).toChar()
                        chars[11] = (chars[23].code xor 6).toChar()
                        chars[10] = (chars[11].code xor 7).toChar()
                        chars[24] = (chars[4].code xor 0xa).toChar()
                        chars[7] = (chars[9].code xor 0x45).toChar()
                        chars[12] = (chars[5].code xor 0xc).toChar()
                        chars[13] = (chars[2].code xor 0x12).toChar()
                        chars[21] = (chars[3].code xor 0x3f).toChar()
                        String(chars).intern()
                    }
                )
                
                // A gateway timeout with texts still pending counts as a retry instead of an error
                if (response?.code == 504 && pendingTexts.isNotEmpty()) {
                    // The pending texts stay queued and no Error is emitted. Once the count
                    // reaches MAX_RETRIES, the next sendNextText drops the head text.
                    retryCount++
                    return
                }

                // Every other failure is reported with the HTTP status as count, or 0 when there
                // was no response. For example, a 401 handshake gives count 401, a dropped network
                // gives 0, and a 504 with an empty queue gives 504.
                listener.onEvent(
                    TTSEvent.Error(
                        AudioErrorEvent(
                            detail = run {
                                val chars = CharArray(3)
                                chars[2] = (0xffffc6d4 xor 0xffffc687).toInt().toChar()
                                chars[1] = (chars[2].code xor 7).toChar()
                                chars[0] = (chars[1].code xor 0).toChar()
                                String(chars).intern()
                            },
                            count = response?.code ?: 0
                        )
                    )
                )
            }
        }

        // A reconnect attempt is reported the same way as the first connect, so listeners see
        // Connecting in both cases.
        override fun onReconnecting() {
            listener.onEvent(TTSEvent.Connecting)
        }

        // Logs that retries ran out, then hands control to sendNextText.
        override fun onRetriesExhausted() {
            eventsConfig?.logDebug(
                tag = run {
                    val chars = CharArray(16)
                    chars[8] = (0x36e3 xor 0x3697).toChar()
                    chars[5] = (chars[8].code xor 0x17).toChar()
                    chars[6] = (chars[8].code xor 0x1f).toChar()
                    chars[13] = (chars[6].code xor 0xc).toChar()
                    chars[9] = (chars[6].code xor 0x26).toChar()
                    chars[4] = (chars[8].code xor 0x1b).toChar()
                    chars[12] = (chars[9].code xor 0x2c).toChar()
                    chars[10] = (chars[6].code xor 0xa).toChar()
                    chars[2] = (chars[10].code xor 0x32).toChar()
                    chars[14] = (chars[4].code xor 0xa).toChar()
                    chars[0] = (chars[12].code xor 0x35).toChar()
                    chars[7] = (chars[12].code xor 4).toChar()
                    chars[11] = (chars[12].code xor 0xf).toChar()
                    chars[15] = (chars[0].code xor 0x26).toChar()
                    chars[1] = (chars[7].code xor 0x31).toChar()
                    chars[3] = (chars[4].code xor 0x3c).toChar()
                    String(chars).intern()
                },
                message = run {
                    val chars = CharArray(23)
                    chars[21] = (0xffffff09 xor 0xffffff6c).toInt().toChar()
                    chars[14] = (chars[21].code xor 6).toChar()
                    chars[10] = (chars[21].code xor 0xa).toChar()
                    chars[20] = (chars[14].code xor 0x17).toChar()
                    chars[4] = (chars[20].code xor 0x1b).toChar()
                    chars[15] = (chars[10].code xor 0).toChar()
                    chars[13] = (chars[21].code xor 0).toChar()
                    chars[1] = (chars[14].code xor 6).toChar()
                    chars[3] = (chars[4].code xor 0x3c).toChar()
                    chars[5] = (chars[20].code xor 0x17).toChar()
                    chars[22] = (chars[20].code xor 0x10).toChar()
                    chars[0] = (chars[1].code xor 0x32).toChar()
                    chars[11] = (chars[15].code xor 1).toChar()
                    chars[12] = (chars[0].code xor 5).toChar()
                    chars[17] = (chars[20].code xor 0x1a).toChar()
                    chars[16] = (chars[10].code xor 1).toChar()
                    chars[19] = (chars[20].code xor 0x17).toChar()
                    chars[2] = (chars[12].code xor 0x30).toChar()
                    chars[9] = (chars[11].code xor 0x4e).toChar()
                    chars[8] = (chars[14].code xor 0x17).toChar()
                    chars[6] = (chars[3].code xor 0x38).toChar()
                    chars[7] = (chars[0].code xor 0x32).toChar()
                    chars[18] = (chars[16].code xor 0xb).toChar()
                    String(chars).intern()
                }
            )
            // If the retry limit is not reached and texts are pending, this resends the head text
            // over whatever client is current, and the safe call skips the send when it is null.
            // Otherwise the head text is dropped. In both cases the listener gets Connected.
            sendNextText()
        }
    }

    /**
     * Processes buffered audio data and creates the appropriate TTS event.
     *
     * If binary data was received and exactly one text is pending, the data is moved into the audio buffer,
     * the pending text is removed and a SynthesizeAudioReceived event is returned. With more than one pending
     * text the data is appended to the audio buffer, the executed text is removed from the queue and the next
     * one is sent; null is returned then. Without received data both buffers are cleared and an Error event is
     * returned, sending the next text first when more than one is pending.
     *
     * @return A TTSEvent wrapping the SynthesizedAudioEvent or an error, or null if further processing is needed
     * @throws IOException When reading the buffered audio fails
     */
    @Throws(IOException::class)
    fun takeAudioEvent(): TTSEvent? {
        // Runs on the socket callback thread while onBinaryMessage may still write. It holds the
        // same monitor, so the size check and the drain see a consistent messageBuffer.
        synchronized(this@TTSSocketManager) {
            return if (messageBuffer.size > 0L) {
                if (pendingTexts.size == 1) {
                    // writeAll moves every byte out of messageBuffer, leaving it empty, and
                    // appends them after any audio kept from earlier texts.
                    audioBuffer.writeAll(messageBuffer)
                    messageBuffer.clear()
                    // Consumes all of audioBuffer, earlier texts included. For example, with texts
                    // A, B and C queued, the completions of A and B park their bytes here. C's
                    // completion then finds one pending text and emits A+B+C as one
                    // SynthesizedAudioEvent.
                    val audioBytes = audioBuffer.readByteString()
                    val synthesizedAudioEvent = SynthesizedAudioEvent(audioBytes)
                    val returnedEvent = TTSEvent.SynthesizeAudioReceived(synthesizedAudioEvent)
                    // The head is removed only after the event is built, leaving the queue empty
                    // for the next updateTexts.
                    removePendingHead()
                    audioBuffer.clear()
                    returnedEvent
                } else {
                    // Also taken when the queue is already empty. The bytes are then parked in
                    // audioBuffer, nothing is removed or sent, and they stay there until a later
                    // emit or an error clear.
                    audioBuffer.writeAll(messageBuffer)
                    if (pendingTexts.size > 1) {
                        removePendingHead()
                        sendNextText()
                    }
                    null
                }
            } else {
                // A completion without binary data also discards audio already collected from
                // earlier texts. For example, if A completed with bytes and B completes with none,
                // A's bytes are dropped and only an Error is returned.
                messageBuffer.clear()
                audioBuffer.clear()

                val audioErrorEvent = AudioErrorEvent(
                    detail = run {
                        val chars = CharArray(3)
                        chars[1] = (0x7fc4 xor 0x7f90).toChar()
                        chars[0] = (chars[1].code xor 0).toChar()
                        chars[2] = (chars[1].code xor 7).toChar()
                        String(chars).intern()
                    },
                    count = 0
                )
                val returnedEvent = TTSEvent.Error(audioErrorEvent)
                // The head is not removed on this path, so sendNextText sends the same first text
                // again. With exactly one text pending nothing is sent, and that text stays
                // queued.
                if (pendingTexts.size > 1) {
                    sendNextText()
                }
                returnedEvent
            }
        }
    }


    /**
     * Callers already hold the monitor, and the reentrant lock lets them nest. An empty queue
     * leaves the call with nothing to do.
     */
    private fun removePendingHead() {
        synchronized(this@TTSSocketManager) {
            if (pendingTexts.size > 0) {
                pendingTexts.removeAt(0)
            }
        }
    }

    /**
     * Sends the next text in the pending texts queue to the server.
     *
     * While the retry limit is not reached and texts are pending, the first pending text is wrapped in a
     * TextSynthesizeEvent and sent over the WebSocket connection for speech synthesis. Otherwise the retry
     * count is reset and the first pending text is dropped. A Connected event is emitted in both cases.
     */
    fun sendNextText() {
        // Shared by onOpen, onRetriesExhausted, takeAudioEvent and updateTexts. Each call sends at
        // most one text, the current head, and the next one goes out only after the server's
        // completion message is handled in takeAudioEvent.
        synchronized(this@TTSSocketManager) {
            // Both conditions must hold to send. Reaching the retry limit and having an empty
            // queue both lead to the else branch.
            if (retryCount < MAX_RETRIES && pendingTexts.isNotEmpty()) {
                val textEvent =
                    TextSynthesizeEvent(
                        voice = pendingTexts.first()
                    )

                // Only the head is sent, and it stays in pendingTexts until its completion is
                // processed. If no client exists, the safe call sends nothing, yet Connected is
                // still emitted below.
                webSocketClient?.send(
                    json.encodeToString(
                        textEvent
                    )
                )
            } else {
                // Resetting before dropping lets the next text start with a fresh retry budget.
                // For example, with retryCount at 5 and texts [A, B], A is dropped, the count goes
                // to 0, and the next call sends B.
                retryCount = 0
                removePendingHead()
            }
            // Emitted after every call, whether a text was sent, dropped, or the queue was empty.
            listener.onEvent(TTSEvent.Connected)
        }
    }

    /**
     * Establishes the WebSocket connection to start or continue a TTS session.
     * If a WebSocket client already exists, it is reused.
     */
    fun connect() {
        // The monitor keeps two concurrent callers from each building a client.
        synchronized(this@TTSSocketManager) {
            if (webSocketClient == null) {
                // Effectively requires both host and hostHeaders to be non-null. The !! below is
                // needed because var properties cannot be smart-cast.
                if ((host != null || hostHeaders != null) && host != null && hostHeaders != null) {
                    // The host is pushed to the network client only when a new client is built. A
                    // live client gets host changes through setHost instead.
                    networkClient.updateHost(host!!, hostHeaders!!)
                }
                // Built once and reused until disconnect clears it. socketListener routes all of
                // its callbacks back into this manager.
                webSocketClient = VambWebSocketClient(
                    networkClient = networkClient,
                    listener = socketListener,
                    retryConfig = retryConfig,
                    eventsConfig = eventsConfig
                )
            }
            // start is called on every connect, including when an existing client is reused. The
            // first text goes out from onOpen.
            webSocketClient?.start()
            // Emitted right after start, before the socket has opened.
            listener.onEvent(TTSEvent.Connecting)
        }
    }

    /**
     * Closes the WebSocket connection and cleans up resources.
     *
     * This method stops the WebSocket client and releases its reference.
     * After calling this method, the connection can be reestablished by calling connect() again.
     */
    fun disconnect() {
        // Logs a fixed message before the client is stopped.
        eventsConfig?.logDebug(
            tag = run {
                val chars = CharArray(16)
                chars[3] = (0x543a xor 0x5469).toChar()
                chars[9] = (chars[3].code xor 0x1e).toChar()
                chars[5] = (chars[9].code xor 0x2e).toChar()
                chars[7] = (chars[5].code xor 6).toChar()
                chars[1] = (chars[3].code xor 7).toChar()
                chars[11] = (chars[1].code xor 0x3a).toChar()
                chars[12] = (chars[9].code xor 0x2c).toChar()
                chars[10] = (chars[11].code xor 0xf).toChar()
                chars[14] = (chars[12].code xor 4).toChar()
                chars[15] = (chars[9].code xor 0x3f).toChar()
                chars[13] = (chars[10].code xor 6).toChar()
                chars[4] = (chars[13].code xor 8).toChar()
                chars[0] = (chars[9].code xor 0x19).toChar()
                chars[2] = (chars[14].code xor 0x36).toChar()
                chars[6] = (chars[5].code xor 8).toChar()
                chars[8] = (chars[14].code xor 0x11).toChar()
                String(chars).intern()
            },
            message = run {
                val chars = CharArray(28)
                chars[1] = (0xfffffce0 xor 0xfffffc85).toInt().toChar()
                chars[21] = (chars[1].code xor 6).toChar()
                chars[8] = (chars[21].code xor 0x17).toChar()
                chars[22] = (chars[21].code xor 0xc).toChar()
                chars[20] = (chars[22].code xor 0x1c).toChar()
                chars[23] = (chars[1].code xor 0xb).toChar()
                chars[6] = (chars[22].code xor 4).toChar()
                chars[11] = (chars[22].code xor 0x1b).toChar()
                chars[15] = (chars[8].code xor 0x1b).toChar()
                chars[10] = (chars[6].code xor 0x18).toChar()
                chars[3] = (chars[20].code xor 0x20).toChar()
                chars[26] = (chars[10].code xor 0x10).toChar()
                chars[25] = (chars[1].code xor 0).toChar()
                chars[17] = (chars[11].code xor 0x54).toChar()
                chars[13] = (chars[17].code xor 0x50).toChar()
                chars[0] = (chars[3].code xor 4).toChar()
                chars[19] = (chars[22].code xor 6).toChar()
                chars[12] = (chars[6].code xor 4).toChar()
                chars[9] = (chars[11].code xor 0x54).toChar()
                chars[5] = (chars[19].code xor 0xa).toChar()
                chars[27] = (chars[21].code xor 0x17).toChar()
                chars[2] = (chars[26].code xor 1).toChar()
                chars[14] = (chars[8].code xor 0x54).toChar()
                chars[24] = (chars[11].code xor 0x1a).toChar()
                chars[16] = (chars[24].code xor 0).toChar()
                chars[18] = (chars[27].code xor 0x10).toChar()
                chars[4] = (chars[20].code xor 0x1c).toChar()
                chars[7] = (chars[13].code xor 0x15).toChar()
                String(chars).intern()
            }
        )
        // Takes no lock itself. onFailure calls it while holding the manager's monitor, and
        // webSocketClient is volatile so the null is seen by other threads.
        webSocketClient?.stop()
        webSocketClient = null
    }

    /**
     * Updates the text queue with a new list of texts to be synthesized.
     * @param texts A list of text strings to be converted to speech.
     */
    fun updateTexts(texts: List<String>) {
        // Takes the monitor so replacing the queue cannot interleave with takeAudioEvent or
        // sendNextText on the socket thread.
        synchronized(this@TTSSocketManager) {
            // Reset even when the new list is empty, so a later send starts with a full retry
            // budget.
            retryCount = 0
            // An empty list leaves the current queue and connection untouched. Neither buffer is
            // cleared here, so audio parked from a previous queue stays in audioBuffer.
            if (texts.isNotEmpty()) {
                // The copy keeps later changes to the caller's list out of the queue. Any text
                // still in flight from the old queue is simply forgotten.
                pendingTexts = texts.toMutableList()
                // Sends right away when a client exists and its isConnected is not false.
                // Otherwise it connects, and onOpen sends the head once the socket is up.
                if (webSocketClient != null && webSocketClient?.isConnected != false) {
                    sendNextText()
                } else connect()
            }
        }
    }

    /**
     * Stores the values for the next client that connect() builds and forwards them to a live
     * client, if one exists, under the same monitor.
     */
    fun setHost(host: String, hostHeaders: Map<String, String>) {
        synchronized(this@TTSSocketManager) {
            this@TTSSocketManager.host = host
            this@TTSSocketManager.hostHeaders = hostHeaders
            webSocketClient?.updateConnection(host, hostHeaders)
        }
    }
}
