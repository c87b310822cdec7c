/*
 * Holds the current offer's parameters as process-wide state. applyDeepLink fills the offer fields
 * from a deep link, and setVariantInfo adds the chosen variant's amounts and account blacklist,
 * which LopPaymentFormViewModel reads when validating recipients. The setters are private, so only
 * these two methods change the values.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.Abo
import com.evnorix.rbcz.data.mch.model.IDeepLink
import com.evnorix.rbcz.data.mch.model.response.LopVariant
import java.math.BigDecimal

object LopScreenData {
    var opportunityName: String? = null
        private set
    var offerCategory: String? = null
        private set
    var prodCode: String? = null
        private set
    var amountMinimum: BigDecimal? = null
        private set
    var amountMaximum: BigDecimal? = null
        private set
    var offerId: String? = null
        private set
    var linkId: Long? = null
        private set

    var variant: LopVariant? = null
        private set
    var interestAmount: BigDecimal? = null
        private set
    var feeAmount: BigDecimal? = null
        private set
    var blacklist: List<Abo>? = null
        private set

    /**
     * Clears the variant fields and the shared payment screen state first, so calling it after
     * setVariantInfo discards that info; setVariantInfo must come afterwards.
     */
    fun applyDeepLink(link: IDeepLink, linkId: Long?) {
        reset()
        amountMaximum = link.amountMaximum
        amountMinimum = link.amountMinimum
        prodCode = link.mProdCode
        offerCategory = link.offerCategory
        opportunityName = link.opportunityName
        offerId = link.offerId
        this.linkId = linkId
    }

    fun setVariantInfo(
        variant: LopVariant?,
        interestAmount: BigDecimal?,
        feeAmount: BigDecimal?,
        blacklist: List<Abo>?
    ) {
        this.variant = variant
        this.interestAmount = interestAmount
        this.feeAmount = feeAmount
        this.blacklist = blacklist
    }

    /**
     * Deep-link fields are not touched here because applyDeepLink overwrites every one of them
     * right after.
     */
    private fun reset() {
        variant = null
        interestAmount = null
        feeAmount = null
        blacklist = null
        PaymentScreenData.resetState()
    }

}
