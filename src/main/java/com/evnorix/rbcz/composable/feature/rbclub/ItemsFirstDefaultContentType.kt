/*
 * Content-type function that returns null for any item it is given; the companion exposes one
 * shared instance.
 */
package com.evnorix.rbcz.composable.feature.rbclub

class ItemsFirstDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null

    companion object {
        @JvmField
        val instance: ItemsFirstDefaultContentType = ItemsFirstDefaultContentType()
    }
}
