/*
 * Calls onBlurChanged with the negation of the captured blurEnabled, so true sends false.
 */
package com.evnorix.rbcz.composable.feature.settings

internal class ToggleBlurAction(
    private val onBlurChanged: (Boolean) -> Unit,
    private val blurEnabled: Boolean
) : () -> Unit {

    override fun invoke() {
        onBlurChanged(!blurEnabled)
    }
}
