/*
 * Adapts a list of loans to MultiWidgetData, keying each item by contract number, labelling it by
 * nickname and formatting its actual balance with its currency suffix.
 */
package com.evnorix.rbcz.composable.feature.widget

import android.content.Context
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.FormattingUtils

data class LoanMultiWidgetData(private var loans: List<Loan>, val loanCategory: String): MultiWidgetData<Loan> {
    override val items: List<Loan>
        get() = loans

    override fun getIdentifier(context: Context, item: Loan): String = item.contractNumber

    /**
     * A null nickname falls back to an empty string.
     */
    override fun getDisplayName(context: Context, item: Loan): String = item.nicknameOrDefaultNickname ?: ""

    override fun formatBalance(context: Context, item: Loan): String {
        return FormattingUtils.formatWithSuffix(item.actualBalance, item.currencyId)
    }
}
