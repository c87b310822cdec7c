/*
 * Shows the third step of the cash withdrawal appointment flow, where the user picks one of the
 * dates the chosen branch offers and can open that branch's opening hours in a bottom sheet.
 * NewWithdrawalPage3Screen asks the view model to load the dates. It then passes the view model's
 * UI state, branch, dates and selected date into Content, which shows a loading, empty or date
 * list view. DateSelectionContent draws one radio row per date, plus a row that expands the sheet.
 * The sheet state and coroutine scope are created once in Content and shared by that row and by
 * the sheet's own close actions. Continuing refreshes the view model's nominals display and then
 * moves to page 4.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.bars.closeIconAction
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.theme.DesignSystemTheme
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.appointments.WithdrawalAvailableDatesModel
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningDay
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.evnorix.rbcz.composable.feature.appointments.create.NewAppointmentCommonPage
import com.evnorix.rbcz.composable.feature.appointments.create.WithdrawalAppointmentUiState
import com.evnorix.rbcz.composable.feature.branch.renderOpeningTimes
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import kotlinx.coroutines.launch
import java.util.Date
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

@Composable
fun NewWithdrawalPage3Screen(
    navController: NavHostController,
    viewModel: NewWithdrawalViewModel = hiltViewModel(),
) {
    // The days the chosen branch pays out on.
    LaunchedEffect(viewModel) { viewModel.loadAvailableDates() }
    // Each value is read from a flow or LiveData, so any change in the view model recomposes the
    // page. A tap on a date only calls setSelectedDate, and the checked radio comes back through
    // selectedDate.
    Content(
        navController,
        viewModel.uiStateFlow.collectAsStateWithLifecycle().value,
        viewModel.selectedBranch.observeAsState().value,
        viewModel.availableDatesFlow.collectAsStateWithLifecycle().value,
        viewModel.selectedDate.observeAsState().value,
        viewModel::setSelectedDate,
    ) {
        // Runs before the navigate call, so the view model is updated by the time page 4 is shown.
        viewModel.updateNominalsDisplay()
        navController.navigate(NavigationScreen.NewWithdrawalPage4.route)
    }

    // Records the view under the withdrawal date page id each time this body runs.
    logPageView(pageId = PageId.APPOINTMENTS_WITHDRAWAL_NEW_DATE)
}

/**
 * Holds no state of its own apart from the sheet. The defaults let previews pass only a controller
 * and a UI state, in which case no dates exist and the empty state shows unless the state is
 * Loading.
 */
