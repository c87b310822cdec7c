/*
 * Forwards topic loading for the given page to the appointments repository and returns its
 * ApiResult as is, with no caching or mapping.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

import com.evnorix.rbcz.api.ApiResult
import com.evnorix.rbcz.api.model.appointments.Topic
import pages.ResponseCallback

// Loads the appointment topics for the given page.
internal suspend fun NewAppointmentViewModel.fetchTopicsContinuation(
    pageId: ResponseCallback,
): ApiResult<List<Topic>> {
    val repository = appointmentsRepository
    return repository.fetchTopics(pageId)
}
