/*
 * Gives payment cancel responses their own type over TransactionIdResponse.
 */
package com.evnorix.rbcz.data.mch.model.response

class PaymentFpoCancelResponse: TransactionIdResponse() {
}
