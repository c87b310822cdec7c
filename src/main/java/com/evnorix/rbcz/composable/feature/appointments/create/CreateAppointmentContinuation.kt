/*
 * Sends a create-appointment request built from the view model's current branch, advisor, topic
 * and time slot selections plus the given email, and returns the repository's ApiResult unchanged.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

import com.evnorix.rbcz.api.ApiResult
import pages.ResponseCallback

// Creates an appointment from the currently selected branch, advisor, topic and time slot.
internal suspend fun NewAppointmentViewModel.createAppointmentContinuation(
    preferredEmail: String,
): ApiResult<Unit> {
    val repository = appointmentsRepository
    val branch = selectedBranch.value
    // Each id is read through safe calls, so a missing selection is passed on as null instead of
    // failing here.
    val branchNumber = branch?.branch?.externalId
    val advisor = selectedAdvisor.value
    val advisorId = advisor?.id
    val topic = selectedTopic.value
    val topicId = topic?.id
    val timeSlot = selectedTimeSlot.value
    // The summary page identifier is passed as the final argument.
    return repository.createAppointment(
        branchNumber,
        advisorId,
        topicId,
        timeSlot,
        preferredEmail,
        ResponseCallback.APPOINTMENTS_NEW_SUMMARY,
    )
}
