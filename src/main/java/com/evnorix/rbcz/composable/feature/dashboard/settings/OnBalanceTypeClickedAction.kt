/*
 * Wraps a Job-returning handler as a plain callback, discarding the Job it returns.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import kotlinx.coroutines.Job

private class OnBalanceTypeClickedAction(
    private val onBalanceTypeClicked: () -> Job,
) : () -> Unit {
    override fun invoke() {
        onBalanceTypeClicked()
    }
}
