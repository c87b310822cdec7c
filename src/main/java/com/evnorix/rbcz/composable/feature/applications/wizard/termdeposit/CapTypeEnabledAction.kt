/*
 * A no-argument action that always passes true to onCapTypeChanged.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

internal class CapTypeEnabledAction(
    private val onCapTypeChanged: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCapTypeChanged(true)
    }
}
