/*
 * A content-type function that returns null for every item.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

object EmptyContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
