/*
 * Callback that opens the app's settings screen and then clears the view model's dialog.
 */
package com.garmeren.mobrix.virtualassistant.ui

import android.content.Context

import com.garmeren.mobrix.virtualassistant.utils.openAppSettings

internal class OpenSettingsAndClearAction(
    private val context: Context,
    private val viewModel: VirtualAssistantViewModel,
) : () -> Unit {
    override fun invoke() {
        openAppSettings(context)
        viewModel.clearDialog()
    }
}
