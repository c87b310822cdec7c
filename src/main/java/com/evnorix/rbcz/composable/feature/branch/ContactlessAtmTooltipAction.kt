/*
 * Adapts a two-argument tooltip callback into a no-argument action with fixed contactless-ATM
 * string resources.
 */
package com.evnorix.rbcz.composable.feature.branch

import cz.rb.app.smartphonebanking.R

/**
 * Click action for the "Contactless ATM" tooltip label.
 *
 */

internal class ContactlessAtmTooltipAction(
    private val onTooltipClick: (titleStringRes: Int, textStringRes: Int) -> Unit,
) : () -> Unit {

    /**
     * The title resource comes first, matching the callback's parameter order.
     */
    override fun invoke() =
        onTooltipClick(
            R.string.map_detail_tooltip_contactless_atm_title,
            R.string.map_detail_tooltip_contactless_atm_text
        )
}