@Composable
private fun Content(
    navController: NavHostController,
    uiState: WithdrawalAppointmentUiState,
    selectedBranch: ATMBranch.Branch? = null,
    availableDates: WithdrawalAvailableDatesModel? = null,
    selectedDate: Date? = null,
    onDateSelected: (Date) -> Unit = {},
    onContinue: () -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and opens only from the opening time row in DateSelectionContent.
    val sheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    // Despite its wording, this is true when the model is null, its list is null or the list is
    // empty. For example, a null model gives null != true, which is true, while a list of two
    // dates gives true != true, which is false.
    val isAvailableDatesEmpty = availableDates?.availableDates?.isNotEmpty() != true

    // fillMaxSizeColumn is set only when there are no dates, so the empty state box below can take
    // the whole page.
    NewAppointmentCommonPage(
        controller = navController,
        fillMaxSizeColumn = isAvailableDatesEmpty,
        page = 3,
        title = stringResource(id = R.string.appointments_withdrawal_new_title),
        showPageNumber = true,
        stepText = stringResource(id = R.string.appointments_withdrawal_new_date_label_intro),
        // No continue button while there is no date to pick.
        buttonText = if (isAvailableDatesEmpty) null else stringResource(id = R.string.appointments_withdrawal_new_date_button_continue),
        buttonState = if (selectedDate != null) {
            // Enabled as soon as any date is set, whatever uiState is.
            ButtonState.Default
        } else {
            ButtonState.Disabled
        },
        onButtonClick = onContinue,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                // Cash desk hours take precedence over the branch hours
                val openingDays: List<ATMBranchOpeningDay>? = selectedBranch?.openingDaysCashDesk?.openingDays
                    ?: selectedBranch?.openingDaysBranch?.openingDays

                openingDays?.let {
                    // Reached only when the branch has cash desk or branch opening days; otherwise
                    // the sheet body stays empty.
                    renderOpeningTimes(it, false)
                }
            },
            footer = {
                ScaffoldSubButton(stringResource(id = R.string.button_close)) {
                    // hide is a suspending call, so it runs in the scope remembered for this
                    // composition.
                    coroutineScope.launch {
                        bottomSheetScaffoldState.bottomSheetState.hide()
                    }
                }
            },
            header = {
                BottomSheetHeaderWithBackground(
                    title = BarTitle.TextBarTitle(text = stringResource(id = R.string.appointments_withdrawal_new_date_label_opening_hours)),
                    action = closeIconAction {
                        // Uses the same hide path as the footer button, so both ways of closing
                        // leave the sheet in the same state.
                        coroutineScope.launch {
                            bottomSheetScaffoldState.bottomSheetState.hide()
                        }
                    },
                )
            },
            scaffoldState = bottomSheetScaffoldState,
        ),
        leaveMessageTitle = stringResource(id = R.string.appointments_withdrawal_new_message_leave_title),
        leaveMessageText = stringResource(id = R.string.appointments_withdrawal_new_message_leave),
    ) {
        // Loading is checked first, so the spinner shows even if dates from an earlier load are
        // present. The empty check applies only once loading has ended.
        if (uiState == WithdrawalAppointmentUiState.Loading) {
            SmallLoading(modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spacing.space18))
        } else if (isAvailableDatesEmpty) {
            // The Box fills the full-size column, so the empty state message has the whole page to
            // lay out in.
            Box(modifier = Modifier.fillMaxSize()) {
                EmptyState(
                    modifier = Modifier
                        .padding(horizontal = UnifiedDesignSystemTheme.spacing.space12),
                    text = stringResource(id = R.string.appointments_new_error_no_slots),
                )
            }
        } else {
            // At this point availableDates holds at least one date, so the null fallbacks in
            // DateSelectionContent do not come into play for the list.
            HeaderWidget(
                title = stringResource(id = R.string.appointments_withdrawal_new_date_label_select_date),
                subtitle = null,
                showDivider = false,
                content = {
                    DateSelectionContent(
                        model = availableDates,
                        selectedDate = selectedDate,
                        onDateChanged = onDateSelected,
                        sheetState = bottomSheetScaffoldState,
                        coroutineScope = coroutineScope,
                    )
                },
            )
        }
    }
}

@Composable
@Preview
private fun EmptyContentPreview() {
    // No dates are passed, so isAvailableDatesEmpty is true. The empty state shows and the
    // continue button is left out.
    DesignSystemTheme {
        Content(
            navController = NavHostController(LocalContext.current),
            uiState = WithdrawalAppointmentUiState.Empty,
        )
    }
}

@Composable
@Preview
private fun LoadingContentPreview() {
    DesignSystemTheme {
        // The Loading branch wins over the empty check, so only the spinner shows. The continue
        // button is still left out because no dates are given.
        Content(
            navController = NavHostController(LocalContext.current),
            uiState = WithdrawalAppointmentUiState.Loading,
        )
    }
}

@Composable
@Preview
private fun ContentPreview() {
    DesignSystemTheme {
        Content(
            navController = NavHostController(LocalContext.current),
            uiState = WithdrawalAppointmentUiState.Data,
        )
    }
}

/**
 * The branch's free dates, one row each with the picked one checked, and below them the opening
 * time row that opens the opening hours sheet.
 */
@Composable
private fun DateSelectionContent(
    model: WithdrawalAvailableDatesModel?,
    selectedDate: Date?,
    onDateChanged: (Date) -> Unit,
    sheetState: BottomSheetScaffoldStateUDS,
    coroutineScope: CoroutineScope,
) {
    Column {
        // The radio uses Date.equals, which compares exact millisecond times. A selected date at
        // noon therefore does not check the row for the same day at midnight.
        model?.availableDates?.forEach { date ->
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(FormattingUtils.getMediumDate().format(date)),
                trailing = ListCellUDSTrailing.Radio(date == selectedDate),
                showDivider = true,
                onListCellClick = { onDateChanged(date) },
            )
        }
        // This row is shown even when the model is null, with an empty caption in that case.
        // Tapping it expands the shared sheet through the scope passed in from Content.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                stringResource(id = R.string.appointments_withdrawal_new_date_label_opening_hours),
                model?.openingTime ?: "",
            ),
            trailing = ListCellUDSTrailing.Icon(painterResource(id = R.drawable.ui_ic_go_right), null),
            onListCellClick = { sheetState.expandBottomSheet(coroutineScope) },
        )
    }
}
