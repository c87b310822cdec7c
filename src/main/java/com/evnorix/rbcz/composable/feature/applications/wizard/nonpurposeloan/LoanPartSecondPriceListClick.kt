/*
 * Sends the same price list URL resource id as the first loan part, so both parts pass identical
 * ids to the link callback.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import cz.rb.app.smartphonebanking.R

private class LoanPartSecondPriceListClick(
    private val onLinkClick: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onLinkClick(R.string.applications_wizard_step04_micro_ktk_label_pricelist_url)
    }
}
