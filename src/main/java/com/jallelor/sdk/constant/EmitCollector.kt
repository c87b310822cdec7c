/*
 * Turns countdown signals into session restarts through SessionController: a liveness timeout
 * restarts after a delay if the dispatch check allows it, while the other two timeout signals
 * restart at once.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.for_.CountdownState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EmitCollector(
  private val controller: SessionController,
  private val scope: CoroutineScope,
) : FlowCollector<CountdownState.Signal> {
  override suspend fun emit(value: CountdownState.Signal) {
    when (value) {
      CountdownState.Signal.LostLivenessTimeout -> {
        if (SessionController.getDispatchQueue(controller).dispatch()) {
          // Restart only after a short grace period
          scope.launch {
            delay(3000)
            SessionController.restart(controller)
          }
        }
      }
      // Unlike the plain timeout, this signal restarts at once with no dispatch check.
      CountdownState.Signal.LostLivenessDistractionTimeout -> {
        SessionController.restart(controller)
      }
      CountdownState.Signal.LostLivenessTimeoutNoRestart -> {
        SessionController.restart(controller)
      }
      else -> Unit
    }
  }
}
