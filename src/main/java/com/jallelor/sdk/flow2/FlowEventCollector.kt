/*
 * Turns each camera metrics value from a flow into a call on a FlowEffect listener, running that
 * call on the Default dispatcher; start and progress values update state, finishing emits a phase,
 * failure ends the flow.
 */
package com.jallelor.sdk.flow2

import com.jallelor.sdk.for_.AbstractValue
import com.jallelor.sdk.state.CameraInfo2
import com.jallelor.sdk.state.CameraInfo2.Metrics
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FlowEventCollector(
  private val scope: CoroutineScope,
  private val listener: FlowEffect,
): FlowCollector<CameraInfo2.Metrics> {
  override suspend fun emit(value: CameraInfo2.Metrics) {
    TextUtils2.tagOf(scope)
    // emit suspends until the listener call returns, so upstream values are handled one at a time.
    withContext(Dispatchers.Default) {
      when (value) {
        is Metrics.Started -> {
          listener.updateState(AbstractValue.GuardBase.Text2)
        }
        is Metrics.Progress -> {
          // A null progress sends no update.
          value.progress?.let { progress ->
            listener.updateState(AbstractValue.GuardBase.FloatQuantity(progress.toFloat()))
          }
        }
        is Metrics.Finished -> {
          listener.emitPhase(FlowEffect.Phase.GPA_SUPPLEMENTARY_FRAME)
        }
        is Metrics.Failed -> {
          listener.finish()
        }
      }
    }
  }
}
