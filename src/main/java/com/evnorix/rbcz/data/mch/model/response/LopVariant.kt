package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.Installment
import java.math.BigDecimal
import java.math.BigInteger

/**
 * One instalment variant of a credit card loan on the phone, with its repayment plan.
 */
data class LopVariant(
    val variantId: BigInteger? = null,
    override val installmentCount: Int? = null,
    val minAmount: BigDecimal? = null,
    val maxAmount: BigDecimal? = null,
    val preferredMinAmount: BigDecimal? = null,
    val preferredMaxAmount: BigDecimal? = null,
    val preferredMinRate: BigDecimal? = null,
    val preferredMaxRate: BigDecimal? = null,
    override val totalRepaymentAmount: BigDecimal? = null,
    override val regularInstallmentAmount: BigDecimal? = null,
    override val firstInstallmentAmount: BigDecimal? = null,
    override val lastInstallmentAmount: BigDecimal? = null,
    override val interestRate: BigDecimal? = null,
    override val rpsn: BigDecimal? = null,
) : Installment()
