/*
 * Singleton holder for EPP flow data. setTransactionData writes the transaction, description and
 * timestamp together, and the values persist until they are overwritten.
 */
package com.evnorix.rbcz.composable.feature.card.epp

import com.evnorix.rbcz.data.mch.model.CreditCardTransaction
import com.evnorix.rbcz.data.mch.model.request.CreditCardInstallment

object EppScreenData {
    var transaction: CreditCardTransaction? = null
        private set
    private var description: String? = null
    var timestamp: Long? = null
        private set
    /**
     * Unlike the other fields, this one is publicly writable, and setTransactionData leaves it
     * untouched.
     */
    var installment: CreditCardInstallment? = null

    fun setTransactionData(transaction: CreditCardTransaction?, description: String?, timestamp: Long?) {
        this.transaction = transaction
        this.description = description
        this.timestamp = timestamp
    }
}
