/*
 * Each emission, whether true, false or null, calls stop on the owning PropertyStore's controller.
 */
package com.jallelor.sdk.constant

import kotlinx.coroutines.flow.FlowCollector

class StopCollector(
    private val owner: PropertyStore
): FlowCollector<Boolean?> {

    override suspend fun emit(it: Boolean?) {
        owner.controller.stop()
    }
}
