/*
 * Carries one loan micro-insurance record as an InsuranceModel, and its canHandle check accepts
 * the record only when typeId equals one fixed single-character id.
 */
package com.evnorix.rbcz.data.mch.model

import java.math.BigDecimal

/**
 * As a data class, equality, hashCode and copy use all nine constructor properties, and the last
 * four default to null so callers may omit them.
 */
data class LoanMicroInsuranceModel(
    override val typeId: String,
    override val typeText: String?,
    override val state: InsuranceState,
    override val insuranceCompany: String?,
    override val detailText: String?,
    override val variantText: String? = null,
    override val publicWebUrl: String? = null,
    override val variantId: String? = null,
    override val price: BigDecimal? = null
) : InsuranceModel() {

    // Handles only the insurance type whose id equals this encoded value.
    override fun canHandle(): Boolean =
        String(charArrayOf((0x5e6d xor 0x5e20).toChar())) == typeId
}
