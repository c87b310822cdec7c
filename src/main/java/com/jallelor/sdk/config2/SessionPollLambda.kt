/*
 * Polls in a loop while the scope is active: it waits a delay computed for the host, then calls
 * the controller's create.
 */
package com.jallelor.sdk.config2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SessionPollLambda internal constructor(private val host: ScanConfig,
        private val service: SessionController) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val delayMs = (ScanConfig.dispatch(arrayOfNulls<Any>(1).apply{this[0] = host}, 821015437,
                    -821015434, System.identityHashCode(host)) as Int).toLong()
            delay(delayMs)
            // Skips create if the scope became inactive during the wait.
            if (!scope.isActive) break
            service.create()
        }
    }
}
