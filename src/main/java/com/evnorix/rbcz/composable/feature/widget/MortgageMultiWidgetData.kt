/*
 * Presents a list of loans as multi-item widget data, keyed by contract number and showing each
 * loan's actual balance with its currency.
 */
package com.evnorix.rbcz.composable.feature.widget

import android.content.Context
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.FormattingUtils

/**
 * Implementation for multiple mortgages
 */
data class MortgageMultiWidgetData(
    override val items: List<Loan>
) : MultiWidgetData<Loan> {

    override fun getIdentifier(context: Context, loan: Loan): String {
        return loan.contractNumber
    }

    override fun getDisplayName(context: Context, loan: Loan): String {
        // A null nickname becomes an empty string, so the display name is never null.
        return loan.getNicknameOrDefaultNickname() ?: ""
    }

    override fun formatBalance(context: Context, loan: Loan): String {
        return FormattingUtils.formatWithSuffix(loan.actualBalance, loan.currencyId)
    }
}
