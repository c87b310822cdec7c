/*
 * Supplies a shared click handler that does nothing when invoked.
 */
package com.garmeren.mobrix.design.tables.widget

internal object CardWidgetUdsExampleClick : () -> Unit {
        override fun invoke() {}
    }
