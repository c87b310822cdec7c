package com.garmeren.mobrix.design.consentcontrol

internal class ConsentControlUDSToggle3(
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val checked: Boolean,
) : () -> Boolean {

    // Flips the checked state and always reports the action as handled.
    override fun invoke(): Boolean {
        onCheckedChange?.invoke(!checked)
        // True is returned even when the callback is null and nothing flips.
        return true
    }
}
