package com.jallelor.sdk.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

// Forwards each distinct output size of the controller's (lateinit) size source to a SizeCollector bound to this scope.
private suspend fun CoroutineScope.collectOrientation(controller: OrientationController) {
    // Equal consecutive sizes are dropped; this suspends until the flow completes or is cancelled.
    controller.sizeSource.outputSize.distinctUntilChanged().collect(SizeCollector(this, controller))
}
