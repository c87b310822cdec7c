package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Loan

fun Loan.updateLoanProductAttributes(data: Map<String, CatalogStringTypeTexts>) {
    // If several entries match productType, the first in map iteration order wins.
    val pvaban = data.values.firstOrNull {
        it.additionalAttributes?.prodtypebiscode == productType
    }
    // No match leaves the three flags unchanged. A match with null attributes resets them to
    // false.
    pvaban?.let {
        isInstallmentDateChange = it.additionalAttributes?.isInstallmentdatechange ?: false
        isBalanceStatement = it.additionalAttributes?.isBalanceStatement ?: false
        isRepaymentTable = it.additionalAttributes?.isRepaymentTable ?: false
    }
}
