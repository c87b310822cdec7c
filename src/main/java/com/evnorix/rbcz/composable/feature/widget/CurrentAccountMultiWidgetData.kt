/*
 * Supplies the MultiWidgetData contract for a list of accounts with currency, deriving each
 * entry's identifier, display name and balance text from that entry alone; the Context arguments
 * go unused here.
 */
package com.evnorix.rbcz.composable.feature.widget

import android.content.Context
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.util.FormattingUtils

data class CurrentAccountMultiWidgetData constructor(override val items: List<BankAccountWithCurrency>) : MultiWidgetData<BankAccountWithCurrency> {

    override fun getIdentifier(context: Context, currency: BankAccountWithCurrency): String? {
        return currency.account.formattedAccountNumberWithBankCode
    }

    override fun getDisplayName(context: Context, currency: BankAccountWithCurrency): String {
        // A missing friendly name becomes an empty string, so callers always get a non-null name.
        return currency.account.friendlyName ?: "".intern()
    }

    override fun formatBalance(context: Context, currency: BankAccountWithCurrency): String {
        // A null actual balance yields an empty string; otherwise its amount and currency code are
        // formatted together.
        return if (currency.actualBalance != null)
            FormattingUtils.formatWithSuffix(currency.actualBalance!!.amount, currency.actualBalance!!.currencyCode)
        else ""
    }
}
