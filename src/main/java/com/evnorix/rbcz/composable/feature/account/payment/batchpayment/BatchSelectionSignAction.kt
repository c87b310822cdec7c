/*
 * No-argument action that passes BATCH_SIGN to the onCertificationNavigate callback it holds.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

private class BatchSelectionSignAction(
    private val onCertificationNavigate: (BatchCertificationAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCertificationNavigate(BatchCertificationAction.BATCH_SIGN)
    }
}
