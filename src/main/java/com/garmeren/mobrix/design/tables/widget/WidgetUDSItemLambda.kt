package com.garmeren.mobrix.design.tables.widget

import kotlin.jvm.functions.Function1

class WidgetUDSItemLambda(private val items: List<Any?>) :
    Function1<Int, Any?> {
    /**
     * An index outside items still throws from the list lookup.
     */
    override operator fun invoke(
        index: Int
    ): Any? {
        // The item is looked up but not used; no value is returned.
        items[index]
        return null
    }
}
