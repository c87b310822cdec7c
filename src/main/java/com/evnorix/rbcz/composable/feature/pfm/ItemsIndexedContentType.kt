/*
 * Gives every index a null content type after reading that list element.
 */
package com.evnorix.rbcz.composable.feature.pfm

class ItemsIndexedContentType(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
