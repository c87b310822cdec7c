/*
 * Function object that forwards each call to the wrapped activate callback.
 */
package com.evnorix.rbcz.composable.feature.rbexchange

internal class ActivateClickedAction(
    private val onActivateClicked: () -> Unit
) : () -> Unit {
    override fun invoke() = onActivateClicked.invoke()
}
