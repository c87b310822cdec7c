/*
 * Adapts a list and a per-item key function into an index-based key lookup.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

class ItemsKeyFunction(
    private val items: List<Any?>,
    private val key: (Any?) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside 0 until items.size makes get throw.
        return key(items.get(index))
    }
}
