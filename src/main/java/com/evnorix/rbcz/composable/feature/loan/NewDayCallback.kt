/*
 * Wraps a no-argument setter so each invocation runs it once.
 */
package com.evnorix.rbcz.composable.feature.loan

private class NewDayCallback(private val setNewDay: () -> Unit) : () -> Unit {
    override fun invoke() {
        setNewDay()
    }
}
