package com.evnorix.rbcz.composable.feature.widget

import android.content.Context
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.util.FormattingUtils

/**
 * Several saving accounts in one dashboard widget, each listed with its name, number and balance.
 */
data class SavingAccountMultiWidgetData(
    private val accounts: List<BankAccountWithCurrency>,
) : MultiWidgetData<BankAccountWithCurrency> {

    override val items: List<BankAccountWithCurrency>
        get() = accounts

    override fun getIdentifier(context: Context, item: BankAccountWithCurrency): String? =
        item.account.formattedAccountNumberWithBankCode

    // An account without a friendly name gets an empty display name rather than null.
    override fun getDisplayName(context: Context, item: BankAccountWithCurrency): String =
        item.account.friendlyName ?: ""

    override fun formatBalance(context: Context, item: BankAccountWithCurrency): String =
        item.actualBalance?.let { FormattingUtils.formatWithSuffix(it.amount, it.currencyCode) } ?: ""
}
