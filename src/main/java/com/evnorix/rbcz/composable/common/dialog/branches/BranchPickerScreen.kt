package com.evnorix.rbcz.composable.common.dialog.branches

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.RbSearchBar
import cz.rb.app.smartphonebanking.R

/**
 * Picks one of the bank's branches (for a card's delivery, say). The title is the string the
 * caller stored in [BranchPickerScreenData.selectedIndex]; the search filters by name and address;
 * the picked branch goes back in [BranchPickerScreenData.selectedBranch].
 */
@Composable
fun BranchPickerScreen(
    navController: NavHostController,
    viewModel: BranchPickerViewModel = hiltViewModel(),
) {
    val loading = viewModel.loading.observeAsState(false)
    val branches = viewModel.filteredBranches.observeAsState()
    val titleRes = BranchPickerScreenData.selectedIndex ?: R.string.applications_wizard_step05_DK_label_branch
    RbScaffold(
        navController = navController,
        title = stringResource(titleRes),
        loading = loading.value == true,
    ) {
        Column {
            RbSearchBar(setFocus = false, onFullTextChanged = { viewModel.setSearchQuery(it) })
            val list = branches.value.orEmpty().filterNotNull()
            if (loading.value != true && list.isEmpty()) {
                NewEmptyState(message = stringResource(R.string.contacts_change_address_form_no_results))
            }
            list.forEachIndexed { index, branch ->
                ListCellUDS(
                    label = ListCellUDSLabel.LabelCaption(branch.branchName, branch.formattedAddress),
                    trailing = ListCellUDSTrailing.Radio(branch.branchCode == viewModel.branchCode),
                    showDivider = index != list.lastIndex,
                    onClick = {
                        BranchPickerScreenData.selectedBranch = branch
                        navController.popBackStack()
                    },
                )
            }
        }
    }
}
