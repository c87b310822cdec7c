package com.garmeren.mobrix.design.consentcontrol

internal class ConsentControlUDSToggle8(
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val checked: Boolean,
) : () -> Boolean {

    // Flips the checked state and always reports the action as handled.
    override fun invoke(): Boolean {
        onCheckedChange?.invoke(!checked)
        // Reports handled even when the callback is null and no change happens.
        return true
    }
}
