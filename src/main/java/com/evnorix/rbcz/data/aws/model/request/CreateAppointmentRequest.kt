package com.evnorix.rbcz.data.aws.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CreateAppointmentRequest(
    val advisorId: Long? = null,
    val topicId: Long? = null,
    val branchId: Long? = null,
    val startPeriod: Int? = null,
    val endPeriod: Int? = null,
    val appointmentNote: String? = null,
    val receiptNote: String? = null
) : Serializable
