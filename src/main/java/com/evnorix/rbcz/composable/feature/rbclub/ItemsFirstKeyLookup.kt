/*
 * Turns an index into key(items[index]); both lateinit fields must be assigned before the first
 * invoke.
 */
package com.evnorix.rbcz.composable.feature.rbclub

class ItemsFirstKeyLookup protected constructor() : Function1<Int, Any> {
    lateinit var items: List<Any?>

    lateinit var key: Function1<Any?, Any>

    override fun invoke(index: Int): Any = key(items[index])
}
