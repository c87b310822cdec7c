package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.data.mch.model.request.Amount
import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model: the building-savings offer, its variants by target amount.
 */
data class RstsOfferParams(
    val offerSetId: String? = null,
    val variants: List<RstsVariant> = emptyList(),
) : Serializable {

    /**
     * One offered variant: the target amount and monthly deposit, the rates and the contract fee.
     */
    data class RstsVariant(
        val variantId: String? = null,
        val preferred: Boolean = false,
        val targetAmount: Amount,
        val monthlyDeposit: Amount,
        val depositInterestRate: BigDecimal? = null,
        val loanInterestRate: BigDecimal? = null,
        val interestDiscount: BigDecimal? = null,
        val interestDiscountRaised: BigDecimal? = null,
        val contractFee: Amount,
    ) : Serializable
}
