/*
 * Item function that ignores its argument and always returns null.
 */
package com.evnorix.rbcz.composable.common.screen

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
