package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.request.Amount
import java.io.Serializable

/**
 * Server model; the insurances an account can be given, each a variant of an insurance type with
 * its price and the consent it needs. The fields are the ones the app reads.
 */
data class AccountInsurancesResponse(
    val availableInsurances: List<AvailableInsurance> = emptyList(),
) : Serializable {

    data class AvailableInsurance(
        val typeId: Int,
        val variantId: Int,
        val price: Amount,
        val consentCode: String? = null,
    ) : Serializable
}
