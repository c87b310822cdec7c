/*
 * Returns null for any input; the Nothing? return type allows no other value.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
