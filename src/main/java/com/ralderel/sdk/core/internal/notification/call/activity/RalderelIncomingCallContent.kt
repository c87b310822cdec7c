/*
 * Composable that draws the incoming-call screen by handing the activity's UI configuration and
 * call data to the activity's showCallScreen method.
 */
package com.ralderel.sdk.core.internal.notification.call.activity

import androidx.compose.runtime.Composable

internal class RalderelIncomingCallContent(
    private val activity: RalderelIncomingCallActivity,
) {
    @Composable
    operator fun invoke() {
        // Both values are read each time this composable runs, so a recomposition picks up
        // whatever the activity holds then.
        val stub = activity.callUiConfiguration
        // lateinit property: reading it before initialization throws UninitializedPropertyAccessException
        val model = activity.incomingCallData
        activity.showCallScreen(
            callUiConfigurationStub = stub,
            data = model,
        )
    }
}
