package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.time.LocalDate

/**
 * A partner's coupon of a top offer. Server model; the fields are the ones the app reads.
 */
data class PartnerCouponItem(
    val heading: String? = null,
    val perex: String? = null,
    val validFrom: String? = null,
    val validTo: String? = null,
) : Serializable {
    /** A coupon is valid from its first to its last day, both included; a missing bound is open. */
    fun isCouponValid(): Boolean {
        val today = LocalDate.now()
        val from = validFrom?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val to = validTo?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        return (from == null || !today.isBefore(from)) && (to == null || !today.isAfter(to))
    }
}
