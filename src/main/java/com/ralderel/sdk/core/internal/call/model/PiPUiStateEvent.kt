package com.ralderel.sdk.core.internal.call.model

import android.app.Activity
import com.ralderel.sdk.core.internal.call.ui.ParticipantView
import kotlin.Pair

/**
 * Represents a PiP state change
 */
sealed class PiPUiStateEvent {
    /**
     * Hide on this context is used to signal that PiP should be hidden
     */
    object Hide : PiPUiStateEvent()

    /**
     * Display is the PiP state that carries what is to be rendered and the hosting [Activity] where it should be hosted.
     *
     * @property participantActivity Pair of the [ParticipantView] to be rendered and the [Activity] to be used as host
     * for the PiP window
     */
    class Display(
        val participantActivity: Pair<ParticipantView, Activity>
    ) : PiPUiStateEvent()
}
