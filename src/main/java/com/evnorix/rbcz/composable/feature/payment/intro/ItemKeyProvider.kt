/*
 * Maps an index to a key by applying key to that item; both lateinit fields must be set before
 * invoke.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

class ItemKeyProvider protected constructor() : (Int) -> Any {
    lateinit var key: (Any?) -> Any
    lateinit var items: List<Any?>

    override fun invoke(index: Int): Any = key(items[index])
}
