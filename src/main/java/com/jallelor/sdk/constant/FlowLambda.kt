/*
 * Wraps one optional session effect as a suspending function of a coroutine scope, so invoking it
 * forwards that effect to the matching SessionController call.
 */
package com.jallelor.sdk.constant

import kotlinx.coroutines.CoroutineScope

internal class FlowLambda(
    private var session: SessionController.Effect?,
    private val controller: SessionController
): suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored, and the stored effect alone decides which call is made.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = runStateMachine()

    // Hands the pending effect to the matching controller call; nothing happens without one.
    private suspend fun runStateMachine() {
        val effect = session ?: return
        // Each listed effect subtype maps to one controller method, and any other subtype does
        // nothing.
        when (effect) {
            is SessionController.Effect.FrameWrapper -> controller.submitFrame(effect.frame)
            is SessionController.Effect.CameraWrapper -> controller.startFrameDispatch(effect.frame)
            is SessionController.Effect.Wrapper -> controller.submitCallback(effect.state)
            is SessionController.Effect.Trigger -> controller.handleTrigger()
            is SessionController.Effect.RejectionWrapper -> controller.sendRequest(effect.record)
            else -> return
        }
    }
}
