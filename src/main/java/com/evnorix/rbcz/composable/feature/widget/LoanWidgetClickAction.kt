/*
 * Runs the optional click callback when invoked, doing nothing if null.
 */
package com.evnorix.rbcz.composable.feature.widget

internal class LoanWidgetClickAction(private val onWidgetClick: (() -> Unit)?): () -> Unit {
    override fun invoke() {
        onWidgetClick?.invoke()
    }
}
