/*
 * Describes term deposits to a multi-item widget: the identifier is the current account's
 * formatted number, the label is the nickname, and the balance is the available amount with its
 * currency suffix.
 */
package com.evnorix.rbcz.composable.feature.account.termdeposits

import android.content.Context
import com.evnorix.rbcz.composable.feature.widget.MultiWidgetData
import com.evnorix.rbcz.data.mch.model.TermDeposit
import com.evnorix.rbcz.util.FormattingUtils

data class TermDepositMultiWidgetData(
    override val items: List<TermDeposit>
) : MultiWidgetData<TermDeposit> {
    override fun getIdentifier(context: Context, item: TermDeposit): String? {
        return item.currentAccount.formattedAccountNumber
    }

    override fun getDisplayName(context: Context, item: TermDeposit): String {
        return item.nickName
    }

    override fun formatBalance(context: Context, item: TermDeposit): String {
        val am = item.availableBalance
        // The currency code, not a symbol, is passed as the suffix.
        return FormattingUtils.formatWithSuffix(am.amount, am.currency.currencyCode)
    }

}
