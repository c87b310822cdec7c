/*
 * Suspends for timeSeconds seconds, then sets the model's processing flag to true; zero or
 * negative returns immediately.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import kotlinx.coroutines.delay

class DisableManualRefreshAction(
        private val timeSeconds: Long,
        private val model: DashboardViewModel) {
    suspend operator fun invoke() {
        delay(timeSeconds * 1000L)
        model.setProcessing(true)
    }
}
