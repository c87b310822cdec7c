/*
 * Turns a picked bank account into a call that stores only its id through the given setter.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import com.evnorix.rbcz.data.mch.model.BankAccount

internal class AccountSelectedListener(
    private val setSelectedAccountId: (Long) -> Unit
) :
    (BankAccount) -> Unit {

    override operator fun invoke(account: BankAccount) {
        onAccountSelected(account)
    }

    private fun onAccountSelected(account: BankAccount) {
        // The account must have a non-null id, or this line throws a NullPointerException.
        setSelectedAccountId(account.id!!)
    }
}
