/*
 * Suspends while collecting the session's progress flow, passing each emitted value to a
 * ProgressFlowCollector bound to this session.
 */
package com.jallelor.sdk.flow2

suspend fun CaptureSession.collectProgress() {
    this.progressFlow().collect(ProgressFlowCollector(this))
}
