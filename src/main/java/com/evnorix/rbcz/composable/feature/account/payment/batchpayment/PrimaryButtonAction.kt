/*
 * Calls certifyBatch with BATCH_SIGN and the batch ID, and only then invokes the certification
 * navigation callback.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.evnorix.rbcz.data.mch.model.BatchPayment

class PrimaryButtonAction(
    private val batchPayment: BatchPayment,
    private val onCertificationNavigate: () -> Unit
) : () -> Unit {
    override fun invoke() {
        certifyBatch(BatchCertificationAction.BATCH_SIGN, batchPayment.batchId)
        onCertificationNavigate()
    }
}
