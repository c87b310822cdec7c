/*
 * Sets a loan's three feature flags from the first catalog entry that matches its product type.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Loan

fun Loan.updateLoanProductAttributes(data: Map<String, CatalogStringTypeTexts>) {
    val pvaban = data.values.firstOrNull {
        it.additionalAttributes?.prodtypebiscode == productType
    }
    // With no match the flags keep their values; within a match, missing attributes become false.
    pvaban?.let {
        installmentDateChange = it.additionalAttributes?.isInstallmentdatechange ?: false
        balanceStatement = it.additionalAttributes?.isBalanceStatement ?: false
        repaymentTable = it.additionalAttributes?.isRepaymentTable ?: false
    }
}
