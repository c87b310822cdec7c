package com.jallelor.sdk.constant

import kotlinx.coroutines.flow.FlowCollector

// Stops the session on every emission.
class UnitCollector(private val owner: FaceSessionScope) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // The value is ignored, so a null emission stops the session too.
        owner.stopSession()
    }
}
