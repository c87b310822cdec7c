/*
 * A shared no-op callback, reachable only through the single instance in the companion.
 */
package com.garmeren.mobrix.design.tables.widgetheader

internal class WidgetHeaderUDSExampleLambda private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = WidgetHeaderUDSExampleLambda()
    }
}
