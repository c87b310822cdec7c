/*
 * Chooses how to delete a batch from its status. Every status other than 32, including null, goes
 * straight to onBatchDelete with the batch ID. Status 32 calls certifyBatch with BATCH_DELETE and
 * then navigates to certification.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.evnorix.rbcz.data.mch.model.BatchPayment

class SecondaryButtonAction(
    private val batchPayment: BatchPayment,
    private val onCertificationNavigate: () -> Unit,
    private val onBatchDelete: (Long) -> Unit
) : () -> Unit {
    override fun invoke() {
        val batchStatusId = batchPayment.batchStatusId
        // A batch in status 32 is deleted through the certification flow
        if (batchStatusId == null || batchStatusId != 32L) {
            onBatchDelete(batchPayment.batchId)
        } else {
            certifyBatch(BatchCertificationAction.BATCH_DELETE, batchPayment.batchId)
            onCertificationNavigate()
        }
    }
}
