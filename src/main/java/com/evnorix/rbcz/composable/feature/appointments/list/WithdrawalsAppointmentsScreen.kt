package com.evnorix.rbcz.composable.feature.appointments.list

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.RichText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentList
import com.evnorix.rbcz.composable.common.components.FullScreenContainer
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.SegmentedTab
import cz.rb.app.smartphonebanking.R
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.garmeren.mobrix.design.tables.ListCellUDS
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.feature.appointments.create.appointment.navigateToNewAppointmentPage1
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.navigateToNewWithdrawalPage1
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import androidx.annotation.DrawableRes
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.evnorix.rbcz.api.model.appointments.Branch
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentListItem
import com.evnorix.rbcz.composable.common.components.ListCellUDSLabelWithTopCaptionAndBottomColored
import com.evnorix.rbcz.composable.feature.appointments.createPreviewBranch
import com.evnorix.rbcz.composable.feature.appointments.createPreviewWithdrawalModel
import java.util.Date

// Builds a trailing caption from two optional label strings; missing values become empty text.
@Composable
private fun buildTrailingCaption(labelText: String?, valueText: String?): ListCellUDSTrailing =
    ListCellUDSTrailing.LabelCaption(labelText.orEmpty(), valueText.orEmpty())

// --- Appointments list section composables -------------------------------
@Composable
private fun AppointmentsContent(
    navController: NavHostController,
    selectedTab: AppointmentsListTabType,
    onChangeTab: (AppointmentsListTabType) -> Unit,
    isBranchesLoading: Boolean,
    isOpenAppointmentsLoading: Boolean,
    isClosedAppointmentsLoading: Boolean,
    hasAccountForWithdrawal: Boolean,
    maxAppointmentsReached: Boolean,
    openAppointments: List<WithdrawalAppointmentList>,
    closedAppointments: List<WithdrawalAppointmentList>,
    onOpenDetail: (WithdrawalAppointmentList) -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    onOpenAppointmentPicker: () -> Unit,
    onHideBottomSheetPicker: () -> Unit,
    onNewAppointment: () -> Unit,
    onNewWithdrawal: () -> Unit,
) {
    // Array order sets the segment order, so Open is shown first and Closed second.
    val tabs = arrayOf(
        AppointmentsListTabType.Open,
        AppointmentsListTabType.Closed
    )
    // isOverallLoading stays false so the scaffold is never blocked as a whole. Each tab section
    // and the main button show their own loading state instead.
    RbScaffold(
        topBarVisible = true,
        navController = navController,
        title = stringResource(R.string.appointments_title),
        bottomSheetConfig = bottomSheetConfig(
            content = {
                FullScreenContainer {
                    // The picker gets both limits, maxAppointmentsReached and
                    // hasAccountForWithdrawal, so it decides which of the two new-item actions it
                    // offers.
                    AppointmentsBottomSheetPickerContent(
                        maxAppointmentsReached = maxAppointmentsReached,
                        hasAccountForWithdrawal = hasAccountForWithdrawal,
                        onNewAppointment = onNewAppointment,
                        onNewWithdrawal = onNewWithdrawal,
                    )
                }
            },
            footer = {
                AppointmentsBottomSheetPickerFooter(
                    onHideBottomSheetPicker = onHideBottomSheetPicker,
                )
            },
            header = {
                AppointmentsBottomSheetPickerHeader(
                    onHideBottomSheetPicker = onHideBottomSheetPicker,
                )
            },
            scaffoldState = bottomSheetScaffoldState,
        ),
        footer = {
            Column {
                // The button stays in Loading until both branches and open appointments have
                // loaded. The closed-appointments flag is ignored here, so loading the past list
                // never blocks creating a new appointment. Once loaded, a tap only opens the
                // picker sheet and does not start a flow.
                ScaffoldMainButton(
                    text = stringResource(R.string.appointments_button_new),
                    buttonState = ButtonState.Default.takeIf { !isBranchesLoading && !isOpenAppointmentsLoading }
                        ?: ButtonState.Loading,
                    icon = R.drawable.ui_ic_add,
                    onClick = onOpenAppointmentPicker,
                )
            }
        },
        scrollable = false,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Selection is hoisted: this tab row only reports changes through onChangeTab, and
                // the caller must feed the new value back as selectedTab.
                SegmentedTab(
                    tabs = tabs,
                    selectedTab = selectedTab,
                    onTabSelected = onChangeTab,
                )
                // Only the selected tab's section is composed, and each tab reads its own loading
                // flag and list. Any other tab value renders nothing below the tabs.
                when (selectedTab) {
                    AppointmentsListTabType.Open -> {
                        ListContent(
                            loading = isOpenAppointmentsLoading,
                            titleId = R.string.appointments_label_future,
                            withdrawalAppointmentLists = openAppointments,
                            onOpenDetail = onOpenDetail,
                        )
                    }

                    AppointmentsListTabType.Closed -> {
                        ListContent(
                            loading = isClosedAppointmentsLoading,
                            titleId = R.string.appointments_label_past,
                            withdrawalAppointmentLists = closedAppointments,
                            onOpenDetail = onOpenDetail,
                        )
                    }

                    else -> Unit
                }
            }
        },
    )

}

// Previews of the appointments content and of the empty appointments content,
// each rendered inside the design system theme.

@Preview
@Composable
private fun AppointmentsContentPreview() {
    designSystemTheme {
    }
}

/**
 * Separate from the content preview so the empty state shows as its own preview pane.
 */
@Preview
@Composable
private fun AppointmentsEmptyContentPreview() {
    designSystemTheme {
    }
}

// Shows a spinner while loading, an empty state when there are no appointments,
// or the scrollable list of appointments under a header.
@Composable
private fun ListContent(
    loading: Boolean,
    @StringRes titleId: Int,
    withdrawalAppointmentLists: List<WithdrawalAppointmentList>?,
    onOpenDetail: (WithdrawalAppointmentList) -> Unit,
) {
    // Order matters: loading is checked first, so the spinner replaces any list already held until
    // loading ends.
    when {
        loading -> SmallLoading(Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.verticalPadding()))
        // A null list and an empty list both show the same empty state.
        withdrawalAppointmentLists.isNullOrEmpty() -> EmptyState(
            text = stringResource(R.string.appointments_label_no_appointments),
        )
        else -> {
            // The scroll position is remembered across recompositions of this branch.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HeaderWidget(
                    title = stringResource(titleId),
                    subtitle = null,
                    size = WidgetHeaderSize.Default,
                ) {
                    Column {
                        // isNullOrEmpty smart-casts the list to non-null with at least one item
                        // here. Every cell but the last gets a divider, so a single item shows
                        // none.
                        withdrawalAppointmentLists.forEachIndexed { index, item ->
                            WithdrawalAppointmentItem(
                                list = item,
                                showDivider = index != withdrawalAppointmentLists.lastIndex,
                                onOpenDetail = onOpenDetail,
                            )
                        }
                    }
                }
            }
        }
    }
}

