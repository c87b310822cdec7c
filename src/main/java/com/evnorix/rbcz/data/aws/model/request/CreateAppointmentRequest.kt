package com.evnorix.rbcz.data.aws.model.request

/**
 * A booking: advisor, topic and branch by id, the slot's bounds as UTC timestamps, and the notes.
 * The repository sends missing ids and a missing slot as empty strings.
 */
data class CreateAppointmentRequest(
    val advisorId: String,
    val topicId: String,
    val branchId: String,
    val startPeriod: String,
    val endPeriod: String,
    val appointmentNote: String?,
    val receiptNote: String?
)
