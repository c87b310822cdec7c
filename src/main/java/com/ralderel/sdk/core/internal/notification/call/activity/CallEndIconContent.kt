/*
 * Renders one icon inside a row, reading its accessibility label from the activity and its tint
 * from a separately passed color scheme.
 */
package com.ralderel.sdk.core.internal.notification.call.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.model.RalderelIncomingCallUiConfigurationStub
import com.ralderel.sdk.core.internal.utils.ColorUtil

// Call-end icon, tinted with the decline button color of the color scheme.
@Composable
internal fun RowScope.CallEndIconContent(
    colorScheme: RalderelIncomingCallUiConfigurationStub,
    activity: RalderelIncomingCallActivity
) {
    // Label and tint come from two different configuration objects, so changing one leaves the
    // other as it is; ColorUtil turns the stored decline color into the Color that tint needs.
    Icon(
        painter = painterResource(R.drawable.ic_call_end),
        contentDescription = activity.callUiConfiguration.statusText,
        tint = ColorUtil.toColor(colorScheme.declineButtonColor)
    )
}
