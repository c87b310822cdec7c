/*
 * Fetches loan offer parameters after a 500 ms pause and applies them to the view model's state.
 * With neither an amount nor an installment count, it sets the amount to the offer maximum and the
 * payment count to the highest installment count, then passes that amount to setAmount. Otherwise
 * it stores the parameters, picks a matching insurance and caps the current amount at the maximum
 * allowed for the chosen installment count. A non-success response shows a dialog instead.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.util.isGreaterThan
import com.evnorix.rbcz.utils.repositoryRequest
import kotlinx.coroutines.delay

internal suspend fun NonPurposeLoanStep1ViewModel.loadOfferParamsData(
    amount: Amount?,
    installmentCount: Int?,
    initialization: Boolean
) {
    delay(500)

    when (val response = repositoryRequest { loadOfferParamsResponse(amount, installmentCount) }) {
        is RepositoryResponse.Success -> {
            val responseParams = response.response
            // Currency code built character by character at runtime and used for every Amount
            // created below.
            val currencyCode = run {
                val chars = CharArray(3)
                chars[1] = (0xffffc272 xor 0xffffc228).toInt().toChar()
                chars[0] = (chars[1].code xor 0x19).toChar()
                chars[2] = (chars[0].code xor 8).toChar()
                String(chars).intern()
            }
            if (amount == null && installmentCount == null) {
                this@loadOfferParamsData.amount.value = Amount(responseParams.maximumAmount, currencyCode)
                paymentCount.value = responseParams.instalments?.maxCount
                this@loadOfferParamsData.amount.value?.let { setAmount(it) }
            } else {
                loanOfferParams.value = responseParams
                applicationInsurance.value =
                    responseParams.insurances?.find {
                        it.productCode == String(charArrayOf((0x1000 xor 0x104d).toChar())).intern()
                    }
                // The checkbox follows the lookup, so no matching insurance leaves it unchecked.
                insuranceChecked.value = applicationInsurance.value != null
                // A null installmentCount never matches, so no cap applies; e.g. combination 24
                // with maxAmount 300000 turns a current 350000 into 300000 and leaves 250000
                // unchanged.
                val allowedInstallmentCountAmount = loanOfferParams.value?.allowedCombinations?.find {
                    if (installmentCount == null) {
                        return@find false
                    } else {
                        return@find it.instalmentCount == installmentCount
                    }
                }?.maxAmount
                if (allowedInstallmentCountAmount != null) {
                    this@loadOfferParamsData.amount.value?.let { amount ->
                        if (amount.amount != null && amount.amount.isGreaterThan(allowedInstallmentCountAmount)) {
                            this@loadOfferParamsData.amount.value = Amount(allowedInstallmentCountAmount, currencyCode)
                        }
                    }
                }
            }
        }
        else -> {
            dialogVisibleLive.value = true
        }
    }
    // Reached after success and failure alike, so initialization finishes and loading clears
    // either way.
    if (initialization) {
        finishInitialization()
    }
    offerParamsLoading.value = false
}
