package com.evnorix.rbcz.composable.feature.branch

import cz.rb.app.smartphonebanking.R

/**
 * Click action for the "Deposit ATM" tooltip label.
 *
 */

internal class DepositAtmTooltipAction(
    private val onTooltipClick: (titleStringRes: Int, textStringRes: Int) -> Unit,
) : () -> Unit {

    /**
     * The title ID goes first and the text ID second, matching the callback's parameter order.
     */
    override fun invoke() =
        onTooltipClick(R.string.map_detail_tooltip_deposit_atm_title, R.string.map_detail_tooltip_deposit_atm_text)
}
