/*
 * Turns session start and stop callbacks into coroutines on the shared scope: start runs a
 * SharedFlowEmitter block, and stop emits an inactive BooleanOutcome into the scope's session
 * events.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.config.DetectionListener
import com.jallelor.sdk.outcome.SessionOutcome
import kotlinx.coroutines.launch

/**
 * Adaptador que traduce los callbacks de DetectionListener.SessionListener
 * en corrutinas lanzadas sobre el FaceSessionScope.
 */
class FaceSessionListener internal constructor(private val scope: FaceSessionScope) : DetectionListener.SessionListener {

    override fun onStart() {
        startMonitor()
    }

    override fun onStop() {
        startFlowEmit()
    }

    private fun startFlowEmit() {
        // The emit call suspends, so it runs in a launched coroutine and not inside the
        // non-suspending callback.
        scope.launch {
            scope.getSessionEvents().emit(SessionOutcome.BooleanOutcome(isActive=false))
        }
    }

    private fun startMonitor(){
        scope.launch(block = SharedFlowEmitter(scope))
    }

}
