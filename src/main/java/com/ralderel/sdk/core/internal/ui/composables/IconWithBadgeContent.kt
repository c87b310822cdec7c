/*
 * Bundles badge settings into a composable function object that takes a Float, so the whole
 * configuration can be passed around as one lambda. Colors are stored as raw ULong values and
 * turned into Color on each invocation. The cancelable flag is mapped to a BadgeType before the
 * settings are forwarded to Badge.
 */
package com.ralderel.sdk.core.internal.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class IconWithBadgeContent(
    private val cancelableMode: Boolean,
    private val badgeSize: Float,
    private val badgeCount: Int,
    private val badgeForeground: ULong,
    private val badgeBackground: ULong,
    private val badgeCloseForeground: ULong,
    private val badgeCloseBackground: ULong,
    private val showChatIconWhenZeroCount: Boolean,
    private val onClickAction: () -> Unit,
) : @Composable (Float) -> Unit {
    @Composable
    override fun invoke(badgeAlpha: Float) {
        Badge(
            badgeSize = badgeSize,
            badgeCount = badgeCount,
            badgeForeground = Color(badgeForeground),
            badgeBackground = Color(badgeBackground),
            badgeCloseForeground = Color(badgeCloseForeground),
            badgeCloseBackground = Color(badgeCloseBackground),
            showChatIconWhenZeroCount = showChatIconWhenZeroCount,
            badgeType = if (cancelableMode) BadgeType.CLOSE else BadgeType.COUNT,
            onClick = onClickAction
        )
    }
}
