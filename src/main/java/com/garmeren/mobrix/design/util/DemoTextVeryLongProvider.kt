/*
 * Supplies very long demo text as a string-returning function.
 */
package com.garmeren.mobrix.design.util

object DemoTextVeryLongProvider : () -> String {
    /**
     * Joins ten copies without separators and rebuilds them on every call.
     */
    override fun invoke() = DemoTextLong().repeat(10)
}
