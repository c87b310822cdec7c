/*
 * Holds the mobility flow's selections and generated application in one process-wide singleton
 * that several screens share. MobilityPdfViewModel reads application from it, and reset() returns
 * every field to its starting value.
 */
package com.evnorix.rbcz.composable.feature.mobility

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.MobilityApplicationResponse
import java.util.Date

internal object MobilityScreenData {

    var selectedAccountNumber: String? = null
    var selectedIban: String? = null
    var selectedBranch: String? = null
    var selectedPurpose: String? = null
    var selectedReference: String? = null
    var selectedAccount: BankAccountWithCurrency? = null
    var selectedDate: Date? = null
    var currencyCode: String? = null
    /**
     * Unlike the other fields, ready starts as true and reset() restores it to true rather than
     * null.
     */
    var ready = true
    var application: MobilityApplicationResponse? = null

    fun reset() {
        selectedAccountNumber = null
        selectedBranch = null
        selectedIban = null
        selectedPurpose = null
        selectedAccount = null
        selectedDate = null
        currencyCode = null
        selectedReference = null
        application = null
        ready = true
    }
}
