package com.evnorix.rbcz.composable.feature.appointments.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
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
        showTopBar = true,
        isOverallLoading = false,
        navController = navController,
        title = stringResource(R.string.appointments_title),
        bottomSheetConfig = bottomSheetConfig(
            sheetContent = {
                FullScreenContainer {
                    // The picker gets both limits, maxAppointmentsReached and
                    // hasAccountForWithdrawal, so it decides which of the two new-item actions it
                    // offers.
                    AppointmentsBottomSheetPickerContainer(
                        maxAppointmentsReached = maxAppointmentsReached,
                        hasAccountForWithdrawal = hasAccountForWithdrawal,
                        onNewAppointment = onNewAppointment,
                        onNewWithdrawal = onNewWithdrawal,
                    )
                }
            },
            sheetFooter = {
                BottomSheetFooter(
                    onHideBottomSheetPicker = onHideBottomSheetPicker,
                )
            },
            sheetHeader = {
                BottomSheetHeader(
                    onHideBottomSheetPicker = onHideBottomSheetPicker,
                )
            },
            bottomSheetScaffoldState = bottomSheetScaffoldState,
            isFullScreen = true,
        ),
        bottomButton = {
            Column {
                // The button stays in Loading until both branches and open appointments have
                // loaded. The closed-appointments flag is ignored here, so loading the past list
                // never blocks creating a new appointment. Once loaded, a tap only opens the
                // picker sheet and does not start a flow.
                ScaffoldMainButton(
                    label = stringResource(R.string.appointments_button_new),
                    state = ButtonState.Default.takeIf { !isBranchesLoading && !isOpenAppointmentsLoading }
                        ?: ButtonState.Loading,
                    imageResId = R.drawable.ui_ic_add,
                    onClick = onOpenAppointmentPicker,
                )
            }
        },
        isScrollable = false,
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
                    onChangeTab = onChangeTab,
                )
                // Only the selected tab's section is composed, and each tab reads its own loading
                // flag and list. Any other tab value renders nothing below the tabs.
                when (selectedTab) {
                    AppointmentsListTabType.Open -> {
                        composeWithdrawalSection(
                            isLoading = isOpenAppointmentsLoading,
                            labelRes = R.string.appointments_label_future,
                            appointments = openAppointments,
                            onOpenDetail = onOpenDetail,
                        )
                    }

                    AppointmentsListTabType.Closed -> {
                        composeWithdrawalSection(
                            isLoading = isClosedAppointmentsLoading,
                            labelRes = R.string.appointments_label_past,
                            appointments = closedAppointments,
                            onOpenDetail = onOpenDetail,
                        )
                    }

                    else -> Unit
                }
            }
        },
    )

}
