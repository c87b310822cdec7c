/*
 * Turns a list index into a content type by running contentType on the item at that index.
 */
package com.evnorix.rbcz.composable.feature.rbclub

class ItemsFirstContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
