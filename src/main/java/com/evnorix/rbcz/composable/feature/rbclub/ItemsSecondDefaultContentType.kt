/*
 * Content-type function that returns null whatever item it receives; the companion holds one
 * shared instance for reuse.
 */
package com.evnorix.rbcz.composable.feature.rbclub

class ItemsSecondDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null

    companion object {
        @JvmField
        val instance: ItemsSecondDefaultContentType = ItemsSecondDefaultContentType()
    }
}
