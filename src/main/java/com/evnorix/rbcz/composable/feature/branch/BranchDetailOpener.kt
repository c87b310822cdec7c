/*
 * Opens the branch/ATM detail screen for a chosen branch, and can be passed wherever an
 * (ATMBranch) -> Unit callback is expected.
 */
package com.evnorix.rbcz.composable.feature.branch

import androidx.navigation.NavHostController

import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

internal class BranchDetailOpener(
    private val navController: NavHostController,
) : (ATMBranch) -> Unit {
    fun openBranchDetail(branch: ATMBranch) {
        // The selection is written to shared BranchesScreenData before navigating, so it is
        // already set when BranchAtmDetail opens.
        BranchesScreenData.selectedBranch = branch
        navigateTo(navController, NavigationScreen.BranchAtmDetail)
    }

    override fun invoke(branch: ATMBranch) {
        openBranchDetail(branch)
    }
}
