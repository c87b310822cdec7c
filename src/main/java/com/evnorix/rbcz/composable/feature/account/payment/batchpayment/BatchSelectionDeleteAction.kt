/*
 * No-argument action that passes BATCH_DELETE to the onCertificationNavigate callback it was built
 * with.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

private class BatchSelectionDeleteAction(
    private val onCertificationNavigate: (BatchCertificationAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCertificationNavigate(BatchCertificationAction.BATCH_DELETE)
    }
}
