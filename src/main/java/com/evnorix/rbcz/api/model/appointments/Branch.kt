package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable
import java.util.Date

/**
 * A branch as the appointment and withdrawal services know it (their own branch list, not the
 * branches map): where it stands, its appointment opening hours and address.
 */
data class Branch(
    val id: Long? = null,
    val logicalName: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val distance: String? = null,
    val openingHours: List<BranchOpeningHours>? = null,
    val address: BranchAddress? = null,
) : Serializable

/** One interval the branch takes appointments in, on today's date. */
data class BranchOpeningHours(
    val open: Date,
    val close: Date,
) : Serializable

/** A branch's address with its two display forms. */
data class BranchAddress(
    val city: String?,
    val street: String?,
    val postalCode: String?,
    val formattedCityStreet: String?,
    val formattedCode: String?,
) : Serializable
