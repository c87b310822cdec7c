package com.evnorix.rbcz.data.mch.model

import java.math.BigDecimal

/**
 * Payment protection of a regular loan; every such insurance offered by the catalog is handled.
 */
data class LoanInsuranceModel(
    override val typeId: String,
    override val typeText: String?,
    override val state: InsuranceState,
    override val insuranceCompany: String?,
    override val detailText: String?,
    val extraContent: Boolean = false,
    override val variantText: String? = null,
    override val publicWebUrl: String? = null,
    override val variantId: String? = null,
    override val price: BigDecimal? = null
) : InsuranceModel() {

    override fun canHandle(): Boolean = true
}
