package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

/**
 * Outcome of a finished batch certification, which picks the text of the result screen.
 */
enum class SuccessCertificationResult {
    OK,
    WAITING_FOR_SIGNATURES,
    DELETE
}
