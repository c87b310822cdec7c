/*
 * Each invoke sends the negation of the fixed checked value to onCheckedChange (true sends false),
 * and does nothing when onCheckedChange is null.
 */
package com.garmeren.mobrix.design.consentcontrol

internal class ConsentControlUDSToggle2(
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val checked: Boolean,
) : () -> Unit {

    override fun invoke() {
        onCheckedChange?.invoke(!checked)
    }
}
