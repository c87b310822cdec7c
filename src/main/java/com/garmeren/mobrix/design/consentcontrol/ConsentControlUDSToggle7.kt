package com.garmeren.mobrix.design.consentcontrol

/**
 * Each invoke sends the negation of the fixed checked value to onCheckedChange (false sends true),
 * and does nothing when onCheckedChange is null.
 */
internal class ConsentControlUDSToggle7(
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val checked: Boolean,
) : () -> Unit {

    override fun invoke() {
        onCheckedChange?.invoke(!checked)
    }
}
