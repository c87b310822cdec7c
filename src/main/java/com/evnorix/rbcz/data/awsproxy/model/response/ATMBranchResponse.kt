/*
 * Holds one location record as a plain data class, carrying coordinates, address, opening times,
 * fee and service flags, with no logic of its own.
 */
package com.evnorix.rbcz.data.awsproxy.model.response

/**
 * Only type, id, the coordinates and address are non-null, so callers must handle every other
 * field being absent; generated equality compares all twenty fields.
 */
data class ATMBranchResponse(
    val type: String,
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val distance: Float?,
    val logo: String?,
    val ownerName: String?,
    val address: ATMBranchAddressResponse,
    val openingDaysList: List<ATMBranchOpeningDayResponse>?,
    val openNonstop: Boolean?,
    val depositAtm: Boolean?,
    val contactlessAtm: Boolean?,
    val openNow: Boolean?,
    val voiceAssistant: Boolean?,
    val wheelchairAccess: Boolean?,
    val fee: ATMBranchFeeResponse?,
    val logicalName: String?,
    val branchDescription: String?,
    val openingDays: ATMBranchOpeningDaysResponse?,
    val segmentCodes: List<String>?
)
