/*
 * Turns the provider's AudioOutputChanged result into a bridge response for a ChangeAudioOutput
 * action. A known device yields a StringResponse and a wake lock update; otherwise any attached
 * exception yields an ExceptionResponse. Both responses are keyed by the action's deviceId.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.model.EAudioOutputDevice
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava consumer that handles audio output change results.
 * Handles:
 * - Success: sends response with device name and updates wake lock
 * - Exception: forwards exception response
 */
internal class AudioOutputChangedConsumer(
    private val session: CallSession,
    private val action: CallSessionApi.CallSessionAction
) : Consumer<CallProvider.CallProviderActionResult.AudioOutputChanged> {

    override fun accept(event: CallProvider.CallProviderActionResult.AudioOutputChanged) {
        handleAudioOutputChanged(event)
    }

    private fun handleAudioOutputChanged(event: CallProvider.CallProviderActionResult.AudioOutputChanged) {
        val audioOutputDevice = event.audioOutputDevice
        // A non-null device takes precedence, and event.exception is only checked when the device
        // is null.
        if (audioOutputDevice != null) {
            val changeAction = action as CallSessionApi.CallSessionAction.ChangeAudioOutput
            // The result string is the enum constant's name, such as "SPEAKER". The wake lock is
            // then released for SPEAKER and held for any other device.
            session.eventSubject.onNext(
                BridgeEvent.ResponseEvent.StringResponse(
                    eventId = changeAction.deviceId,
                    result = audioOutputDevice.name,
                )
            )
            // Release wake lock when speaker is selected
            session.setWakeLockHeld(audioOutputDevice != EAudioOutputDevice.SPEAKER)
        } else {
            // If both the device and the exception are null, nothing is emitted and the WebView
            // gets no response.
            event.exception?.let { exception ->
                val changeAction = action as CallSessionApi.CallSessionAction.ChangeAudioOutput
                session.eventSubject.onNext(
                    BridgeEvent.ResponseEvent.ExceptionResponse(
                        changeAction.deviceId,
                        exception
                    )
                )
            }
        }
    }
}
