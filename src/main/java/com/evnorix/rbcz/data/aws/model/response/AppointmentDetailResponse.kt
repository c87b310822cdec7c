package com.evnorix.rbcz.data.aws.model.response

import java.util.Date

/** One appointment in detail; the topic is given by id and looked up in the topics list. */
data class AppointmentDetailResponse(
    val id: String,
    val branchId: String?,
    val topicId: String?,
    val start: Date,
    val end: Date,
    val advisor: AdvisorResponse?,
    val description: String?
)
