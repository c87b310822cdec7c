/*
 * A view model that sends visitor feedback, or a reason for closing the widget, as a visitor
 * message for one fixed session through SendVisitorMessageUseCase. sendFeedback moves the exposed
 * state from Loading to Success or Error depending on the call's result. sendCloseWidget sends its
 * message and ignores the result. Both messages wrap a FeedbackItem encoded as JSON between a
 * prefix and a suffix, and the private helpers below build those texts from integer keys at
 * runtime.
 */
package com.garmeren.mobrix.virtualassistant.ui.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.network.error.NetworkException
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationCloseReason
import com.garmeren.mobrix.virtualassistant.remote.domain.FeedbackItem
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.useCases.SendVisitorMessageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class FeedbackViewModel(
    private val sessionId: String,
    private val sendMessageUseCase: SendVisitorMessageUseCase
) : ViewModel() {

    private val mutableState: MutableStateFlow<FeedbackViewState> =
        MutableStateFlow(FeedbackViewState.Default)
    val state: StateFlow<FeedbackViewState> = mutableState.asStateFlow()

    fun sendFeedback(item: FeedbackItem) {
        // Loading is set before the coroutine starts, so observers see it at once; each call
        // launches its own coroutine, and whichever finishes last sets the final state.
        mutableState.value = FeedbackViewState.Loading

        viewModelScope.launch {
            // The message has an empty first field, a second field from feedbackMessageField, and
            // a text made of the prefix, the JSON of item and the suffix; each helper's key is
            // computed inline.
            sendMessageUseCase(
                sessionId,
                VisitorMessage(
                    "",
                    String(feedbackMessageField(236791017 - -585873877 - 56)),
                    String(feedbackPayloadPrefix(95334511 + 335351567 + 8)) +
                        Json.encodeToString<FeedbackItem>(item) +
                        String(feedbackPayloadSuffix(823177781 - 388248835 - 64))
                )
            ).also { endpointResult ->
                if (endpointResult.isSuccess) {
                    mutableState.value = FeedbackViewState.Success
                }

                // exceptionOrNull is null for a successful result, so this block runs only on
                // failure and never overrides the Success set above.
                endpointResult.exceptionOrNull()?.also { exception ->
                    when (exception) {
                        // these errors are treated as a successful submission
                        is NetworkException.NotFoundException,
                        is NetworkException.UnprocessableEntityException -> {
                            mutableState.value = FeedbackViewState.Success
                        }

                        else -> {
                            mutableState.value = FeedbackViewState.Error
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike sendFeedback, this leaves the state unchanged and does not look at the result, so
     * failures are not reported to observers.
     */
    fun sendCloseWidget(reason: ConversationCloseReason) {
        viewModelScope.launch {
            sendMessageUseCase(
                sessionId,
                VisitorMessage(
                    "",
                    String(closeMessageField(1770451693 - 841158008 - 98)),
                    String(closePayloadPrefix((41 - 1861216776) xor 0x9abf41db.toInt())) +
                        Json.encodeToString<FeedbackItem>(FeedbackItem(reason)) +
                        String(closePayloadSuffix((0x1b3ad457 xor 0x21c795e3) + 57))
                )
            )
        }
    }
}

// Character data for the visitor message texts, built at runtime from a key.

private fun feedbackPayloadPrefix(key: Int): CharArray {
    val cs = CharArray(7)
    cs[4] = (0xffffbff5.toInt() xor key).toChar()
    cs[3] = (cs[4].code xor 0x1c).toChar()
    cs[6] = (cs[3].code xor 0x14).toChar()
    cs[0] = (cs[3].code xor 0x40).toChar()
    cs[2] = (cs[4].code xor 0x1f).toChar()
    cs[1] = (cs[6].code xor 0x18).toChar()
    cs[5] = (cs[0].code xor 0x4a).toChar()
    return cs
}

private fun feedbackMessageField(key: Int): CharArray {
    val cs = CharArray(4)
    cs[0] = (0xffffdef2.toInt() xor key).toChar()
    cs[1] = (cs[0].code xor 0x11).toChar()
    cs[2] = (cs[1].code xor 0x1d).toChar()
    cs[3] = (cs[2].code xor 0xc).toChar()
    return cs
}

/**
 * A one-character array: the constant XORed with the key, truncated to 16 bits by toChar.
 */
private fun feedbackPayloadSuffix(key: Int): CharArray =
    charArrayOf((0x7c8f xor key).toChar())

/**
 * Slot 3 is derived from the key first, because slots 2, 0 and 1 are each built from a slot that
 * is already set.
 */
private fun closeMessageField(key: Int): CharArray {
    val cs = CharArray(4)
    cs[3] = (0xffffe567.toInt() xor key).toChar()
    cs[2] = (cs[3].code xor 0xc).toChar()
    cs[0] = (cs[2].code xor 0xc).toChar()
    cs[1] = (cs[3].code xor 0x11).toChar()
    return cs
}

private fun closePayloadPrefix(key: Int): CharArray {
    val cs = CharArray(7)
    cs[4] = (0x5789 xor key).toChar()
    cs[1] = (cs[4].code xor 0x10).toChar()
    cs[0] = (cs[1].code xor 0x4c).toChar()
    cs[2] = (cs[1].code xor 0xf).toChar()
    cs[5] = (cs[0].code xor 0x4a).toChar()
    cs[3] = (cs[2].code xor 3).toChar()
    cs[6] = (cs[2].code xor 0x17).toChar()
    return cs
}

/**
 * Built the same way as feedbackPayloadSuffix, with its own constant and key.
 */
private fun closePayloadSuffix(key: Int): CharArray =
    charArrayOf((0x4190 xor key).toChar())
