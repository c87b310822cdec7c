package com.garmeren.mobrix.design.informational.alert.base

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.informational.alert.style.AlertUDSStyle
import com.garmeren.mobrix.design.informational.alert.style.DefaultAlertUDSStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The alert styles: a leading icon and a container colour for each kind of message, the close
 * icon as trailing action.
 */
object AlertUDSDefaults {

    @Composable
    fun infoStyle(@DrawableRes iconRes: Int = R.drawable.ui_ic_info_filled): AlertUDSStyle =
        style(iconRes, UnifiedDesignSystemTheme.colors.infoContainer, UnifiedDesignSystemTheme.colors.infoContent)

    @Composable
    fun successStyle(@DrawableRes iconRes: Int = R.drawable.ui_ic_checkmark_ring_filled): AlertUDSStyle =
        style(iconRes, UnifiedDesignSystemTheme.colors.successContainer, UnifiedDesignSystemTheme.colors.successContent)

    @Composable
    fun warningStyle(@DrawableRes iconRes: Int = R.drawable.ui_ic_warning_filled): AlertUDSStyle =
        style(iconRes, UnifiedDesignSystemTheme.colors.warning, UnifiedDesignSystemTheme.colors.warningContainer)

    /** The warning on its translucent container, for alerts laid over page content. */
    @Composable
    fun warningTransparentStyle(@DrawableRes iconRes: Int = R.drawable.ui_ic_warning_filled): AlertUDSStyle =
        style(iconRes, UnifiedDesignSystemTheme.colors.warningContainer, UnifiedDesignSystemTheme.colors.warningContent)

    @Composable
    fun errorStyle(@DrawableRes iconRes: Int = R.drawable.ui_ic_warning_filled): AlertUDSStyle =
        style(iconRes, UnifiedDesignSystemTheme.colors.error, UnifiedDesignSystemTheme.colors.error.copy(alpha = 0.16f))

    @Composable
    fun style(
        @DrawableRes iconRes: Int,
        color: Color,
        secondaryColor: Color,
    ): AlertUDSStyle = DefaultAlertUDSStyle(
        leadingIconRes = iconRes,
        trailingIconRes = R.drawable.ui_ic_close,
        color = color,
        secondaryColor = secondaryColor,
        textStyle = UnifiedDesignSystemTheme.typography.body.copy(color = UnifiedDesignSystemTheme.colors.alertContent),
        labelStyle = UnifiedDesignSystemTheme.typography.action,
    )
}
