/*
 * Calls onEsgChanged with the opposite of esgEnabled, the value captured at construction.
 */
package com.evnorix.rbcz.composable.feature.settings

internal class ToggleEsgAction(
    private val onEsgChanged: (Boolean) -> Unit,
    private val esgEnabled: Boolean
) : () -> Unit {

    override fun invoke() {
        onEsgChanged(!esgEnabled)
    }
}
