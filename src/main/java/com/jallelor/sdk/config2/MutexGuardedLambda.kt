package com.jallelor.sdk.config2

import kotlinx.coroutines.CoroutineScope

// Hands the batch to the owner's current session, if any, while holding the owner's lock.
internal class MutexGuardedLambda(
    private val owner: SessionController,
    private val action: EventListener.Batch,
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        val mutex = SessionController.lockOf(owner)
        // Locked outside try so finally only unlocks a mutex this call holds.
        mutex.lock()
        try {
            // No current session drops the batch.
            SessionController.sessionOf(owner)?.handle(action)
            return Unit
        } finally {
            mutex.unlock()
        }
    }
}
