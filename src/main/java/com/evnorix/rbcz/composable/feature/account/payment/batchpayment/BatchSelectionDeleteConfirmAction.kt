/*
 * No-argument action that passes BATCH_DELETE to onCertificationNavigate, the same value the plain
 * delete action sends.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

private class BatchSelectionDeleteConfirmAction(
    private val onCertificationNavigate: (BatchCertificationAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCertificationNavigate(BatchCertificationAction.BATCH_DELETE)
    }
}
