/*
 * A shared callback that hands any branch, including null, to onBranchSelected, which discards it.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import com.evnorix.rbcz.api.model.appointments.Branch

internal object ScreenCallback7 : (Branch?) -> Unit {
    override fun invoke(branch: Branch?) = onBranchSelected(
        newBranch = branch,
    )

    private fun onBranchSelected(newBranch: Branch?) = Unit
}
