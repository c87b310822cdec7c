package com.evnorix.rbcz.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AsyncWorker(private val scope: CoroutineScope)  {

    /**
     * The returned Job can cancel the work.
     */
    fun <T> doAsync(
            onExecute: suspend () -> T,
            onFinished: (T)-> Unit,
            onError: (Throwable) -> Unit): Job = scope.launch(Dispatchers.Default) {
        // Failures of the work itself or of the result delivery both end up in onError on the main thread
        try {
            val result = onExecute()

            withContext(Dispatchers.Main) {
                onFinished(result)
            }
        } catch (e: Throwable) {
            // Cancellation is caught here too, but the job is then cancelled, so withContext
            // throws again and onError is not called.
            withContext(Dispatchers.Main) {
                onError(e)
            }
        }
    }
}
