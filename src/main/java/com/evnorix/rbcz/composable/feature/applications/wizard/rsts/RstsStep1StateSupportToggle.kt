/*
 * Toggle callback: each call reports the negation of the flag captured at construction, so
 * repeated calls send the same value.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

internal class RstsStep1StateSupportToggle(
    private val onStateSupportChange: (Boolean) -> Unit,
    private val stateSupport: Boolean,
) : () -> Unit {
    override fun invoke() {
        onStateSupportChange(!stateSupport)
    }
}
