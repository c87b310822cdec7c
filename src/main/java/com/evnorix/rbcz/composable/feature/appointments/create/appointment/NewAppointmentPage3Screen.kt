package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.evnorix.rbcz.composable.feature.appointments.create.newAppointmentCommonPage
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

@Composable
private fun Content(
    navController: NavHostController,
    dateParams: DateParams,
    timeSlotsParams: TimeSlotsParams,
    advisorsParams: AdvisorsParams,
) {
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Where the advisors list starts, so the page can scroll to it once a slot is picked.
    var listOfAdvisorsYPosition by remember { mutableIntStateOf(0) }

    // Restarts on every change of the selected slot. Clearing the selection (null) does not
    // scroll.
    LaunchedEffect(key1 = timeSlotsParams.selectedSlot) {
        if (timeSlotsParams.selectedSlot != null) {
            // Launched in the remembered scope rather than the effect's own, so a later slot
            // change does not cancel a scroll already running.
            coroutineScope.launch {
                scrollState.animateScrollTo(listOfAdvisorsYPosition)
            }
        }
    }

    // Continue stays disabled until an advisor is chosen.
    newAppointmentCommonPage(
        navController = navController,
        scrollState = scrollState,
        pageTitle = stringResource(id = R.string.appointments_new_title),
        pageIndex = 3,
        showProgress = true,
        appointmentName = stringResource(id = R.string.appointments_new_appointment_label),
        mainButtonsLabel = stringResource(R.string.appointments_new_appointment_button_continue),
        mainButtonState = if (advisorsParams.advisor == null) ButtonState.Disabled else ButtonState.Default,
        mainButtonAction = { navController.navigate(NavigationScreen.NewAppointmentPage4.route) },
        leaveAlertTitle = stringResource(R.string.appointments_new_message_leave_title),
        leaveAlertMessage = stringResource(R.string.appointments_new_message_leave),
    ) {
        // Loading is checked first, so the spinner shows even when dates are null or empty.
        if (timeSlotsParams.isLoading) {
            SmallLoading(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium))
        } else if (dateParams.dates.isNullOrEmpty()) {
            EmptyState(
                text = stringResource(R.string.appointments_new_error_no_slots),
                modifier = Modifier
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.medium)
                    .padding(top = UnifiedDesignSystemTheme.spaces.large),
            )
        } else {
            Column(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    if (timeSlotsParams.selectedSlot == null) {
                        // Height is recorded only while no slot is selected, when the column holds
                        // just the date header and slot list, so it marks where the advisors list
                        // will start. After a slot is picked the advisors make the column taller,
                        // but the target keeps that earlier height.
                        listOfAdvisorsYPosition = coordinates.size.height
                    }
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HeaderWidget(
                    headline = stringResource(R.string.appointments_new_appointment_title_date),
                    collapsible = false,
                    size = WidgetHeaderSize.Large,
                ) {
                    DateSelectionContent(dateParams = dateParams)
                }
                // The slot list is left out while slots are null.
                if (timeSlotsParams.slots != null)
                    TimeSlotList(
                        selectedSlot = timeSlotsParams.selectedSlot,
                        slots = timeSlotsParams.slots,
                        timeSlotSelected = timeSlotsParams.onSlotSelected,
                    )
                // Advisors appear only once a slot is selected and the advisors list is non-null.
                if (timeSlotsParams.selectedSlot != null)
                    if (advisorsParams.advisors != null) {
                        Advisors(
                            advisor = advisorsParams.advisor,
                            advisors = advisorsParams.advisors,
                            advisorSelected = advisorsParams.callback,
                        )
                    }
            }
        }
    }

}
