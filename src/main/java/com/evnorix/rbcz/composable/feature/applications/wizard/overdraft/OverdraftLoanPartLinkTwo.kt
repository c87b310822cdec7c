package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import cz.rb.app.smartphonebanking.R

/**
 * Click callback of the second link in the loan part; opens the same price list as
 * [OverdraftLoanPartLinkOne].
 */
internal class OverdraftLoanPartLinkTwo(
    private val onLinkClick: (Int) -> Unit
) : (() -> Unit) {
    /**
     * Uses the same resource id as OverdraftLoanPartLinkOne, so both links lead to one price list.
     */
    override fun invoke() {
        onLinkClick(R.string.applications_wizard_step04_micro_ktk_label_pricelist_url)
    }
}
