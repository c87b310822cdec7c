/*
 * Handles a tap on the branch field. It stores the step's current data, gives the shared branch
 * picker its label resource and the current branch, and then navigates to the picker route.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.dialog.branches.BranchPickerScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Branch
import cz.rb.app.smartphonebanking.R

internal class BranchClickLambda(
    private val viewModel: DebitCardStep5ViewModel,
    private val navController: NavHostController,
    private val selectedBranch: State<Branch>
) : () -> Unit {

    override fun invoke() {
        // This runs first, so the view model stores its data before the picker fields change or
        // navigation starts.
        viewModel.storeCurrentData()
        BranchPickerScreenData.selectedIndex = R.string.applications_wizard_step05_DK_label_branch
        BranchPickerScreenData.selectedBranch = selectedBranch.value
        // Navigation is the last step, so both picker fields are already written when the route
        // changes.
        navController.navigate(NavigationScreen.BranchPicker.route)
    }
}
