package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.appointments.Advisor
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId
import java.util.Date

/**
 * Third page of the new-appointment flow: it binds the view model's date, time-slot and advisor
 * state to Content and forwards each selection back to the view model.
 */
@Composable
fun NewAppointmentPage3Screen(
    navController: NavHostController,
    viewModel: NewAppointmentViewModel = hiltViewModel()
) {
    // Starts as false until the LiveData emits, so the time-slot section is not shown as
    // submitting on first frame.
    val submitting by viewModel.submitting.observeAsState(false)

    val selectedDate by viewModel.selectedDate.observeAsState()
    val startDate by viewModel.startDate.observeAsState()
    val endDate by viewModel.endDate.observeAsState()
    val enabledDates by viewModel.dates.observeAsState()

    val selectedTimeSlot by viewModel.selectedTimeSlot.observeAsState()
    val timeSlots by viewModel.timeSlots.observeAsState()

    val selectedAdvisor by viewModel.selectedAdvisor.observeAsState()
    val advisors by viewModel.advisors.observeAsState()

    val onSelectDate: (Date) -> Unit = {
        viewModel.setSelectedDate(it)
    }
    val onSelectTimeSlot: (Int) -> Unit = {
        viewModel.selectTimeSlot(it)
    }
    val onSelectAdvisor: (Advisor) -> Unit = {
        viewModel.setSelectedAdvisor(it)
    }

    // Load the time slots only when none has been picked yet
    LaunchedEffect(viewModel) {
        // Read once per view model instance, so later slot changes never trigger another fetch.
        if (selectedTimeSlot == null) viewModel.fetchTimeSlots(PageId.APPOINTMENTS_NEW_TIMESLOT)
    }

    Content(
        navController = navController,
        dateProps = DateParams(
            selectedDate = selectedDate,
            startDate = startDate,
            endDate = endDate,
            enabledDates = enabledDates,
            onDateSelected = onSelectDate
        ),
        timeSlotProps = TimeSlotsParams(
            submitting = submitting,
            selectedTimeSlot = selectedTimeSlot,
            timeSlots = timeSlots,
            onTimeSlotSelected = onSelectTimeSlot
        ),
        advisorProps = AdvisorsParams(
            selectedAdvisor = selectedAdvisor,
            advisors = advisors,
            onAdvisorSelected = onSelectAdvisor
        )
    )

    logPageView(PageId.APPOINTMENTS_NEW_TIMESLOT)
}
