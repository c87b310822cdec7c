/*
 * A process-wide singleton that keeps the current alert, a pending-change flag and a create-alert
 * request with its account, so that separate screens can share them. The values stay until they
 * are overwritten.
 */
package com.evnorix.rbcz.composable.feature.informme

import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.request.CreateAlertRequestBody

object InformMeScreenData {

    val instance: InformMeScreenData
        get() = this

    var alert: Alert? = null
    var createAlertRequest: CreateAlertRequestBody? = null
        private set
    var bankAccountWithCurrency: BankAccountWithCurrency? = null
        private set
    var pendingChange: Boolean = false

    /**
     * The request and account can only be set from outside through this method, so they are always
     * replaced together.
     */
    fun setRequestAndAccount(createAlertRequest: CreateAlertRequestBody, bankAccountWithCurrency: BankAccountWithCurrency) {
        this.createAlertRequest = createAlertRequest
        this.bankAccountWithCurrency = bankAccountWithCurrency
    }
}
