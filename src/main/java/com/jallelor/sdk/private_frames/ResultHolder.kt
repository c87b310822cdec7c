/*
 * Holds a session's state for SessionStateHolder: one capture-state flow and one ToggleState, each
 * created with the holder, never reassigned, and returned as the same object by its getter.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.state.SessionStateHolder
import com.jallelor.sdk.abstract_.ToggleState
import com.jallelor.sdk.utils.CaptureState
import com.jallelor.sdk.utils.CaptureState.Transition2
import kotlinx.coroutines.flow.MutableStateFlow

internal class ResultHolder : SessionStateHolder {
    // Starts from the initial capture state supplied by the state dispatcher
    private val viewState = MutableStateFlow<CaptureState>(Transition2.dispatch(arrayOfNulls<Any>(0), 1586088254, -1586088254, System.currentTimeMillis().toInt()) as CaptureState)
    private val eventBus = ToggleState()

    /**
     * Exposed as mutable, so every collector of this flow sees any value that any caller assigns.
     */
    override val sessionState: MutableStateFlow<CaptureState>
        get() = viewState

    override val sessionController: ToggleState
        get() = eventBus
}
