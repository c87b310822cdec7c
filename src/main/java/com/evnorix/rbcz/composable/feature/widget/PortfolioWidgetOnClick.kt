/*
 * Runs the optional callback on each click; a null callback does nothing.
 */
package com.evnorix.rbcz.composable.feature.widget

internal class PortfolioWidgetOnClick(private val onWidgetClick: (() -> Unit)?):() -> Unit {
    override fun invoke() { onWidgetClick?.invoke() }
}
