/*
 * Waits 500 ms, then passes the branch coordinates to showUserLocation.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

import com.evnorix.rbcz.api.model.branches.ATMBranch
import kotlinx.coroutines.delay

suspend fun showBranchLocationAfterDelay(
    viewModel: BaseNewWithdrawalAppointmentViewModel,
    branch: ATMBranch.Branch
) {
    // If the calling coroutine is cancelled during this wait, the location update is skipped.
    delay(500)
    viewModel.showUserLocation(branch.latLngCoordinates)
}
