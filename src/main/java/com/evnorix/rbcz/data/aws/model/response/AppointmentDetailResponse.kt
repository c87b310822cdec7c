package com.evnorix.rbcz.data.aws.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class AppointmentDetailResponse(
    val branchId: Long? = null,
    val appointment: String? = null,
    val withdrawal: String? = null,
    val maxOpen: String? = null,
    val canCreateAppointment: Boolean? = null,
    val id: Long? = null,
    val start: String? = null,
    val end: String? = null,
    val advisor: String? = null,
    val description: String? = null,
    val logicalName: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val distance: String? = null,
    val openingHours: List<Any>? = null,
    val address: String? = null,
    val languages: List<Any>? = null,
    val duration: String? = null,
    val title: String? = null
) : Serializable
