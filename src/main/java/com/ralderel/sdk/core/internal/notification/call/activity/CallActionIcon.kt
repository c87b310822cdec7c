/*
 * Draws the call-start icon inside a Compose row, tinted with the configured text color.
 */
package com.ralderel.sdk.core.internal.notification.call.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.model.RalderelIncomingCallUiConfigurationStub
import com.ralderel.sdk.core.internal.utils.ColorUtil

internal class CallActionIcon(
    private val colorScheme: RalderelIncomingCallUiConfigurationStub,
    private val activity: RalderelIncomingCallActivity,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The caller name from the activity's call UI configuration becomes the icon's
        // accessibility description, and the text color is converted with ColorUtil.toColorLong
        // before it is used as the tint.
        Icon(
            painter = painterResource(id = R.drawable.ic_call_start),
            contentDescription = activity.getCallUiConfiguration().callerName,
            tint = ColorUtil.toColorLong(colorScheme.textColor)
        )
    }

}
