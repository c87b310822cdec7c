/*
 * Supplies the per-item text that a multi-item widget shows for building-savings items: an
 * identifier, a display name, a balance line and a visibility flag. Proposals get a fixed label in
 * place of an amount.
 */
package com.evnorix.rbcz.composable.feature.widget

import android.content.Context
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse.BuildingSavingResponseItem
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

data class RstsMultiWidgetData(
    override val items: List<BuildingSavingResponseItem>,
) : MultiWidgetData<BuildingSavingResponseItem> {
    override fun getIdentifier(context: Context, item: BuildingSavingResponseItem): String {
        return item.participant.name
    }

    override fun getDisplayName(context: Context, item: BuildingSavingResponseItem): String {
        // Falls back to nickname only when nicknameOrDefaultNickname is null.
        return item.nicknameOrDefaultNickname ?: item.nickname
    }

    override fun formatBalance(context: Context, item: BuildingSavingResponseItem): String {
        // A null isProposal counts as not a proposal, so the absolute balance is formatted with
        // its currency suffix.
        return if(item.isProposal == true) {
            context.getString(R.string.widget_rsts_pill_contract_state_proposal)
        } else {
            FormattingUtils.formatWithSuffix(
                item.actualBalanceAbsoluteAmount,
                item.actualBalance.currencyId,
            )
        }
    }

    override fun isVisible(item: BuildingSavingResponseItem): Boolean {
        return item.isProposal == true
    }
}
