/*
 * A callback that hands onTemporaryDisableBlur the inverse of the flag captured at construction;
 * built with false, every call sends true.
 */
package com.evnorix.rbcz.composable.feature.dashboard

internal class ToggleBlurAction(
    private val onTemporaryDisableBlur: (Boolean) -> Unit,
    private val temporaryDisableBlur: Boolean,
) : () -> Unit {
    override fun invoke() {
        onTemporaryDisableBlur(!temporaryDisableBlur)
    }
}
