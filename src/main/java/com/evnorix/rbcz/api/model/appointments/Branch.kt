package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable
import java.util.Date

/**
 * A branch as the appointment and withdrawal services know it (their own branch list, not the
 * branches map): where it stands, its appointment opening hours and address.
 */
data class Branch(
    val id: String,
    val logicalName: String?,
    val latitude: Double,
    val longitude: Double,
    val distance: Double?,
    val openingHours: List<BranchOpeningHours>?,
    val address: BranchAddress?,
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
