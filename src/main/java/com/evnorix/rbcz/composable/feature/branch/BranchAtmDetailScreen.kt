/*
 * Renders the detail content for a selected ATM or branch. BranchAtmDetailScreen reads the
 * selection from BranchesScreenData.selectedBranch and the personalFinance LiveData from its Hilt
 * view model, and passes both to BranchAtmDetailContent. When no branch is selected, nothing is
 * drawn. AtmContent builds the ATM card and BranchContent builds the branch sections, and each
 * opening-hours section appears only when its data has at least one day.
 */
package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import cz.rb.app.smartphonebanking.R
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Card with the ATM details: opening hours (unless the ATM is open non-stop), availability
 * and the contactless / deposit features, each with a tooltip.
 */
@Composable
internal fun AtmContent(
    atm: ATMBranch.ATM,
    onTooltipClick: (titleRes: Int, textRes: Int) -> Unit
) {

    // openNonstop is a nullable Boolean, so a null value counts as not non-stop and the
    // opening-hours section is still attempted.
    val isAtmOpenNonStop = atm.openNonstop == true

    WidgetUDSCard {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Opening Hours SubHeader
            if (!isAtmOpenNonStop) {
                // Present opening hours subheader only if it's not open non stop.
                atm.openingDaysList?.openingDays?.firstOrNull()?.let {
                    // The pill appears when at least one day reports isOpen() as true. For
                    // example, days returning [false, true] show it. Days that are all false or
                    // null hide it.
                    val isOpenNow = atm.openingDaysList?.openingDays?.any { it.isOpen() == true }
                    val trailing = if (isOpenNow == true) ListSubHeaderUDSTrailing.Pill(
                        text = stringResource(R.string.map_detail_label_opening_hours_now_open),
                        style = PillUDSDefaults.successStyle(),
                        icon = null,
                        contentDescription = null
                    ) else null
                    ListSubHeaderUDS(
                        title = stringResource(R.string.map_detail_label_opening_hours),
                        size = ListSubHeaderSize.Large,
                        trailing = trailing
                    )
                    // The firstOrNull check above guarantees at least one day here. An empty or
                    // null list skips the header, the times and the separator together.
                    renderOpeningTimes(atm.openingDaysList?.openingDays)
                    SeparatorUDS(size = SeparatorSize.LARGE)
                }
            }

            ListSubHeaderUDS(
                title = stringResource(R.string.map_detail_label_description),
                size = ListSubHeaderSize.Large
            )
            // The availability row is shown only for non-stop ATMs, which are exactly the ones
            // that skip the opening-hours section.
            if (isAtmOpenNonStop) {
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.map_detail_label_availability)),
                    leading = EmptyLeading,
                    trailing = ListCellUDSTrailing.Label(stringResource(R.string.map_detail_label_availability_nonstop)),
                    showDivider = true
                )
            }
            // A null contactlessAtm is treated like false and shows the "no" label. The tooltip
            // callback passes the label and tooltip string ids, not resolved text.
            ListCellWithTooltip(
                stringResource(R.string.map_detail_label_contactless_atm),
                stringResource(if (atm.contactlessAtm == true) R.string.map_detail_label_yes else R.string.map_detail_label_no),
                { onTooltipClick(R.string.map_detail_label_contactless_atm, R.string.map_detail_tooltip_contactless_atm) }
            )
            // This is the last row of the card. The trailing false is the only argument that
            // differs from the contactless row above.
            ListCellWithTooltip(
                stringResource(R.string.map_detail_label_deposit_atm),
                stringResource(if (atm.depositAtm == true) R.string.map_detail_label_yes else R.string.map_detail_label_no),
                { onTooltipClick(R.string.map_detail_label_deposit_atm, R.string.map_detail_tooltip_deposit_atm) },
                false
            )
        }
    }
}

@Composable
fun BranchAtmDetailScreen(
    controller: NavHostController,
    model: BranchAtmDetailViewModel = hiltViewModel()
) {
    val live = model.personalFinance

    // Starting at false keeps showOpenBranchDetailLink off until the LiveData emits a value.
    val isPfm = live.observeAsState(initial = false)

    // The context is left to the content's default value.
    BranchesScreenData.selectedBranch?.let { branch ->
        BranchAtmDetailContent(
            controller,
            atmBranch = branch,
            showOpenBranchDetailLink = isPfm.value,
        )
    }
}

@Preview
@Composable
private fun BranchAtmDetailScreenPreview() {
    designSystemTheme {
        // The preview builds its own nav controller and relies on the default hiltViewModel() for
        // the model.
        val controller = rememberNavController()

        BranchAtmDetailScreen(
            controller = controller
        )
    }
}

@Composable
internal fun BranchContent(branch: ATMBranch.Branch) {
    // orEmpty maps a null description to an empty string, so the blank check below drops it.
    val description = branch.description.orEmpty()

    // The branch hours and the cash-desk hours are checked separately. Each is shown only when its
    // list is non-null and non-empty, so a branch may show either, both or neither.
    branch.openingDaysBranch?.let { openingDays ->
        if (!openingDays.openingDays.isNullOrEmpty()) {
            BranchOpeningTimesContent(openingDays)
        }
    }

    branch.openingDaysCashDesk?.let { openingDays ->
        if (!openingDays.openingDays.isNullOrEmpty()) {
            CashDeskOpeningTimesContent(openingDays)
        }
    }

    // Whitespace-only descriptions are skipped, as are empty ones.
    if (!description.isNullOrBlank()) {
        BranchDescriptionContent(description)
    }
}
