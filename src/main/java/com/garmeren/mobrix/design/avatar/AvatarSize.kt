/*
 * Defines avatar size steps, each supplying the avatar's side length, icon size and text style as
 * composable lambdas that callers invoke during composition.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Lambdas rather than plain values let theme-backed dimensions be read from the current
 * composition when called, so callers must invoke them inside a composable.
 */
enum class AvatarSize(
    val size: @Composable () -> Dp,
    val iconSize: @Composable () -> Dp,
    val textStyle: @Composable () -> TextStyle,
) {
    /**
     * Text styles copy TextStyle.Default, and font size rises from 16.sp here to 38.sp in XLarge.
     */
    XSmall(
        size = { UnifiedDesignSystemTheme.spaces.xSmallAvatarSpace() },
        iconSize = { UnifiedDesignSystemTheme.spaces.xSmallAvatarIconSpace() },
        textStyle = { TextStyle.Default.copy(fontSize = 16.sp, lineHeight = 20.sp, letterSpacing = 0.8.sp) }
    ),
    Small(
        size = { UnifiedDesignSystemTheme.spaces.xl() },
        iconSize = { UnifiedDesignSystemTheme.spaces.smallAvatarIconSpace() },
        textStyle = { TextStyle.Default.copy(fontSize = 18.sp, lineHeight = 24.sp, letterSpacing = 0.18.sp) }
    ),
    MediumSmall(
        size = { UnifiedDesignSystemTheme.spaces.xxl() },
        iconSize = { UnifiedDesignSystemTheme.spaces.mediumSmallAvatarIconSpace() },
        textStyle = { TextStyle.Default.copy(fontSize = 22.sp, lineHeight = 28.sp, letterSpacing = -0.11.sp) }
    ),
    Large(
        size = { UnifiedDesignSystemTheme.spaces.largeAvatarSpace() },
        iconSize = { UnifiedDesignSystemTheme.spaces.largeAvatarIconSpace() },
        textStyle = { TextStyle.Default.copy(fontSize = 30.sp, lineHeight = 38.sp, letterSpacing = -0.38.sp) }
    ),
    /**
     * Unlike the other steps, XLarge uses fixed 102.dp and 57.dp instead of theme spaces, so theme
     * changes leave it unchanged.
     */
    XLarge(
        size = { 102.dp },
        iconSize = { 57.dp },
        textStyle = { TextStyle.Default.copy(fontSize = 38.sp, lineHeight = 46.sp, letterSpacing = -0.76.sp) }
    ),
}
