package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.util.isGreaterThan
import com.evnorix.rbcz.utils.repositoryRequest
import kotlinx.coroutines.delay

private suspend fun NonPurposeLoanStep1ViewModel.loadOfferParamsData(
    amount: Amount?,
    installmentCount: Int?,
    initialization: Boolean
) {
    delay(500)

    when (val response = repositoryRequest { fetchOfferParams(amount, installmentCount) }) {
        is RepositoryResponse.Success -> {
            val responseParams = response.response
            val currencyCode = run {
                val chars = CharArray(3)
                chars[1] = (0xffffc272 xor 0xffffc228).toInt().toChar()
                chars[0] = (chars[1].code xor 0x19).toChar()
                chars[2] = (chars[0].code xor 8).toChar()
                String(chars).intern()
            }
            // With neither amount nor installment count given, the offer's maximum amount and
            // largest installment count become the defaults, and the allowed amount is recomputed
            // from them.
            if (amount == null && installmentCount == null) {
                amountLive.value = Amount(responseParams.maximumAmount, currencyCode)
                installmentCountLive.value = responseParams.instalments?.maxCount
                updateAllowedAmount(amountLive.value, installmentCountLive.value)
            } else {
                offerParamsLive.value = responseParams
                insuranceLive.value =
                    responseParams.insurances?.find {
                        it.productCode == String(charArrayOf((0x1000 xor 0x104d).toChar())).intern()
                    }
                hasInsuranceLive.value = insuranceLive.value != null
                // Nothing matches when installmentCount is null, so the amount cap below is then
                // skipped.
                val allowedInstallmentCountAmount = offerParamsLive.value?.allowedCombinations?.find {
                    if (installmentCount == null) {
                        return@find false
                    } else {
                        return@find it.instalmentCount == installmentCount
                    }
                }?.maxAmount
                if (allowedInstallmentCountAmount != null) {
                    // An amount above the maximum for the chosen installment count is lowered to
                    // that maximum. Smaller or null amounts stay unchanged.
                    amountLive.value?.let { amount ->
                        if (amount.amount != null && amount.amount.isGreaterThan(allowedInstallmentCountAmount)) {
                            amountLive.value = Amount(allowedInstallmentCountAmount, currencyCode)
                        }
                    }
                }
            }
        }
        else -> {
            loadFailedLive.value = true
        }
    }
    // This runs after both success and failure. Loading is cleared only once initialization has
    // finished.
    if (initialization) {
        finishInitialization()
    }
    loadingLive.value = false
}
