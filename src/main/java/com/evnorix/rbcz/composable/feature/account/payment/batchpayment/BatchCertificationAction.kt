package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

/** What a batch certification confirms: signing, deleting or approving the batches. */
enum class BatchCertificationAction {
    BATCH_SIGN,
    BATCH_DELETE,
    BATCH_APPROVE,
}
