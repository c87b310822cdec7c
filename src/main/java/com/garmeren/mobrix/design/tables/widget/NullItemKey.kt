/*
 * Supplies a shared function that ignores its argument and always returns null.
 */
package com.garmeren.mobrix.design.tables.widget

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(start: Any?): Nothing? = null
}
