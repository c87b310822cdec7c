package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CreditCard(
    val bonus: String? = null,
    val insurances: List<Any>? = null,
    val allowEcommerceChange: String? = null,
    val eCommerceActivated: String? = null,
    val distributionType: String? = null,
    val activationEligibility: String? = null,
    val status: String? = null,
    val balances: List<Any>? = null,
    val enrollmentInfo: String? = null,
    val cardId: Long? = null,
    val allowedCardInsurances: Boolean? = null,
    val dccActivated: String? = null,
    val cardForm: String? = null,
    val deliveryType: String? = null,
    val automaticRenewal: String? = null,
    val replacementCardId: Long? = null,
    val cardFormAfterRenewal: String? = null,
    val contactAddresses: List<Any>? = null,
    val replacementCardIdentifier: String? = null,
    val cardTypeCode: String? = null,
    val validTo: String? = null,
    val isDebit: Boolean? = null,
    val nextStatementDate: Date? = null,
    val spentInCurrentBalanceAmount: BigDecimal? = null,
    val spentInCurrentBalanceCurrency: String? = null,
    val availableBalanceAmount: BigDecimal? = null,
    val cardLimitMaxAmount: BigDecimal? = null,
    val installmentAmount: BigDecimal? = null,
    val availableBalanceCurrency: String? = null,
    val amountBalanceAmount: BigDecimal? = null,
    val installmentDate: Date? = null,
    val distributionAddresses: List<Any>? = null,
    val loggedUserIsHolder: String? = null,
    val installmentAccountNumber: Int? = null,
    val accountingBalanceAmount: BigDecimal? = null,
    val installmentVariableSymbol: String? = null,
    val numberWithEmbossedName: String? = null,
    val imageUrl: String? = null,
    val currentCardTrackingState: String? = null,
    val preferred: String? = null,
    val embossedName: String? = null,
    val cardTypeName: String? = null,
    val hasPin: Boolean? = null,
    val statusName: String? = null
) : Serializable {

    companion object {
        /** Whether card tracking is on, as the system parameters last said. */
        @JvmStatic
        var trackingEnabled = false
            private set

        fun setTrackingCreditCardEnabled(enabled: Boolean) {
            trackingEnabled = enabled
        }
    }
}
