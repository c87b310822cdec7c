package com.evnorix.rbcz.data.mch.model

import com.google.gson.Gson
import java.math.BigDecimal

/**
 * The answers of the debit card wizard as saved with the wizard: account and holder, card type, limits, insurances and delivery.
 */
data class DebitCardWizardData(
    val selectedAccount: Long? = null,
    val selectedExistingHolder: String? = null,
    val loggedUserIsAccountOwner: Boolean? = null,
    val loggedUserIsHolder: Boolean? = null,
    val holderIsAccountOwner: Boolean? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val titlesBefore: String? = null,
    val titlesAfter: String? = null,
    val cardTypeCode: String? = null,
    val cardTypeName: String? = null,
    val atmLimit: BigDecimal? = null,
    val posLimit: BigDecimal? = null,
    val eCommerce: Boolean? = null,
    val travelInsurance: String? = null,
    val guardInsurance: String? = null,
    val expressDelivery: Boolean? = null,
    val deliveryType: String? = null,
    val pinDeliveryType: String? = null,
    val branchCode: String? = null,
    val addressId: String? = null,
) : NewWizardDetailData() {

    companion object {
        /**
         * Reads the wizard's saved JSON; a missing key leaves its property at the default.
         */
        fun fromJson(s: String): DebitCardWizardData = Gson().fromJson(s, DebitCardWizardData::class.java)
    }
}
