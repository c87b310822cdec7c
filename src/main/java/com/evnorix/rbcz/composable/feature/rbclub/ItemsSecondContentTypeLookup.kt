/*
 * Turns a list index into a content type by passing the item at that index to contentType.
 */
package com.evnorix.rbcz.composable.feature.rbclub

class ItemsSecondContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
