/*
 * Supplies a single MutableStateFlow of CaptureState that starts at Transition2; each
 * getPhaseState call returns that same flow, so a value set by one caller reaches all collectors.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.state.PhaseStateHolder
import com.jallelor.sdk.utils.CaptureState
import kotlinx.coroutines.flow.MutableStateFlow

class PhaseStateProvider internal constructor() : PhaseStateHolder {
    private val stateFlow: MutableStateFlow<CaptureState> = MutableStateFlow(
        CaptureState.Transition2
    )

    override fun getPhaseState(): MutableStateFlow<CaptureState> {
        return stateFlow
    }
}
