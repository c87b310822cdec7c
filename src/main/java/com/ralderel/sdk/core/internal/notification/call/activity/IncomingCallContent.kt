/*
 * Fills the screen with a Compose surface colored from the activity's call UI configuration and
 * draws the call screen inside it.
 */
package com.ralderel.sdk.core.internal.notification.call.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralderel.sdk.core.internal.utils.ColorUtil

internal class IncomingCallContent(
    private val activity: RalderelIncomingCallActivity
) {

    @Composable
    operator fun invoke() {
        // Each composition of invoke asks the activity again, so the background uses whatever
        // configuration it returns at that moment.
        val callUiConfiguration = activity.getCallUiConfiguration()
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = ColorUtil.toComposeColor(callUiConfiguration.getBackgroundColor())
        ) {
            CallScreen(activity = activity)
        }
    }
}
