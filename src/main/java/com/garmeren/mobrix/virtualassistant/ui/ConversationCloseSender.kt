/*
 * Sends a conversation close reason to the backend as a visitor message. sendCloseWidget wraps the
 * reason in a FeedbackItem and serializes it to JSON with kotlinx.serialization. It wraps that
 * JSON between built prefix and suffix strings to form systemText, then passes the message to the
 * model's send use case. The target is the current conversation id taken from the model's flow.
 */
package com.garmeren.mobrix.virtualassistant.ui

import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationCloseReason
import com.garmeren.mobrix.virtualassistant.remote.domain.FeedbackItem
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import kotlinx.serialization.json.Json

class ConversationCloseSender(private val reason: ConversationCloseReason, private val model: VirtualAssistantViewModel) {

    /**
     * Sends the close reason as a feedback visitor message for the current conversation
     * when the widget is closed.
     */
    suspend fun sendCloseWidget() {
        // The reason given at construction is the only data placed in the feedback payload.
        val feedbackItem = FeedbackItem(reason)
        val sendMessageUseCase = model.sendVisitorMessageUseCase
        // When no conversation is present, the id falls back to the string built by decodeCharsC.
        val conversationId = model.conversationFlow.value?.conversationId ?: String(this.decodeCharsC((0x436ec2b3 xor 0x7ac4226d) - 83)).intern()

        // Suspends until the use case finishes; its result is not read.
        sendMessageUseCase(
            conversationId = conversationId,
            message = VisitorMessage(
                text = String(this.decodeCharsB(2046455352 - 317784881 - 81)).intern(),
                inputType = String(this.decodeCharsD(1868818459 - 1360109094 + 54)).intern(),
                systemText = String(this.decodeCharsE((0x4e274b48 xor 0x6fc12c46) - 61)).intern() + Json.encodeToString(FeedbackItem.serializer(), feedbackItem) + String(this.decodeCharsA(1798936315 - 1412733912 + 64)).intern()
            )
        )
    }
    /**
     * Returns one char: the seed xored with a sign-extended mask, truncated to 16 bits.
     */
    private fun decodeCharsA(seed: Int): CharArray {
        return charArrayOf((seed xor 0xfffffb1e.toInt()).toChar())
    }

    /**
     * Returns an empty array whatever the seed.
     */
    private fun decodeCharsB(seed: Int): CharArray {
        return charArrayOf()
    }

    /**
     * Returns an empty array whatever the seed.
     */
    private fun decodeCharsC(seed: Int): CharArray {
        return charArrayOf()
    }

    /**
     * Builds four chars from chars[2]; chars[0] and chars[3] are the same value, both chars[2] xor
     * 12.
     */
    private fun decodeCharsD(seed: Int): CharArray {
        val start = seed xor 0x4a53
        val chars = CharArray(4)
        chars[2] = start.toChar()
        chars[1] = (chars[2].code xor 29).toChar()
        chars[3] = (chars[2].code xor 12).toChar()
        chars[0] = (chars[2].code xor 12).toChar()
        return chars
    }

    /**
     * Builds seven chars, starting from chars[2], with each other slot derived from an already-set
     * slot by xor.
     */
    private fun decodeCharsE(seed: Int): CharArray {
        val start = seed xor 0x66bd
        val chars = CharArray(7)
        chars[2] = start.toChar()
        chars[0] = (chars[2].code xor 67).toChar()
        chars[3] = (chars[0].code xor 64).toChar()
        chars[5] = (chars[2].code xor 9).toChar()
        chars[1] = (chars[0].code xor 76).toChar()
        chars[6] = (chars[5].code xor 30).toChar()
        chars[4] = (chars[6].code xor 8).toChar()
        return chars
    }
}
