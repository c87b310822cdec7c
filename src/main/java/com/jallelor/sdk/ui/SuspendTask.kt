/*
 * Lets a CaptureActivity's runSession be started by calling this object with a coroutine scope.
 */
package com.jallelor.sdk.ui

import kotlinx.coroutines.CoroutineScope

internal class SuspendTask(private val owner: CaptureActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        owner.runSession(scope)
    }
}
