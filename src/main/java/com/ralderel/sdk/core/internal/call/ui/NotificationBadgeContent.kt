/*
 * Holds the inputs for a notification count badge and, when invoked inside an animated visibility
 * scope, draws it as a bordered COUNT-type Badge. The diameter is converted to dp through
 * UiUtil.toDp with the given context.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub
import com.ralderel.sdk.core.internal.ui.composables.Badge
import com.ralderel.sdk.core.internal.ui.composables.BadgeType
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ColorUtil

internal class NotificationBadgeContent(
    private val modifier: Modifier,
    private val diameter: Int,
    private val context: Context,
    private val notificationCountChange: Int,
    private val pipIndicatorConfigurationStub: MobileIndicatorConfigurationStub
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        // The background uses the configured icon color and the text its text color, both
        // converted by ColorUtil.toColorLong, while the number shown is notificationCountChange
        // exactly as passed in.
        Badge(
            modifier = modifier,
            size = Dp(UiUtil.toDp(diameter, context)),
            numOfNotifications = notificationCountChange,
            backgroundColor = ColorUtil.toColorLong(pipIndicatorConfigurationStub.iconColor),
            textColor = ColorUtil.toColorLong(pipIndicatorConfigurationStub.textColor),
            hasBorder = true,
            type = BadgeType.COUNT,
        )
    }
}
