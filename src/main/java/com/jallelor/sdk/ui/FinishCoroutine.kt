/*
 * Suspendable step that closes the given CaptureActivity by calling its finish method.
 */
package com.jallelor.sdk.ui

internal class FinishCoroutine(private val controller: CaptureActivity) {
    suspend fun run() {
        controller.finish()
    }
}
