/*
 * Holds the return-payment flow's arguments in one process-wide object that a single setData call
 * fills and the screens' view models read, as ReturnPaymentIntroViewModel reads transaction in its
 * init block.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment

import androidx.navigation.NavController
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Transaction

internal object ReturnPaymentScreenData {
    var currentRoute: String? = null
        private set
    var bankAccount: BankAccountWithCurrency? = null
        private set
    var transaction: Transaction? = null
        private set
    var reference: String? = null
        private set
    var note: String? = null
        private set
    var fromReturnFlow: Boolean = false
        private set

    fun setData(
        controller: NavController,
        bankAccount_: BankAccountWithCurrency?,
        transaction_: Transaction?,
        reference_: String?,
        note_: String?,
        fromReturnFlow_: Boolean
    ) {
        // Stores the route the controller is on when called, or null if it has no current
        // destination.
        currentRoute = controller.currentDestination?.route
        bankAccount = bankAccount_
        transaction = transaction_
        reference = reference_
        note = note_
        fromReturnFlow = fromReturnFlow_
    }

}
