package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.Balance
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import java.math.BigDecimal

/**
 * An account for previews: the given id, name and number, with one CZK currency folder that holds
 * [balance] as its available balance.
 */
fun newBankAccount(
    id: Long = 0L,
    name: String = "",
    number: String = "",
    balance: BigDecimal = BigDecimal.ZERO,
): BankAccount {
    val currency = Account.CurrencyFolder.CURRENCY_CZK
    val folder = BankAccountCurrencyFolder(
        arrayOf(Balance(balance, currency, null, Balance.TYPE_AVAILABLE)),
        currency,
    )
    return BankAccount(
        id, currency, null, number, null, null, name, null, null, arrayOf(folder), null, null, null, null,
    )
}

/** [newBankAccount] with the given number, in its main currency. */
fun newBankAccountWithCurrencyDefaults(accountNumber: String = ""): BankAccountWithCurrency =
    BankAccountWithCurrency.createFromAccount(newBankAccount(number = accountNumber))
