package com.evnorix.rbcz.composable.feature.payment.base.data

/**
 * Open with mutable fields, so callers and subclasses change value, memo and flags in place.
 * value starts as the correlation id of the order being edited.
 */
open class PaymentEditingData(correlationId: String, var transactionId: String? = null, var isEditable: Boolean = false, var memo: String? = null, var selected: Boolean = false, var saved: Boolean = false) {
    var value: String = correlationId
}
