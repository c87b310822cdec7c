/*
 * A function object that always opens the FAQ at the HowMuch section.
 */
package com.evnorix.rbcz.composable.feature.account

class SavingsInterestFaqAction(
    private val onFaqSectionClick: (InterestFaqSection) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFaqSectionClick(InterestFaqSection.HowMuch)
    }
}
