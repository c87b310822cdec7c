/*
 * Click handler for one insurance item that forwards the item to onInsuranceClick only while that
 * item is unconfirmed.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel

class InsuranceClickAction(
    private val confirmed: Boolean,
    private val onInsuranceClick: (DebitCardInsuranceModel) -> Unit,
    private val item: DebitCardInsuranceModel
) : (() -> Unit) {
    override fun invoke() {
        // The confirmed flag is fixed at construction.
        if (!confirmed) {
            onInsuranceClick(item)
        }
    }

}
