package com.evnorix.rbcz.composable.feature.payment.base.data

/**
 * Open with mutable fields, so callers and subclasses change value, memo and flags in place.
 */
open class PaymentEditingData(var value: String, var memo: String? = null, var selected: Boolean = false, var saved: Boolean = false)
