/*
 * Reports the negation of the flag captured at construction through the callback, so a captured
 * true sends false.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

internal class InsuranceToggle(
    private val onInsuranceChange: (Boolean) -> Unit,
    private val paymentInsuranceInterested: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        onInsuranceChange(!paymentInsuranceInterested)
    }
}
