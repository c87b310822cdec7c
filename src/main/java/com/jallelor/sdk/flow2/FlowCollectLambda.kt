package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope

// Collects the session's flow, handing each value to a FlowEmitter bound to this scope and the session.
internal suspend fun CoroutineScope.collectSession(session: CaptureSession) =
    session.collectFlow().collect(FlowEmitter(this, session))
