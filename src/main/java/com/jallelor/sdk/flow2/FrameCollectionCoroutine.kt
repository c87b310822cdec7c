package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.s

// Runs the controller's frame flow through a stateless selector and hands each item to a collector bound to this scope.
internal suspend fun CoroutineScope.collectFrames(controller: CaptureSession) =
    controller.frameFlow()
        .s { it }
        .collect(LaunchingCollector(this, controller))
