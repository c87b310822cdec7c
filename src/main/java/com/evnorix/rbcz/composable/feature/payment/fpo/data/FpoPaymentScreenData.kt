/*
 * Keeps this payment form's state in a Kotlin object, so one copy is shared process-wide. Both
 * selectAccount and reset call PaymentScreenData first, then return every field here to its
 * default.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo.data

import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

object FpoPaymentScreenData {

    var accountFormat: FpoAccountFormatType = FpoAccountFormatType.Iban
    /**
     * Null means no bank code format has been picked yet.
     */
    var bankCodeFormat: FpoBankCodeFormatType? = null

    var countryTarget: CountrySelectionTargetType? = null

    var selectedTab: Int = 0

    /** The form's scroll offset, kept while the country picker is open. */
    var scrollPosition: Int = 0
    var fieldsValid: Boolean = false
    var submitEnabled: Boolean = false

    enum class CountrySelectionTargetType {
        Recipient,
        Bank
    }

    fun selectAccount(account: BankAccountWithCurrency) {
        PaymentScreenData.selectAccount(account)

        // Reuses reset with total set to false, so PaymentScreenData.resetState also receives
        // false.
        reset(false)
    }

    fun reset(total: Boolean) {
        PaymentScreenData.resetState(total)

        accountFormat = FpoAccountFormatType.Iban
        bankCodeFormat = null

        countryTarget = null

        selectedTab = 0

        scrollPosition = 0
        fieldsValid = false
        submitEnabled = false
    }
}
