/*
 * Ignores its argument and returns null for every item, null included.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

private object BatchSelectionNullMapper : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
