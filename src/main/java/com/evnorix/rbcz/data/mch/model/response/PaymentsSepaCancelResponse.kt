/*
 * Cancellation response that adds nothing beyond what TransactionIdResponse already provides.
 */
package com.evnorix.rbcz.data.mch.model.response

class PaymentsSepaCancelResponse : TransactionIdResponse()
