/*
 * Maps an index to key(items[index]). Key and items must be assigned before any call.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import kotlin.jvm.internal.Lambda

class OffersContentItemsDefault2 protected constructor() : Lambda<Any>(0), (Int) -> Any {

    lateinit var key: (Any?) -> Any

    lateinit var items: List<Any?>

    override fun invoke(it: Int): Any {
        return key.invoke(items[it])
    }

}
