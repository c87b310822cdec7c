package com.ralderel.sdk.core.internal.call.model

import android.app.Activity
import com.ralderel.sdk.core.internal.call.ui.ParticipantView
import io.reactivex.rxjava3.core.Observable
import kotlin.Pair

/**
 * Represents the UI state of the participant view on PiP
 */
sealed class PiPUiState {
    /**
     * ShouldHide will signal the UI to dismiss the PiP window
     */
    object ShouldHide : PiPUiState()

    /**
     * ShouldDisplay will signal the UI that there is a UI component to be presented on a PiP window
     * and also propagates the ParticipantView to be rendered and the Activity to present it in
     *
     * @property participantActivityStream An Observable stream that emits the [ParticipantView] to render and the
     * [Activity] to present it in.
     */
    class ShouldDisplay(
        val participantActivityStream: Observable<Pair<ParticipantView, Activity>>
    ) : PiPUiState()
}
