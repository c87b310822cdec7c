/*
 * Defines the avatar color styles as an enum whose entries hold composable lambdas that read from
 * UnifiedDesignSystemTheme.colors, so each color is looked up only when the lambda is invoked
 * inside composition rather than fixed when the enum is created. Callers use the three resolve
 * functions to turn a style plus an enabled flag into final background, content and overlay
 * colors. When disabled, those functions ignore the style's own lambdas, so every style gets the
 * same disabled look.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * borderColor defaults to transparent; only OutLined and Logo supply their own border.
 */
enum class AvatarStyle(
    val backgroundColor: @Composable () -> Color,
    val contentColor: @Composable () -> Color,
    val borderColor: @Composable () -> Color = { Color.Transparent }
) {
    // Invoking any of these lambdas needs a composable context, because they read theme colors.
    AccentSolid(
        backgroundColor = { UnifiedDesignSystemTheme.colors.accent },
        contentColor = { UnifiedDesignSystemTheme.colors.onAccent }
    ),
    DefaultSolid(
        backgroundColor = { UnifiedDesignSystemTheme.colors.defaultSolid },
        contentColor = { UnifiedDesignSystemTheme.colors.onDefault }
    ),
    DefaultSurface(
        backgroundColor = { UnifiedDesignSystemTheme.colors.defaultSurface },
        contentColor = { UnifiedDesignSystemTheme.colors.onDefault }
    ),
    SuccessSolid(
        backgroundColor = { UnifiedDesignSystemTheme.colors.success },
        contentColor = { UnifiedDesignSystemTheme.colors.onSuccess }
    ),
    SuccessSurface(
        backgroundColor = { UnifiedDesignSystemTheme.colors.successSurface },
        contentColor = { UnifiedDesignSystemTheme.colors.success }
    ),
    InfoSolid(
        backgroundColor = { UnifiedDesignSystemTheme.colors.info },
        contentColor = { UnifiedDesignSystemTheme.colors.onInfo }
    ),
    InfoSurface(
        backgroundColor = { UnifiedDesignSystemTheme.colors.infoSurface },
        contentColor = { UnifiedDesignSystemTheme.colors.info }
    ),
    WarningSolid(
        backgroundColor = { UnifiedDesignSystemTheme.colors.warning },
        contentColor = { UnifiedDesignSystemTheme.colors.onWarning }
    ),
    WarningSurface(
        backgroundColor = { UnifiedDesignSystemTheme.colors.warningSurface },
        contentColor = { UnifiedDesignSystemTheme.colors.warning }
    ),
    DangerSolid(
        backgroundColor = { UnifiedDesignSystemTheme.colors.danger },
        contentColor = { UnifiedDesignSystemTheme.colors.onDanger }
    ),
    DangerSurface(
        backgroundColor = { UnifiedDesignSystemTheme.colors.dangerSurface },
        contentColor = { UnifiedDesignSystemTheme.colors.onDangerSurface }
    ),
    SurfaceElevation(
        backgroundColor = { UnifiedDesignSystemTheme.colors.surfaceElevation },
        contentColor = { UnifiedDesignSystemTheme.colors.onDefault }
    ),
    OutLined(
        backgroundColor = { UnifiedDesignSystemTheme.colors.surface },
        contentColor = { UnifiedDesignSystemTheme.colors.onSurface },
        borderColor = { UnifiedDesignSystemTheme.colors.border }
    ),
    Logo(
        backgroundColor = { UnifiedDesignSystemTheme.colors.surface },
        contentColor = { UnifiedDesignSystemTheme.colors.defaultSurface },
        borderColor = { UnifiedDesignSystemTheme.colors.surface }
    );

    // When enabled the result starts from the style's background; when disabled it starts from the
    // disabled overlay composited over the surface, whatever the style.
    @Composable
    fun resolveBackgroundColor(enabled: Boolean, overlayColor: Color?): Color {
        // Disabled avatars show the disabled overlay composited over the plain surface.
        val standardBackgroundColor = if (enabled) backgroundColor()
        else UnifiedDesignSystemTheme.colors.disabledOverlay.compositeOver(UnifiedDesignSystemTheme.colors.surface)
        // compositeOver draws the standard color on top of overlayColor, so the overlay only shows
        // through where the standard color is translucent; a null overlay returns the standard
        // color unchanged.
        return overlayColor?.let { standardBackgroundColor.compositeOver(it) } ?: standardBackgroundColor
    }

    // A disabled avatar always uses onSurface for its content, dropping the style's contentColor.
    @Composable
    fun resolveContentColor(enabled: Boolean) = if (enabled) contentColor() else UnifiedDesignSystemTheme.colors.onSurface

    // Returns null when enabled, so passing this into resolveBackgroundColor skips the compositing
    // step.
    @Composable
    fun resolveOverlayColor(enabled: Boolean) = if (enabled) null else UnifiedDesignSystemTheme.colors.disabledOverlay
}
