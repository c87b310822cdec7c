/*
 * Pushes Outcome5.EmptyOutcome into the owner's sessionEvents, suspending until emit returns.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.for_.Outcome5

internal class SharedFlowEmitter(
    private val owner: FaceSessionScope,
) {

    suspend fun emitEvent() {
        owner.sessionEvents.emit(Outcome5.EmptyOutcome)
    }
}
