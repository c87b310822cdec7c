package com.evnorix.rbcz.api.model.devicemanagement

/**
 * One activated mobile token (a phone or the companion app) as the device management screens show
 * it; the dates are already formatted.
 */
data class MobileTokenModel(
    val id: String,
    val type: MobileTokenType?,
    val name: String?,
    val preferred: Boolean,
    val identificationNumber: String?,
    val status: MobileTokenStatus?,
    val activationDate: String?,
    val lastUsageDate: String?,
    val lastChangeDate: String,
)
