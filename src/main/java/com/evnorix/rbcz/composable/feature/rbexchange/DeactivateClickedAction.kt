/*
 * Function object that forwards each call to the wrapped deactivate callback.
 */
package com.evnorix.rbcz.composable.feature.rbexchange

internal class DeactivateClickedAction(
    private val onDeactivateClicked: () -> Unit
) : () -> Unit {
    override fun invoke() = onDeactivateClicked.invoke()
}