// This file holds part of the withdrawals appointments screen file. It builds a single
// appointment list row, choosing between an appointment entry and a withdrawal entry.
// Members used here, declared in other parts:
//   private fun buildTrailingCaption(s: String, s1: String): ListCellUDSTrailing
//   private fun createBranchLabelCell(s: String, branch: Branch): ListCellUDSLabel
//   private fun createSquircleLeading(drawable: Int): ListCellUDSLeading
//   private fun decodeAdvisorNameDefault(i: Int): CharArray
//   private fun decodeTimeInfix(i: Int): CharArray
@Composable
private fun WithdrawalAppointmentItem(
    list: WithdrawalAppointmentList,
    showDivider: Boolean,
    onOpenDetail: (WithdrawalAppointmentList) -> Unit,
) {
    // Both branches pass the whole list entry to onOpenDetail, not the appointment or withdrawal
    // alone.
    val appointment = list.appointment
    // An appointment takes precedence: when it is set, any withdrawal on the same entry is never
    // shown.
    if (appointment != null) {
        val leading = createSquircleLeading(R.drawable.ui_ic_consultation)
        // A missing advisorName falls back to a default label, so the row never gets a null label.
        ListCellUDS(
            label = createBranchLabel(
                appointment.advisorName
                    ?: String(decodeAdvisorNameDefault(1645537492 - 321785195 - 17)).intern(),
                appointment.branch
            ),
            leading = leading,
            trailing = buildTrailingCaption(
                appointment.formattedDate,
                appointment.formattedTimeRange
            ),
            showDivider = showDivider,
            onClick = { onOpenDetail(list) }
        )
    } else {
        val withdrawal = list.withdrawal
        // When both appointment and withdrawal are null, nothing is emitted, so the row and its
        // divider are both absent.
        if (withdrawal != null) {
            val leading = createSquircleLeading(R.drawable.ui_ic_hand_cash)
            // The trailing caption is the time-after label, an infix and formattedTime joined into
            // one string.
            ListCellUDS(
                label = createBranchLabel(
                    stringResource(id = R.string.appointments_label_withdrawal),
                    withdrawal.branch
                ),
                leading = leading,
                trailing = buildTrailingCaption(
                    withdrawal.formattedDate,
                    stringResource(
                        id = R.string.appointments_label_withdrawal_time_after
                    ) + String(decodeTimeInfix(247651827 + 1614338465 + 60)).intern() + withdrawal.formattedTime
                ),
                showDivider = showDivider,
                onClick = { onOpenDetail(list) }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawalsAppointmentsScreen(
    navController: NavHostController,
    viewModel: WithdrawalsAppointmentsViewModel = hiltViewModel()
) {
    // The false defaults cover the first frame, before any LiveData value arrives.
    val loading by viewModel.loading.observeAsState(initial = false)
    val closedLoading by viewModel.closedLoading.observeAsState(initial = false)
    // There is no initial value, so both lists are null until the first emission.
    val openAppointments by viewModel.openAppointments.observeAsState()
    val closedAppointments by viewModel.closedAppointments.observeAsState()
    val limitsLoading by viewModel.limitsLoading.observeAsState(initial = false)
    val limitReached by viewModel.limitFlow.collectAsStateWithLifecycle(initialValue = false)
    val onStartNewAppointment by viewModel.maxOpenReached.observeAsState(false)
    val onStartNewWithdrawal by viewModel.maxClosedReached.observeAsState(false)
    val account by viewModel.accountFlow.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // The picker sheet starts hidden and only opens through onOpenAppointmentPicker.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    // rememberSaveable keeps the chosen tab across configuration changes and process recreation;
    // the pair gives the current value and its setter.
    val (selectedTab, onTabSelected) = rememberSaveable { mutableStateOf(AppointmentsListTabType.Open) }
    // Keyed on the view model, so this runs once per view model instance. The saved tab is
    // reapplied after resetState, so a restored screen reloads the tab that was open.
    LaunchedEffect(viewModel) {
        viewModel.resetState()
        viewModel.selectTab(selectedTab)
    }

    // Close the picker and open the matching creation flow once the view model asks for it
    LaunchedEffect(onStartNewAppointment) {
        // The value is compared with true, so null and false both skip navigation.
        if (onStartNewAppointment == true) {
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
            navController.navigateToNewAppointmentPage1()
        }
    }
    LaunchedEffect(onStartNewWithdrawal) {
        if (onStartNewWithdrawal == true) {
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
            navController.navigateToNewWithdrawalPage1()
        }
    }
    AppointmentsContent(
        navController = navController,
        selectedTab = selectedTab,
        onChangeTab = {
            viewModel.selectTab(it)
            onTabSelected(it)
        },
        isBranchesLoading = limitsLoading!!,
        isClosedAppointmentsLoading = closedLoading!!,
        isOpenAppointmentsLoading = loading!!,
        hasAccountForWithdrawal = account,
        maxAppointmentsReached = limitReached,
        openAppointments = openAppointments.orEmpty(),
        closedAppointments = closedAppointments.orEmpty(),
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        onHideBottomSheetPicker = {
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
        },
        onOpenDetail = {
            if (it.appointment != null) {
                // The flag records whether the item came from the Open tab.
                viewModel.selectAppointment(it.appointment, selectedTab == AppointmentsListTabType.Open)
                // The route is built without arguments, so the chosen item is handed over through
                // the view model first. Items with neither an appointment nor a withdrawal are
                // ignored.
                navController.navigate(NavigationScreen.AppointmentDetail.route)
            } else if (it.withdrawal != null) {
                viewModel.selectWithdrawal(it.withdrawal, selectedTab == AppointmentsListTabType.Open)
                navController.navigate(NavigationScreen.WithdrawalDetail.route)
            }
        },
        onOpenAppointmentPicker = {
            bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
        },
        onNewAppointment = viewModel::showMaxOpenReached,
        onNewWithdrawal = viewModel::showMaxClosedReached
    )
    logPageView(PageId.APPOINTMENTS_LIST)
}

// Sample list with two appointments and one withdrawal.
private fun getSampleWithdrawalAppointments(): List<WithdrawalAppointmentList> {
    // The id is a one-character string made by XORing two constants. intern() returns the pooled
    // instance, so equal sample ids share one object.
    val firstId = String(charArrayOf((0xfffff6d4.toInt() xor 0xfffff6e5.toInt()).toChar())).intern()
    val firstBranch = createPreviewBranch()
    // Start and end both take the current time from separate calls, so the sample slot spans zero
    // or a few milliseconds.
    val firstStart = Date()
    val firstEnd = Date()
    val firstTitleChars = CharArray(14)
    firstTitleChars[5] = (0xffff93a1.toInt() xor 0xffff93ef.toInt()).toChar()
    firstTitleChars[0] = (firstTitleChars[5].code xor 0x1e).toChar()
    firstTitleChars[9] = (firstTitleChars[5].code xor 0x26).toChar()
    firstTitleChars[10] = (firstTitleChars[0].code xor 0x3c).toChar()
    firstTitleChars[3] = (firstTitleChars[0].code xor 0x31).toChar()
    firstTitleChars[13] = (firstTitleChars[10].code xor 2).toChar()
    firstTitleChars[8] = (firstTitleChars[5].code xor 0x21).toChar()
    firstTitleChars[12] = (firstTitleChars[13].code xor 0xf).toChar()
    firstTitleChars[7] = (firstTitleChars[0].code xor 0x23).toChar()
    firstTitleChars[1] = (firstTitleChars[12].code xor 4).toChar()
    firstTitleChars[2] = (firstTitleChars[10].code xor 0x1c).toChar()
    firstTitleChars[4] = (firstTitleChars[13].code xor 0x4e).toChar()
    firstTitleChars[6] = (firstTitleChars[10].code xor 3).toChar()
    firstTitleChars[11] = (firstTitleChars[2].code xor 4).toChar()
    val firstTitle = String(firstTitleChars).intern()
    // The seed is a constant expression in 32-bit Int arithmetic. It gives the same value on every
    // run, and any change to it changes every character the builder derives from it.
    val firstSubtitle = String(firstSampleTextChars((101 - 1231516828) xor 0x84f925f5.toInt())).intern()
    // This uses the same write-once rule as the title: each slot reads only slots set above it.
    val firstDescriptionChars = CharArray(13)
    firstDescriptionChars[7] = (0x2170 xor 0x2150).toChar()
    // XOR with 0 copies the value, so slots 5 and 7 always hold the same character.
    firstDescriptionChars[5] = (firstDescriptionChars[7].code xor 0).toChar()
    firstDescriptionChars[2] = (firstDescriptionChars[5].code xor 0x1a).toChar()
    firstDescriptionChars[0] = (firstDescriptionChars[5].code xor 0x11).toChar()
    firstDescriptionChars[6] = (firstDescriptionChars[5].code xor 0xd).toChar()
    firstDescriptionChars[3] = (firstDescriptionChars[0].code xor 5).toChar()
    firstDescriptionChars[4] = (firstDescriptionChars[7].code xor 0x15).toChar()
    firstDescriptionChars[1] = (firstDescriptionChars[0].code xor 6).toChar()
    firstDescriptionChars[10] = (firstDescriptionChars[7].code xor 0x1a).toChar()
    firstDescriptionChars[9] = (firstDescriptionChars[10].code xor 2).toChar()
    firstDescriptionChars[12] = (firstDescriptionChars[7].code xor 0x15).toChar()
    firstDescriptionChars[11] = (firstDescriptionChars[10].code xor 0xe).toChar()
    firstDescriptionChars[8] = (firstDescriptionChars[3].code xor 5).toChar()
    val firstDescription = String(firstDescriptionChars).intern()
    // The arguments are positional and the last three are all Strings, so swapping title, subtitle
    // or description still compiles but moves the text to another field.
    val firstModel = WithdrawalAppointmentListItem.AppointmentModel(
        firstId,
        firstBranch,
        firstStart,
        firstEnd,
        firstTitle,
        firstSubtitle,
        firstDescription
    )
    val first = WithdrawalAppointmentList(firstModel)
    // The second id is built like the first, from two XORed constants. It must differ from firstId
    // if the list relies on ids to tell items apart.
    val secondId = String(charArrayOf((0xffff9973.toInt() xor 0xffff9942.toInt()).toChar())).intern()
    val secondBranch = createPreviewBranch()
    val secondStart = Date()
    val secondEnd = Date()
    // Each of the 13 slots is written once from a slot already set, so statement order matters
    // here too.
    val secondTitleChars = CharArray(13)
    secondTitleChars[7] = (0x19cb xor 0x1984).toChar()
    secondTitleChars[3] = (secondTitleChars[7].code xor 0x21).toChar()
    secondTitleChars[10] = (secondTitleChars[3].code xor 0x163).toChar()
    secondTitleChars[4] = (secondTitleChars[7].code xor 0x3b).toChar()
    secondTitleChars[1] = (secondTitleChars[10].code xor 0x17f).toChar()
    secondTitleChars[12] = (secondTitleChars[3].code xor 0xf).toChar()
    secondTitleChars[0] = (secondTitleChars[7].code xor 9).toChar()
    secondTitleChars[11] = (secondTitleChars[7].code xor 0x24).toChar()
    secondTitleChars[8] = (secondTitleChars[1].code xor 0x1f).toChar()
    secondTitleChars[5] = (secondTitleChars[1].code xor 0x13).toChar()
    secondTitleChars[9] = (secondTitleChars[8].code xor 0x8c).toChar()
    secondTitleChars[6] = (secondTitleChars[9].code xor 0xc1).toChar()
    secondTitleChars[2] = (secondTitleChars[3].code xor 0xf).toChar()
    val secondTitle = String(secondTitleChars).intern()
    val secondSubtitle = String(secondSampleTextChars(707391407 - 443668744 - 119)).intern()
    val secondDescriptionChars = CharArray(13)
    // Several slots are exact copies through XOR with 0: slot 0 equals slot 8, and slots 1 and 11
    // equal slot 3. Slots 4 and 12 both come from slot 8 with the same mask, so they are equal as
    // well.
    secondDescriptionChars[6] = (0x6a94 xor 0x6ab9).toChar()
    secondDescriptionChars[8] = (secondDescriptionChars[6].code xor 0x1c).toChar()
    secondDescriptionChars[0] = (secondDescriptionChars[8].code xor 0).toChar()
    secondDescriptionChars[3] = (secondDescriptionChars[8].code xor 1).toChar()
    secondDescriptionChars[1] = (secondDescriptionChars[3].code xor 0).toChar()
    secondDescriptionChars[11] = (secondDescriptionChars[3].code xor 0).toChar()
    secondDescriptionChars[7] = (secondDescriptionChars[11].code xor 0x10).toChar()
    secondDescriptionChars[2] = (secondDescriptionChars[11].code xor 0xa).toChar()
    secondDescriptionChars[9] = (secondDescriptionChars[11].code xor 1).toChar()
    secondDescriptionChars[10] = (secondDescriptionChars[6].code xor 0x17).toChar()
    secondDescriptionChars[4] = (secondDescriptionChars[8].code xor 1).toChar()
    secondDescriptionChars[12] = (secondDescriptionChars[8].code xor 1).toChar()
    secondDescriptionChars[5] = (secondDescriptionChars[8].code xor 0x11).toChar()
    val secondDescription = String(secondDescriptionChars).intern()
    val secondModel = WithdrawalAppointmentListItem.AppointmentModel(
        secondId,
        secondBranch,
        secondStart,
        secondEnd,
        secondTitle,
        secondSubtitle,
        secondDescription
    )
    val second = WithdrawalAppointmentList(secondModel)
    val withdrawalModel = createPreviewWithdrawalModel()
    // Only withdrawal is passed, by name, so every other constructor parameter falls back to its
    // default.
    val third = WithdrawalAppointmentList(withdrawal = withdrawalModel)
    // The order is fixed: the two appointments first, then the withdrawal entry last.
    return listOf(first, second, third)
}

/**
 * This is composable because it reads theme colours, so it can only run inside a composition. The
 * street line uses the primary text colour. The caption and the bottom line both use
 * textSecondary.
 */
@Composable
private fun createBranchLabel(caption: String, branch: Branch?): ListCellUDSLabel {
    val primaryTextColor = UnifiedDesignSystemTheme.colors.textPrimary
    // Falls back to an empty street when the branch or its address is missing
    val streetAndNumber = branch?.address?.street
        ?: String(emptyTextChars(1302740701 + 223554454 - 49)).intern()
    val secondaryTextColor = UnifiedDesignSystemTheme.colors.textSecondary
    // This stays null when the branch or its address is missing, and it is passed on as null with
    // no fallback.
    val zipCodeCity = branch?.address?.formattedCode
    val bottomTextColor = UnifiedDesignSystemTheme.colors.textSecondary
    // The arguments are positional: street first, caption second, then the zip/city line, and the
    // colours in bottom, primary, secondary order. Swapping two adjacent arguments of the same
    // type compiles without error.
    return ListCellUDSLabelWithTopCaptionAndBottomColored(
        streetAndNumber,
        caption,
        zipCodeCity,
        bottomTextColor,
        primaryTextColor,
        secondaryTextColor
    )
}

@Composable
private fun createSquircleLeading(@DrawableRes iconRes: Int): ListCellUDSLeading {
    val palette = SquirclePalette.Subtle
    val size = SquircleSize.Large
    val shapeType = SquircleShapeType.Rounded
    // The second positional argument is passed as null, and the style values are given by name.
    return ListCellUDSLeading.Squircle(
        iconRes,
        null,
        palette = palette,
        size = size,
        shapeType = shapeType
    )
}

// Always yields an empty character array.
private fun emptyTextChars(seed: Int): CharArray {
    return CharArray(0)
}

// Builds a 124-character table derived from the given seed.
private fun longTextChars(seed: Int): CharArray {
    val chars = CharArray(124)
    // toChar() keeps only the low 16 bits. For example, seed 0 gives slot 111 = 0xc43e, and each
    // bit flipped in the seed's low 16 bits flips the same bit in every slot.
    chars[111] = (0xffffc43e.toInt() xor seed).toChar()
    chars[110] = (chars[111].code xor 0x30).toChar()
    chars[65] = (chars[110].code xor 0x20).toChar()
    chars[26] = (chars[65].code xor 0x16).toChar()
    chars[6] = (chars[111].code xor 0xd).toChar()
    chars[98] = (chars[6].code xor 0x2f).toChar()
    chars[71] = (chars[111].code xor 0x20).toChar()
    chars[13] = (chars[111].code xor 1).toChar()
    chars[32] = (chars[26].code xor 0x10).toChar()
    chars[104] = (chars[13].code xor 0x16).toChar()
    chars[92] = (chars[104].code xor 6).toChar()
    chars[49] = (chars[92].code xor 0x1e).toChar()
    chars[95] = (chars[111].code xor 2).toChar()
    chars[5] = (chars[98].code xor 0x24).toChar()
    chars[67] = (chars[13].code xor 0xf).toChar()
    chars[87] = (chars[111].code xor 0x34).toChar()
    chars[48] = (chars[5].code xor 0x4b).toChar()
    chars[100] = (chars[95].code xor 0x11).toChar()
    chars[74] = (chars[110].code xor 0x27).toChar()
    chars[83] = (chars[74].code xor 0x11).toChar()
    chars[56] = (chars[74].code xor 4).toChar()
    chars[41] = (chars[92].code xor 0x1c).toChar()
    chars[108] = (chars[110].code xor 0x27).toChar()
    chars[30] = (chars[100].code xor 0x11).toChar()
    chars[53] = (chars[87].code xor 0x79).toChar()
    chars[120] = (chars[30].code xor 0x55).toChar()
    chars[88] = (chars[56].code xor 0x19).toChar()
    chars[17] = (chars[104].code xor 0x17).toChar()
    chars[42] = (chars[6].code xor 0x1a).toChar()
    chars[66] = (chars[13].code xor 0x27).toChar()
    chars[35] = (chars[17].code xor 0x4d).toChar()
    chars[57] = (chars[13].code xor 0xd).toChar()
    chars[101] = (chars[53].code xor 0x41).toChar()
    chars[16] = (chars[95].code xor 0x4f).toChar()
    // XOR with 0 copies the value. Slot 116 equals slot 35, and slots 63 and 69 are copies of
    // slots 115 and 9 in the same way.
    chars[116] = (chars[35].code xor 0).toChar()
    chars[115] = (chars[87].code xor 0x39).toChar()
    chars[122] = (chars[67].code xor 0x5d).toChar()
    chars[107] = (chars[30].code xor 0xf).toChar()
    chars[22] = (chars[71].code xor 0x30).toChar()
    chars[64] = (chars[92].code xor 6).toChar()
    chars[86] = (chars[5].code xor 0x4d).toChar()
    chars[29] = (chars[35].code xor 0x4b).toChar()
    chars[63] = (chars[115].code xor 0).toChar()
    chars[33] = (chars[53].code xor 0x5c).toChar()
    chars[99] = (chars[86].code xor 0x58).toChar()
    chars[45] = (chars[53].code xor 0x40).toChar()
    chars[119] = (chars[63].code xor 0x54).toChar()
    chars[73] = (chars[66].code xor 0x2b).toChar()
    chars[114] = (chars[110].code xor 0x36).toChar()
    chars[7] = (chars[122].code xor 0x44).toChar()
    chars[82] = (chars[49].code xor 5).toChar()
    chars[25] = (chars[30].code xor 0xd).toChar()
    chars[39] = (chars[83].code xor 0xa).toChar()
    chars[85] = (chars[30].code xor 0x41).toChar()
    chars[123] = (chars[88].code xor 0x40).toChar()
    chars[4] = (chars[63].code xor 0x14).toChar()
    chars[113] = (chars[42].code xor 0x11).toChar()
    chars[96] = (chars[100].code xor 0x1c).toChar()
    chars[97] = (chars[99].code xor 3).toChar()
    chars[9] = (chars[26].code xor 0x11).toChar()
    chars[70] = (chars[82].code xor 0x10).toChar()
    chars[68] = (chars[35].code xor 0x5e).toChar()
    chars[3] = (chars[49].code xor 0x42).toChar()
    chars[19] = (chars[119].code xor 0x57).toChar()
    chars[43] = (chars[74].code xor 0x19).toChar()
    chars[23] = (chars[108].code xor 0x15).toChar()
    chars[69] = (chars[9].code xor 0).toChar()
    chars[20] = (chars[7].code xor 4).toChar()
    chars[112] = (chars[16].code xor 0x5c).toChar()
    chars[79] = (chars[57].code xor 0x1d).toChar()
    chars[81] = (chars[30].code xor 0x17).toChar()
    chars[50] = (chars[53].code xor 0x47).toChar()
    chars[103] = (chars[120].code xor 0x5a).toChar()
    chars[0] = (chars[63].code xor 0xd).toChar()
    chars[14] = (chars[26].code xor 6).toChar()
    chars[38] = (chars[25].code xor 0x1c).toChar()
    chars[40] = (chars[39].code xor 6).toChar()
    chars[59] = (chars[69].code xor 0x1a).toChar()
    chars[18] = (chars[82].code xor 6).toChar()
    chars[21] = (chars[116].code xor 0x41).toChar()
    chars[121] = (chars[82].code xor 0x59).toChar()
    chars[52] = (chars[53].code xor 0x5a).toChar()
    chars[37] = (chars[35].code xor 0x5e).toChar()
    chars[105] = (chars[97].code xor 0x1e).toChar()
    chars[15] = (chars[43].code xor 0x17).toChar()
    chars[80] = (chars[92].code xor 0x17).toChar()
    chars[77] = (chars[13].code xor 0x16).toChar()
    chars[8] = (chars[23].code xor 8).toChar()
    chars[10] = (chars[43].code xor 0x14).toChar()
    chars[106] = (chars[120].code xor 0x51).toChar()
    chars[58] = (chars[92].code xor 0x1b).toChar()
    chars[109] = (chars[66].code xor 0x36).toChar()
    chars[11] = (chars[49].code xor 0x42).toChar()
    chars[54] = (chars[106].code xor 0x24).toChar()
    chars[90] = (chars[11].code xor 0x46).toChar()
    chars[24] = (chars[100].code xor 0x12).toChar()
    chars[91] = (chars[6].code xor 0xa).toChar()
    chars[46] = (chars[70].code xor 0xd).toChar()
    chars[60] = (chars[123].code xor 0x5d).toChar()
    chars[36] = (chars[111].code xor 2).toChar()
    chars[34] = (chars[37].code xor 0x15).toChar()
    chars[93] = (chars[11].code xor 0x4f).toChar()
    chars[76] = (chars[99].code xor 0x1e).toChar()
    chars[61] = (chars[21].code xor 2).toChar()
    chars[55] = (chars[86].code xor 0x58).toChar()
    chars[27] = (chars[100].code xor 0x5e).toChar()
    chars[118] = (chars[87].code xor 0x23).toChar()
    chars[51] = (chars[107].code xor 0x1d).toChar()
    chars[89] = (chars[111].code xor 0x17).toChar()
    chars[2] = (chars[25].code xor 1).toChar()
    chars[44] = (chars[7].code xor 0x11).toChar()
    chars[72] = (chars[104].code xor 0x1b).toChar()
    chars[12] = (chars[53].code xor 0x5c).toChar()
    chars[78] = (chars[76].code xor 0x3e).toChar()
    chars[94] = (chars[82].code xor 0x1e).toChar()
    chars[28] = (chars[90].code xor 0xe).toChar()
    chars[117] = (chars[92].code xor 0x19).toChar()
    chars[47] = (chars[32].code xor 6).toChar()
    chars[75] = (chars[12].code xor 0x17).toChar()
    chars[102] = (chars[3].code xor 0x47).toChar()
    chars[1] = (chars[123].code xor 0x46).toChar()
    chars[84] = (chars[17].code xor 0x14).toChar()
    chars[31] = (chars[112].code xor 6).toChar()
    chars[62] = (chars[2].code xor 8).toChar()
    return chars
}

// Each table is derived from the seed: the first entry is the key xor the seed,
// every further entry is an earlier entry xor a fixed constant.
private fun buildXorTable118(i: Int): CharArray {
    val chars = CharArray(118)
    // Only the low 16 bits of i reach the table, because toChar keeps the low 16 bits and xor
    // never carries between bits. Two seeds that differ only above bit 15 give the same table.
    var t  = 0x4577 xor i
    chars[61] = t.toChar()
    // The running value t chains these three entries. chars[43] ends up as chars[61] xor 0x1A,
    // since 5 xor 6 xor 0x19 is 0x1A.
    t = t xor 5;    chars[33] = t.toChar()
    t = t xor 6;    chars[52] = t.toChar()
    t = t xor 0x19; chars[43] = t.toChar()
    chars[111] = (chars[61].code xor 0x1C).toChar()
    chars[21]  = (chars[43].code xor 2   ).toChar()
    chars[53]  = (chars[33].code xor 0x5C).toChar()
    chars[19]  = (chars[33].code xor 0x1F).toChar()
    chars[4]   = (chars[21].code xor 0x15).toChar()
    chars[42]  = (chars[4].code  xor 14  ).toChar()
    chars[71]  = (chars[53].code xor 0x43).toChar()
    chars[66]  = (chars[19].code xor 0x1D).toChar()
    chars[69] = (chars[71].code xor 3).toChar()
    // This uses the same source and constant as chars[21], so chars[18] always equals chars[21].
    chars[18]  = (chars[43].code xor 2   ).toChar()
    chars[22] = (chars[4].code  xor 9).toChar()
    chars[100]  = (chars[71].code xor 8   ).toChar()
    chars[81]  = (chars[43].code xor 0x3A).toChar()
    chars[89]  = (chars[111].code xor 0xA ).toChar()
    chars[50]  = (chars[33].code xor 0x1B).toChar()
    chars[40]  = (chars[18].code xor 6   ).toChar()
    chars[47]  = (chars[19].code xor 0x1E).toChar()
    chars[80]  = (chars[21].code xor 0x47).toChar()
    chars[14]  = (chars[40].code xor 0xA ).toChar()
    // chars[99] always equals chars[71], and chars[48] further down equals both, because all three
    // are chars[53] xor 0x43.
    chars[99] = (chars[53].code xor 0x43).toChar()
    chars[6]   = (chars[14].code xor 0xD ).toChar()
    chars[39] = (chars[71].code xor 2).toChar()
    chars[17] = (chars[53].code xor 0x4D).toChar()
    chars[84]  = (chars[111].code xor 3  ).toChar()
    chars[23]  = (chars[19].code xor 0xC ).toChar()
    chars[72]  = (chars[52].code xor 0x11).toChar()
    chars[114] = (chars[23].code xor 0x53).toChar()
    chars[63] = (chars[100].code xor 9).toChar()
    chars[70]  = (chars[6].code  xor 0x1A).toChar()
    chars[113] = (chars[22].code xor 0x49).toChar()
    chars[7]   = (chars[47].code xor 7   ).toChar()
    chars[93]  = (chars[19].code xor 0x1D).toChar()
    chars[106] = (chars[70].code xor 6   ).toChar()
    chars[101] = (chars[22].code xor 0x1D).toChar()
    chars[20]  = (chars[70].code xor 4   ).toChar()
    // An xor with 0 copies the source, so chars[45] always equals chars[6].
    chars[45] = (chars[6].code  xor 0).toChar()
    chars[75] = (chars[66].code xor 0x39).toChar()
    // Xor undoes itself. chars[114] is chars[23] xor 0x53, so chars[60] always equals chars[23].
    chars[60] = (chars[114].code xor 0x53).toChar()
    chars[16]  = (chars[4].code  xor 0x54).toChar()
    chars[46]  = (chars[114].code xor 0x46).toChar()
    chars[1] = (chars[72].code xor 0xA).toChar()
    chars[32] = (chars[39].code xor 0x1A).toChar()
    chars[68] = (chars[20].code xor 0x19).toChar()
    chars[34] = (chars[19].code xor 8  ).toChar()
    chars[82] = (chars[101].code xor 7 ).toChar()
    chars[64] = (chars[4].code  xor 0x3B).toChar()
    chars[2] = (chars[84].code  xor 5 ).toChar()
    chars[110] = (chars[99].code xor 0x43).toChar()
    chars[51] = (chars[33].code xor 1   ).toChar()
    chars[95] = (chars[70].code xor 0x1B).toChar()
    chars[107] = (chars[18].code xor 0xA).toChar()
    chars[104] = (chars[69].code xor 0x3D).toChar()
    chars[15] = (chars[39].code xor 0x15).toChar()
    chars[9]   = (chars[1].code  xor 0x1B).toChar()
    chars[94]  = (chars[14].code xor 0x13).toChar()
    chars[38]  = (chars[15].code xor 0xA ).toChar()
    chars[31] = (chars[2].code xor 0x19).toChar()
    chars[96]  = (chars[40].code xor 0   ).toChar()
    chars[8]   = (chars[17].code xor 0xA ).toChar()
    chars[36]  = (chars[2].code  xor 0xC ).toChar()
    chars[77]  = (chars[43].code xor 8   ).toChar()
    chars[97]  = (chars[68].code xor 7   ).toChar()
    chars[76]  = (chars[15].code xor 0xE ).toChar()
    chars[41]  = (chars[38].code xor 0x1E).toChar()
    chars[55]  = (chars[14].code xor 0xA ).toChar()
    chars[91]  = (chars[93].code xor 3   ).toChar()
    chars[87]  = (chars[15].code xor 0x1B).toChar()
    chars[78]  = (chars[63].code xor 1   ).toChar()
    chars[117] = (chars[32].code xor 0x5C).toChar()
    chars[115] = (chars[63].code xor 0x55).toChar()
    chars[37]  = (chars[55].code xor 0x19).toChar()
    chars[57]  = (chars[20].code xor 0x18).toChar()
    chars[56] = (chars[111].code xor 0x1F).toChar()
    chars[44] = (chars[21].code xor 0xA).toChar()
    chars[10]  = (chars[75].code xor 0x30).toChar()
    chars[83]  = (chars[107].code xor 0x11).toChar()
    chars[12]  = (chars[77].code xor 0x17).toChar()
    chars[30] = (chars[87].code xor 0).toChar()
    chars[88]  = (chars[87].code xor 0x16).toChar()
    chars[116] = (chars[43].code xor 0x5B).toChar()
    chars[103]  = (chars[42].code xor 7  ).toChar()
    chars[3] = (chars[34].code xor 0x4B).toChar()
    chars[59]  = (chars[84].code xor 0x1A).toChar()
    chars[90]  = (chars[99].code xor 1   ).toChar()
    chars[0]   = (chars[82].code xor 0xA ).toChar()
    chars[109] = (chars[94].code xor 0x1E).toChar()
    chars[86]  = (chars[89].code xor 0x13).toChar()
    chars[49]  = (chars[95].code xor 3   ).toChar()
    chars[54]  = (chars[14].code xor 0x34).toChar()
    chars[112] = (chars[66].code xor 4   ).toChar()
    chars[58]  = (chars[84].code xor 0xC ).toChar()
    chars[5] = (chars[104].code xor 0x36).toChar()
    chars[79]  = (chars[10].code xor 0x59).toChar()
    chars[74]  = (chars[100].code xor 0x11).toChar()
    chars[11]  = (chars[7].code  xor 0x5A).toChar()
    chars[108] = (chars[64].code xor 0x24).toChar()
    chars[67]  = (chars[83].code xor 0x1B).toChar()
    chars[85]  = (chars[50].code xor 0xD ).toChar()
    chars[29]  = (chars[109].code xor 0xB).toChar()
    chars[28]  = (chars[106].code xor 0x14).toChar()
    chars[73]  = (chars[117].code xor 0x47).toChar()
    chars[13]  = (chars[31].code xor 0x16).toChar()
    chars[35]  = (chars[54].code xor 0x79).toChar()
    chars[62]  = (chars[4].code  xor 0x1B).toChar()
    chars[24]  = (chars[42].code xor 0x16).toChar()
    chars[92]  = (chars[114].code xor 0x73).toChar()
    chars[26]  = (chars[33].code xor 0x17).toChar()
    chars[65] = (chars[79].code xor 0x50).toChar()
    chars[25]  = (chars[78].code xor 1   ).toChar()
    chars[98]  = (chars[91].code xor 7   ).toChar()
    chars[27]  = (chars[3].code  xor 0   ).toChar()
    chars[102] = (chars[68].code xor 0x1D).toChar()
    chars[48]  = (chars[71].code xor 0x43).toChar()
    chars[105] = (chars[75].code xor 0x2A).toChar()
    return chars
}

/**
 * This uses the same chained-xor scheme with 64 entries. Only the low 16 bits of i matter here as
 * well.
 */
private fun buildXorTable64(i: Int): CharArray {
    val chars = CharArray(64)
    var s  = 0x97C xor i
    chars[47] = s.toChar()
    s = s xor 0x2A;   chars[17] = s.toChar()
    s = s xor 0x20;   chars[29]  = s.toChar()
    // s is reset from chars[17] rather than continued, so chars[3], chars[31] and chars[60] do not
    // depend on the 0x20 step. chars[3] is chars[47] xor 0x2A xor 0x19, which is chars[47] xor
    // 0x33.
    s = chars[17].code xor 0x19;   chars[3]   = s.toChar()
    s = s xor 0x3F;   chars[31] = s.toChar()
    s = s xor 0x1E;   chars[60] = s.toChar()
    chars[57]  = (chars[3].code  xor 0x24).toChar()
    chars[24] = (chars[29].code xor 0x0E).toChar()
    chars[18]  = (chars[31].code xor 0x1E).toChar()
    chars[54] = (chars[29].code xor 0x3C).toChar()
    chars[55]  = (chars[31].code xor 0x1D).toChar()
    chars[56]  = (chars[60].code xor 0x18).toChar()
    chars[9]   = (chars[56].code xor 0x0B).toChar()
    chars[40]  = (chars[3].code  xor 0x1A).toChar()
    chars[7] = (chars[54].code xor 0x1E).toChar()
    chars[28]  = (chars[9].code  xor 0x16).toChar()
    chars[46]  = (chars[31].code xor 0   ).toChar()
    chars[41]  = (chars[60].code xor 0x18).toChar()
    chars[51]  = (chars[60].code xor 0x13).toChar()
    chars[21]  = (chars[31].code xor 0x1B).toChar()
    chars[53] = (chars[18].code xor 0x1B).toChar()
    chars[35]  = (chars[46].code xor 0x49).toChar()
    chars[16]  = (chars[29].code xor 0xA ).toChar()
    chars[43] = (chars[47].code xor 4).toChar()
    chars[26]  = (chars[51].code xor 0x44).toChar()
    chars[0] = (chars[31].code xor 0x27).toChar()
    chars[13] = (chars[28].code xor 6).toChar()
    chars[48]  = (chars[18].code xor 0).toChar()
    chars[34]  = (chars[35].code xor 0x44).toChar()
    chars[25]  = (chars[43].code xor 0x12).toChar()
    chars[50]  = (chars[28].code xor 0x1D).toChar()
    chars[14] = (chars[26].code xor 0x4F).toChar()
    chars[8]   = (chars[31].code xor 6).toChar()
    chars[49]  = (chars[51].code xor 0x29).toChar()
    chars[63]  = (chars[0].code  xor 0x3C).toChar()
    chars[52]  = (chars[35].code xor 0x45).toChar()
    chars[59] = (chars[43].code xor 0x2E).toChar()
    chars[6]   = (chars[28].code xor 5).toChar()
    chars[19] = (chars[49].code xor 0x23).toChar()
    chars[15]  = (chars[55].code xor 6).toChar()
    chars[39]  = (chars[21].code xor 0x52).toChar()
    chars[44] = (chars[8].code  xor 3).toChar()
    chars[22]  = (chars[50].code xor 0x4F).toChar()
    chars[32]  = (chars[8].code  xor 0xB ).toChar()
    chars[30]  = (chars[57].code xor 4   ).toChar()
    // This is chars[17] xor 0x19, the same value that set chars[3], so chars[45] always equals
    // chars[3].
    chars[45]  = (chars[17].code xor 0x19).toChar()
    chars[2] = (chars[48].code xor 0x57).toChar()
    chars[27]  = (chars[54].code xor 0x23).toChar()
    chars[23] = (chars[34].code xor 0x13).toChar()
    chars[38]  = (chars[63].code xor 0x13).toChar()
    chars[58] = (chars[25].code xor 0x16).toChar()
    chars[62]  = (chars[45].code xor 0x33).toChar()
    chars[42]  = (chars[39].code xor 0x43).toChar()
    chars[10] = (chars[50].code xor 0xA ).toChar()
    chars[5] = (chars[52].code xor 0).toChar()
    chars[1]  = (chars[50].code xor 0   ).toChar()
    chars[4] = (chars[38].code xor 8).toChar()
    chars[61]  = (chars[14].code xor 1   ).toChar()
    chars[12] = (chars[25].code xor 0x20).toChar()
    chars[37] = (chars[30].code xor 0x1F).toChar()
    chars[11] = (chars[63].code xor 0x1E).toChar()
    chars[33]  = (chars[63].code xor 0x17).toChar()
    chars[20]  = (chars[30].code xor 0x13).toChar()
    chars[36]  = (chars[57].code xor 4   ).toChar()
    return chars
}

/**
 * The seed is a Long literal narrowed to Int. Its upper bits drop out at toChar, so chars[81] is
 * 0xF86D xor the low 16 bits of i.
 */
private fun buildXorTable119(i: Int): CharArray {
    val chars = CharArray(119)
    chars[81] = (0xFFFFF86D.toInt() xor i).toChar()
    chars[25]  = (chars[81].code xor 0x44).toChar()
    chars[8]   = (chars[25].code xor 5   ).toChar()
    chars[37]  = (chars[8].code  xor 0x19).toChar()
    chars[84]  = (chars[8].code  xor 0x1D).toChar()
    chars[24]  = (chars[81].code xor 0x4A).toChar()
    // An xor with 0 copies the source, so chars[97] always equals chars[8]. chars[58] below is set
    // the same way.
    chars[97]  = (chars[8].code  xor 0   ).toChar()
    chars[117] = (chars[25].code xor 0x59).toChar()
    chars[29]  = (chars[24].code xor 7   ).toChar()
    chars[107] = (chars[25].code xor 0x1E).toChar()
    chars[114] = (chars[97].code xor 0x53).toChar()
    chars[63]  = (chars[37].code xor 0x1E).toChar()
    chars[88]  = (chars[81].code xor 0x49).toChar()
    chars[103] = (chars[25].code xor 0x18).toChar()
    // chars[114] is chars[97] xor 0x53, so this xor cancels it, and chars[40] always equals
    // chars[97] and therefore chars[8].
    chars[40]  = (chars[114].code xor 0x53).toChar()
    chars[89]  = (chars[37].code xor 7   ).toChar()
    chars[6]   = (chars[97].code xor 7   ).toChar()
    chars[115] = (chars[103].code xor 0x47).toChar()
    chars[1]   = (chars[117].code xor 0x5A).toChar()
    chars[60]  = (chars[40].code xor 0x1D).toChar()
    chars[112] = (chars[117].code xor 0x5E).toChar()
    chars[15]  = (chars[37].code xor 0xA ).toChar()
    chars[50]  = (chars[107].code xor 0x1B).toChar()
    chars[77]  = (chars[84].code xor 0x1D).toChar()
    chars[58]  = (chars[8].code  xor 0   ).toChar()
    chars[2]   = (chars[15].code xor 0x17).toChar()
    chars[54]  = (chars[107].code xor 0x33).toChar()
    chars[30]  = (chars[37].code xor 0x11).toChar()
    chars[95]  = (chars[114].code xor 0x4A).toChar()
    chars[105] = (chars[6].code  xor 0x3D).toChar()
    chars[106] = (chars[115].code xor 0x50).toChar()
    // chars[14] copies chars[106]. Any change to the constant on the line above moves both entries
    // together.
    chars[14]  = (chars[106].code xor 0  ).toChar()
    chars[109] = (chars[112].code xor 0xE).toChar()
    chars[20]  = (chars[8].code  xor 0x19).toChar()
    chars[57]  = (chars[89].code xor 0x18).toChar()
    chars[78]  = (chars[89].code xor 0x12).toChar()
    chars[39]  = (chars[50].code xor 6   ).toChar()
    chars[80]  = (chars[63].code xor 0x4E).toChar()
    chars[99]  = (chars[40].code xor 0x1D).toChar()
    chars[9]   = (chars[80].code xor 0x54).toChar()
    chars[93]  = (chars[40].code xor 0x28).toChar()
    chars[113] = (chars[81].code xor 0x5C).toChar()
    chars[41]  = (chars[63].code xor 0   ).toChar()
    chars[36]  = (chars[60].code xor 0x15).toChar()
    chars[52]  = (chars[114].code xor 0x4E).toChar()
    chars[49]  = (chars[105].code xor 0x3F).toChar()
    chars[72]  = (chars[63].code xor 0x1A).toChar()
    chars[27]  = (chars[95].code xor 0x5E).toChar()
    chars[94]  = (chars[14].code xor 0x13).toChar()
    chars[21]  = (chars[6].code  xor 1   ).toChar()
    chars[7]   = (chars[72].code xor 0   ).toChar()
    chars[32]  = (chars[20].code xor 5   ).toChar()
    chars[69]  = (chars[30].code xor 0x15).toChar()
    chars[104] = (chars[69].code xor 7   ).toChar()
    chars[55]  = (chars[54].code xor 0x31).toChar()
    chars[90]  = (chars[88].code xor 0   ).toChar()
    chars[68]  = (chars[58].code xor 7   ).toChar()
    chars[85]  = (chars[107].code xor 0x1A).toChar()
    chars[33]  = (chars[114].code xor 0x48).toChar()
    chars[102] = (chars[36].code xor 0xF ).toChar()
    chars[74]  = (chars[63].code xor 0x1C).toChar()
    chars[53]  = (chars[115].code xor 0x1D).toChar()
    chars[91]  = (chars[99].code xor 0x18).toChar()
    chars[44]  = (chars[113].code xor 0x11).toChar()
    chars[66]  = (chars[85].code xor 0x2B).toChar()
    chars[111] = (chars[9].code  xor 0x5A).toChar()
    chars[18]  = (chars[32].code xor 0x1A).toChar()
    chars[47]  = (chars[68].code xor 0x1D).toChar()
    chars[28]  = (chars[99].code xor 0x12).toChar()
    chars[42]  = (chars[14].code xor 0x17).toChar()
    chars[75]  = (chars[78].code xor 0   ).toChar()
    chars[73]  = (chars[40].code xor 0x39).toChar()
    chars[61]  = (chars[94].code xor 0x1D).toChar()
    chars[38]  = (chars[113].code xor 4  ).toChar()
    chars[56]  = (chars[88].code xor 0x11).toChar()
    chars[11]  = (chars[89].code xor 0x59).toChar()
    chars[62]  = (chars[11].code xor 0x4B).toChar()
    chars[10]  = (chars[95].code xor 9   ).toChar()
    chars[13]  = (chars[10].code xor 0x1B).toChar()
    chars[12]  = (chars[60].code xor 6   ).toChar()
    chars[35]  = (chars[105].code xor 0x7D).toChar()
    chars[83]  = (chars[78].code xor 0xC ).toChar()
    chars[110] = (chars[40].code xor 7   ).toChar()
    chars[118] = (chars[60].code xor 0x5D).toChar()
    chars[16]  = (chars[39].code xor 0x41).toChar()
    chars[17]  = (chars[7].code  xor 0x17).toChar()
    chars[87]  = (chars[29].code xor 0x17).toChar()
    chars[65]  = (chars[13].code xor 0x11).toChar()
    chars[98]  = (chars[114].code xor 0x54).toChar()
    chars[23]  = (chars[10].code xor 0x18).toChar()
    chars[59]  = (chars[110].code xor 0  ).toChar()
    chars[0]   = (chars[56].code xor 0x13).toChar()
    chars[26]  = (chars[32].code xor 0x10).toChar()
    chars[64]  = (chars[65].code xor 7   ).toChar()
    chars[76]  = (chars[29].code xor 0x13).toChar()
    chars[79]  = (chars[57].code xor 0x18).toChar()
    chars[48]  = (chars[88].code xor 0x4F).toChar()
    chars[5]   = (chars[76].code xor 0x13).toChar()
    chars[101] = (chars[44].code xor 0   ).toChar()
    chars[4]   = (chars[105].code xor 0x29).toChar()
    chars[22]  = (chars[114].code xor 0x49).toChar()
    chars[67]  = (chars[35].code xor 0x41).toChar()
    chars[70]  = (chars[36].code xor 4   ).toChar()
    chars[100] = (chars[70].code xor 8   ).toChar()
    chars[34]  = (chars[113].code xor 0x11).toChar()
    chars[3]   = (chars[77].code xor 0x47).toChar()
    chars[82]  = (chars[112].code xor 0x3C).toChar()
    chars[116] = (chars[91].code xor 0x5B).toChar()
    chars[108] = (chars[6].code  xor 0xB ).toChar()
    chars[86]  = (chars[107].code xor 0x16).toChar()
    chars[45]  = (chars[97].code xor 7   ).toChar()
    chars[31]  = (chars[29].code xor 0x11).toChar()
    chars[51]  = (chars[79].code xor 4   ).toChar()
    chars[43]  = (chars[28].code xor 0xB ).toChar()
    chars[96]  = (chars[2].code  xor 2   ).toChar()
    chars[46]  = (chars[101].code xor 0x11).toChar()
    chars[71]  = (chars[81].code xor 0x46).toChar()
    chars[92]  = (chars[42].code xor 7   ).toChar()
    chars[19]  = (chars[99].code xor 0x19).toChar()
    return chars
}

/**
 * This ignores i and always returns a zero-length array. Any index read on the result throws
 * ArrayIndexOutOfBoundsException.
 */
private fun emptyXorTable(i: Int): CharArray {
    return CharArray(0)
}

/**
 * This uses the same chained-xor scheme with 13 entries, with only the low 16 bits of i used.
 * chars[7] is chars[9] xor 0x1E, since 2 xor 0x1C is 0x1E, and chars[12] copies chars[7].
 */
private fun buildXorTable13(i: Int): CharArray {
    val chars = CharArray(13)
    chars[9]  = (0x637C xor i).toChar()
    chars[0]  = (chars[9].code  xor 2   ).toChar()
    chars[7]  = (chars[0].code  xor 0x1C).toChar()
    chars[12] = (chars[7].code  xor 0   ).toChar()
    chars[2]  = (chars[9].code  xor 0x1A).toChar()
    chars[10] = (chars[7].code  xor 0x1E).toChar()
    // chars[6] reads chars[10], which is set on the line above. These two lines cannot swap.
    chars[6]  = (chars[10].code xor 0x18).toChar()
    chars[1]  = (chars[6].code  xor 0x15).toChar()
    chars[5]  = (chars[7].code  xor 0x1C).toChar()
    chars[4]  = (chars[10].code xor 3   ).toChar()
    chars[8]  = (chars[9].code  xor 3   ).toChar()
    chars[3]  = (chars[2].code  xor 0x35).toChar()
    chars[11] = (chars[4].code  xor 0xA ).toChar()
    return chars
}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun firstSampleTextChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun secondSampleTextChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun decodeAdvisorNameDefault(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun decodeTimeInfix(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
