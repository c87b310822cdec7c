/*
 * Sends the price list URL string resource id, not its text, to the link callback for the first
 * loan part.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import cz.rb.app.smartphonebanking.R

private class LoanPartFirstPriceListClick(
    private val onLinkClick: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onLinkClick(R.string.applications_wizard_step04_micro_ktk_label_pricelist_url)
    }
}
