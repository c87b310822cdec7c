package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.api.model.branches.ATMBranch

@Composable
fun BranchAtmDetailScreen(
    controller: NavHostController,
    model: BranchAtmDetailViewModel = hiltViewModel()
) {
    val live = model.personalFinance

    // Until the LiveData emits, the flag is false; nothing is drawn at all while no branch is
    // selected.
    val isPfm = live.observeAsState(initial = false)

    // The context is left to the content's default value.
    BranchesScreenData.selectedBranch?.let { branch ->
        BranchAtmDetailContent(
            controller,
            branch = branch, flag = isPfm.value
        )
    }
}

@Preview
@Composable
private fun BranchAtmDetailScreenPreview() {
    designSystemTheme {
        val controller = rememberNavController()

        BranchAtmDetailScreen(
            controller = controller
        )
    }
}

@Composable
private fun BranchContent(branch: ATMBranch.Branch) {
    val description = branch.description.orEmpty()

    // Each opening-times section is shown only when its list has entries; a null holder or an
    // empty list renders nothing.
    branch.openingDaysBranch?.let { openingDays ->
        if (!openingDays.openingDays.isNullOrEmpty()) {
            BranchOpeningTimes(openingDays)
        }
    }

    branch.openingDaysCashDesk?.let { openingDays ->
        if (!openingDays.openingDays.isNullOrEmpty()) {
            CashDeskOpeningTimes(openingDays)
        }
    }

    // A whitespace-only description is skipped, the same as a missing one.
    if (!description.isNullOrBlank()) {
        showBranchDescription(description)
    }
}
