package com.evnorix.rbcz.data.aws.model.response

/**
 * A branch as the appointment service lists it; read by the appointment converters
 * (convertToBranch). Coordinates are numbers, the opening hours today's intervals as time texts.
 */
data class BranchResponse(
    val id: String,
    val logicalName: String?,
    val latitude: Double,
    val longitude: Double,
    val distance: Double?,
    val openingHours: List<OpeningHoursResponse>?,
    val address: BranchAddressResponse?,
    val fullOpeningHours: List<FullOpeningHoursResponse>? = null
)
