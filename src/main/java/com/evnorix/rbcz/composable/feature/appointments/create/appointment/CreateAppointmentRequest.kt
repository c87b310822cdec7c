/*
 * Sends one appointment-creation request: it reads the view model's current selections, hands them
 * to its appointments repository, and tags the call with the new-appointment summary page.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Selections are read once, when this runs; any unset selection is passed on as null, and so is a
 * null preferred email.
 */
internal suspend fun createAppointmentRequest(
    viewModel: NewAppointmentViewModel,
    preferredEmail: String?,
): RepositoryResponse<Unit> = viewModel.appointmentsRepository.createAppointment(
    branchId = viewModel.selectedBranch.value?.externalId,
    advisorId = viewModel.selectedAdvisor.value?.id,
    topicId = viewModel.selectedTopic.value?.id,
    timeSlot = viewModel.selectedTimeSlot.value,
    // Trimmed text capped at 1000 characters; blank text is sent as null.
    description = viewModel.selectedBranchName.value?.trim()?.take(1000)?.takeUnless(String::isBlank),
    customerEmail = preferredEmail,
    pageId = PageId.APPOINTMENTS_NEW_SUMMARY,
)
