package com.ralderel.sdk.core.internal.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

object TimeoutUtil {

    /**
     * Executes a given block which should execute within a timeout and returns its result.
     * @param timeoutMillis The timeout duration in milliseconds.
     * @param block The block to be executed within the timeout.
     * @param onTimeout A function to handle the timeout scenario.
     * @return The result of the block if it completes within the timeout, otherwise null.
     */
    @JvmStatic
    fun <T> withTimeout(
        timeoutMillis: Long,
        block: () -> T,
        onTimeout: () -> Unit
    ): T? {
        // Stays null when the timeout fires, so a block returning null looks the same to the
        // caller as a timeout.
        var result: T? = null
        val job = CoroutineScope(Dispatchers.Default).launch {
            val deferred = CoroutineScope(Dispatchers.Default).async { block() }
            try {
                // Resolves to the kotlinx coroutines withTimeout, because this object's own
                // withTimeout takes three arguments.
                withTimeout(timeoutMillis) {
                    result = deferred.await()
                }
            } catch (e: TimeoutCancellationException) {
                // Runs on a Dispatchers.Default thread, not on the calling thread.
                onTimeout()
            }
        }
        // Blocks the calling thread until the job has finished or timed out
        runBlocking { job.join() }
        return result
    }
}
