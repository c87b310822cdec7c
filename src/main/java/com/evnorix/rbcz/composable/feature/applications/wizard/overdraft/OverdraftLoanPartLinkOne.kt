package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import cz.rb.app.smartphonebanking.R

/**
 * Click callback of the first price list link in the loan part of the overdraft summary.
 */
internal class OverdraftLoanPartLinkOne(
    private val onLinkClick: (Int) -> Unit
) : (() -> Unit) {
    /**
     * Passes a string resource id, not the URL text, so the receiver has to resolve it.
     */
    override fun invoke() {
        onLinkClick(R.string.applications_wizard_step04_micro_ktk_label_pricelist_url)
    }
}
