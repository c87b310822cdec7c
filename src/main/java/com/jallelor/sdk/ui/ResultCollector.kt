package com.jallelor.sdk.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector (private val owner: OrientationController): FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Values emitted while getState() returns false are dropped, never delivered later.
        if (owner.preferenceStore.getState()) {
            // Hand the value back to the owner on the main thread
            withContext(Dispatchers.Main) { owner.onResult(value) }
        }
    }
}
