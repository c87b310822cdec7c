/*
 * Adapts term deposits for a multi-item widget: each item is identified by its current account's
 * formatted number, labelled by its nickname, and shown with its available balance plus currency
 * suffix.
 */
package com.evnorix.rbcz.composable.feature.account.termdeposits

import android.content.Context
import com.evnorix.rbcz.composable.feature.widget.MultiWidgetData
import com.evnorix.rbcz.data.mch.model.TermDeposit
import com.evnorix.rbcz.util.FormattingUtils

data class TermDepositDealingMultiWidgetData(
    override val items: List<TermDeposit>
) : MultiWidgetData<TermDeposit> {
    override fun getIdentifier(context: Context, item: TermDeposit): String? {
        // The identifier comes from the linked current account, not from the deposit itself.
        return item.currentAccount.formattedAccountNumber
    }

    override fun getDisplayName(context: Context, item: TermDeposit): String {
        return item.nickName
    }

    override fun formatBalance(context: Context, item: TermDeposit): String {
        val am = item.availableBalance
        return FormattingUtils.formatWithSuffix(am.amount, am.currency.currencyCode)
    }

}
