/*
 * Groups the account choices, the current selection and an optional reference text with the
 * callbacks that report changes to them.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

/**
 * Accounts and selection default to null, while the reference and both callbacks have no default.
 */
internal data class AccountParams(
    val bankAccounts: List<BankAccount>? = null,
    val selectedAccount: BankAccountWithCurrency? = null,
    val onAccountSelected: (BankAccount) -> Unit,
    val reference: String?,
    val onReferenceChanged: (String) -> Unit,
)
