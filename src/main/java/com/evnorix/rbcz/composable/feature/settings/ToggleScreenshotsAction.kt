/*
 * Sends the negation of the captured screenshotsEnabled to onScreenshotsChanged; repeated calls on
 * one instance send the same value.
 */
package com.evnorix.rbcz.composable.feature.settings

internal class ToggleScreenshotsAction(
    private val onScreenshotsChanged: (Boolean) -> Unit,
    private val screenshotsEnabled: Boolean
) : () -> Unit {

    override fun invoke() {
        onScreenshotsChanged(!screenshotsEnabled)
    }
}
