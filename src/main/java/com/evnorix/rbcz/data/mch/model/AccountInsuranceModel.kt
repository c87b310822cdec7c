package com.evnorix.rbcz.data.mch.model

import java.math.BigDecimal

/**
 * An insurance of an account: one offered (a variant with its price and the consent it needs) or
 * one arranged (with the id it is cancelled by).
 */
data class AccountInsuranceModel(
    override val typeId: String,
    override val typeText: String?,
    override val state: InsuranceState,
    override val insuranceCompany: String? = null,
    override val variantText: String? = null,
    override val publicWebUrl: String? = null,
    override val detailText: String? = null,
    override val variantId: String?,
    override val price: BigDecimal?,
    val consentCode: String? = null,
    val insuranceId: String? = null,
) : InsuranceModel() {

    // Every account insurance the server lists can be shown and handled.
    override fun canHandle(): Boolean = true
}
