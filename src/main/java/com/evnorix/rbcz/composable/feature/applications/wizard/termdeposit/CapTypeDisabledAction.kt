/*
 * A no-argument action that always calls onCapTypeChanged with false.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

internal class CapTypeDisabledAction(
    private val onCapTypeChanged: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCapTypeChanged(false)
    }
}
