/*
 * Defines the known envelope rule types, each tying its wire string to a title, icon and icon
 * description.
 */
package com.evnorix.rbcz.api.model.goals

import androidx.annotation.DrawableRes
import com.garmeren.mobrix.icons.base.UdsIcon
import cz.rb.app.smartphonebanking.R

enum class ActiveEnvelopeRuleType(
    @DrawableRes val value: String,
    val titleRes: Int,
    val iconRes: Int,
    val iconDescription: String
) {
    SIMPLE_FIX_AMOUNT(
        value = "simple_fix_amount",
        titleRes = R.string.account_savings_goals_pill_rules_fix,
        iconRes = UdsIcon.CardGet.asset, iconDescription = "CardGet"
    );

    companion object {
        fun getValueOrNull(value: String?): ActiveEnvelopeRuleType? {
            // Exact, case-sensitive match on value; null or any unlisted string yields null.
            return entries.firstOrNull { it.value == value }
        }
    }
}
