/*
 * Holds a component's state for ComponentStateHolder: two capture-state flows plus a ToggleState,
 * a TimestampedFlag and a RatioTracker, each created once with the store and returned unchanged by
 * its getter, so all callers share them.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.state.ComponentStateHolder
import com.jallelor.sdk.abstract_.RatioTracker
import com.jallelor.sdk.abstract_.TimestampedFlag
import com.jallelor.sdk.abstract_.ToggleState
import com.jallelor.sdk.utils.CaptureState
import com.jallelor.sdk.utils.CaptureState.Transition2
import kotlinx.coroutines.flow.MutableStateFlow

internal class StateStore : ComponentStateHolder {
    // Both flows start from the initial capture state supplied by the state dispatcher
    private val currentState = MutableStateFlow<CaptureState>(Transition2.dispatch(arrayOfNulls<Any>(0), 1586088254, -1586088254, System.currentTimeMillis().toInt()) as CaptureState)
    /**
     * A separate flow from currentState, built by its own dispatch call with its own clock
     * reading, so writes to one never reach the other.
     */
    private val pendingState = MutableStateFlow<CaptureState>(Transition2.dispatch(arrayOfNulls<Any>(0), 1586088254, -1586088254, System.currentTimeMillis().toInt()) as CaptureState)
    private val eventBus = ToggleState()
    private val config = TimestampedFlag()
    private val logger = RatioTracker()

    override val primaryState: MutableStateFlow<CaptureState>
        get() = currentState

    override val configurator: TimestampedFlag
        get() = config

    override val controller: ToggleState
        get() = eventBus

    override val recorder: RatioTracker
        get() = logger

    override val secondaryState: MutableStateFlow<CaptureState>
        get() = pendingState
}
