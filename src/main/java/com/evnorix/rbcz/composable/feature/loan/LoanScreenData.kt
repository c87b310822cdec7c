/*
 * Keeps the loan screen's values in one shared singleton. Callers fill it through the setter
 * methods, and later readers such as DeferredPaymentNavigationAction read them from it.
 */
package com.evnorix.rbcz.composable.feature.loan

import com.evnorix.rbcz.api.model.DeferredPayment
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.Loan

object LoanScreenData {
    var accountNumber: String? = null
        private set
    var accountName: String? = null
        private set
    var insurance: InsuranceModel? = null
        private set
    var note: String? = null
        private set
    var loan: Loan? = null
        private set
    /**
     * Unlike the other fields, loanId has a public setter, so any caller can assign it directly.
     */
    var loanId: Long? = null
    var deferredPayment: DeferredPayment? = null
        private set

    fun updateDeferredPayment(deferredPayment: DeferredPayment) {
        this.deferredPayment = deferredPayment
    }

    fun setAccountInfo(accountNumber: String, accountName: String) {
        this.accountNumber = accountNumber
        this.accountName = accountName
    }

    /**
     * Omitting note resets any earlier note to null, because all three fields are overwritten
     * together.
     */
    fun setInsuranceAndLoan(
        insurance: InsuranceModel,
        loan: Loan,
        note: String? = null
    ) {
        this.insurance = insurance
        this.loan = loan
        this.note = note
    }
}
