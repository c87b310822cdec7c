/*
 * Maps an index to a key by calling key with the index and items[index]; both lateinit fields must
 * be assigned first.
 */
package com.garmeren.mobrix.design.tables.widget

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class WidgetUDSKeyLambda protected constructor() :
    Function1<Int, Any> {
    lateinit var items: List<Any?>
    lateinit var key: Function2<Int, Any?, Any>
    override operator fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
