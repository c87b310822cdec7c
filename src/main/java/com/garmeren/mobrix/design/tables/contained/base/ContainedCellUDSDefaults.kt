/*
 * Supplies the preset styles and fixed sizes for contained table cells. Each @Composable factory
 * takes its defaults from UnifiedDesignSystemTheme colors and typography, and the caller can
 * override any of them. It then passes all twelve values by position to
 * DefaultContainedCellUDSStyle and returns the result as a ContainedCellUDSStyle. The seven
 * presets differ only in their icons and in their container, border, text and icon colors. Title,
 * subtitle and content colors and the three text styles have the same defaults in every preset.
 * Nothing is kept between calls, so each call builds a new style object.
 */
package com.garmeren.mobrix.design.tables.contained.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.tables.contained.style.ContainedCellUDSStyle
import com.garmeren.mobrix.design.tables.contained.style.DefaultContainedCellUDSStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ContainedCellUDSDefaults {

    /**
     * Fixed at 12dp, the same as paddingEnd below, so the start and end insets are equal by
     * default.
     */
    val paddingStart: Dp = 12.dp

    /**
     * Fixed at 20dp whatever the theme or preset.
     */
    val height: Dp = 20.dp

    val paddingEnd: Dp = 12.dp

    /**
     * Presets whose borderColor defaults to containerColor or to Color.Transparent give this
     * border no color of its own unless the caller passes a borderColor.
     */
    val borderWidth: Dp = 1.dp

    /**
     * Info tone: the container defaults to infoContainer, and textColor and iconColor both default
     * to infoContent. borderColor defaults to containerColor. Kotlin evaluates that default after
     * containerColor is bound, so infoStyle(containerColor = X) also gets a border of X unless
     * borderColor is given too.
     */
    @Composable
    fun infoStyle(
        prefixIcon: Int? = R.drawable.ui_ic_info_filled,
        suffixIcon: Int? = R.drawable.ui_ic_go_right,
        containerColor: Color = UnifiedDesignSystemTheme.colors.infoContainer,
        borderColor: Color = containerColor,
        textColor: Color = UnifiedDesignSystemTheme.colors.infoContent,
        subtitleColor: Color = UnifiedDesignSystemTheme.colors.textSecondary,
        titleColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        iconColor: Color = UnifiedDesignSystemTheme.colors.infoContent,
        titleStyle: TextStyle = UnifiedDesignSystemTheme.typography.title,
        subtitleStyle: TextStyle = UnifiedDesignSystemTheme.typography.subtitle,
        labelStyle: TextStyle = UnifiedDesignSystemTheme.typography.label,
        contentColor: Color = UnifiedDesignSystemTheme.colors.textPrimary
    ): ContainedCellUDSStyle {

        // Arguments are positional, and contentColor goes sixth even though it is the last
        // parameter here. Most of these values are Color, so reordering
        // DefaultContainedCellUDSStyle's parameters would still compile but would silently swap
        // colors.
        return DefaultContainedCellUDSStyle(
            prefixIcon,
            suffixIcon,
            containerColor,
            borderColor,
            textColor,
            contentColor,
            subtitleColor,
            titleColor,
            iconColor,
            titleStyle,
            subtitleStyle,
            labelStyle,
        )
    }

    /**
     * Same shape as infoStyle with warning tokens and the warning-filled icon; only the defaults
     * differ. A new style property therefore has to be added to every preset by hand.
     */
    @Composable
    fun warningStyle(
        prefixIcon: Int? = R.drawable.ui_ic_warning_filled,
        suffixIcon: Int? = R.drawable.ui_ic_go_right,
        containerColor: Color = UnifiedDesignSystemTheme.colors.warningContainer,
        borderColor: Color = containerColor,
        textColor: Color = UnifiedDesignSystemTheme.colors.warningContent,
        subtitleColor: Color = UnifiedDesignSystemTheme.colors.textSecondary,
        titleColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        iconColor: Color = UnifiedDesignSystemTheme.colors.warningContent,
        titleStyle: TextStyle = UnifiedDesignSystemTheme.typography.title,
        subtitleStyle: TextStyle = UnifiedDesignSystemTheme.typography.subtitle,
        labelStyle: TextStyle = UnifiedDesignSystemTheme.typography.label,
        contentColor: Color = UnifiedDesignSystemTheme.colors.textPrimary
    ): ContainedCellUDSStyle {

        // Same positional order as every other preset; contentColor stays sixth.
        return DefaultContainedCellUDSStyle(
            prefixIcon,
            suffixIcon,
            containerColor,
            borderColor,
            textColor,
            contentColor,
            subtitleColor,
            titleColor,
            iconColor,
            titleStyle,
            subtitleStyle,
            labelStyle,
        )
    }

    /**
     * Uses the warningOutline container and content tokens and a different warning icon. There is
     * no separate border token: the border follows containerColor, as in the other tone presets.
     */
    @Composable
    fun warningOutlineStyle(
        prefixIcon: Int? = R.drawable.ui_ic_warning_tr_filled,
        suffixIcon: Int? = R.drawable.ui_ic_go_right,
        containerColor: Color = UnifiedDesignSystemTheme.colors.warningOutlineContainer,
        borderColor: Color = containerColor,
        textColor: Color = UnifiedDesignSystemTheme.colors.warningOutlineContent,
        subtitleColor: Color = UnifiedDesignSystemTheme.colors.textSecondary,
        titleColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        iconColor: Color = UnifiedDesignSystemTheme.colors.warningOutlineContent,
        titleStyle: TextStyle = UnifiedDesignSystemTheme.typography.title,
        subtitleStyle: TextStyle = UnifiedDesignSystemTheme.typography.subtitle,
        labelStyle: TextStyle = UnifiedDesignSystemTheme.typography.label,
        contentColor: Color = UnifiedDesignSystemTheme.colors.textPrimary
    ): ContainedCellUDSStyle {

        // The argument order matches warningStyle exactly, so the two presets differ only in the
        // values their defaults resolve to.
        return DefaultContainedCellUDSStyle(
            prefixIcon,
            suffixIcon,
            containerColor,
            borderColor,
            textColor,
            contentColor,
            subtitleColor,
            titleColor,
            iconColor,
            titleStyle,
            subtitleStyle,
            labelStyle,
        )
    }

    /**
     * Neutral preset with no prefix icon by default; it keeps the go-right suffix. The border is
     * Color.Transparent instead of following containerColor, so overriding containerColor leaves
     * the border unchanged. textColor defaults to textSecondary here, while noIconStyle uses
     * textPrimary.
     */
    @Composable
    fun plainStyle(
        prefixIcon: Int? = null,
        suffixIcon: Int? = R.drawable.ui_ic_go_right,
        containerColor: Color = UnifiedDesignSystemTheme.colors.neutralContainer,
        borderColor: Color = Color.Transparent,
        textColor: Color = UnifiedDesignSystemTheme.colors.textSecondary,
        contentColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        subtitleColor: Color = UnifiedDesignSystemTheme.colors.textSecondary,
        titleColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        iconColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        titleStyle: TextStyle = UnifiedDesignSystemTheme.typography.title,
        subtitleStyle: TextStyle = UnifiedDesignSystemTheme.typography.subtitle,
        labelStyle: TextStyle = UnifiedDesignSystemTheme.typography.label
    ): ContainedCellUDSStyle {

        // The parameter list declares contentColor before subtitleColor, but the call keeps the
        // shared positional order, so the declaration order has no effect on the result.
        return DefaultContainedCellUDSStyle(
            prefixIcon,
            suffixIcon,
            containerColor,
            borderColor,
            textColor,
            contentColor,
            subtitleColor,
            titleColor,
            iconColor,
            titleStyle,
            subtitleStyle,
            labelStyle,
        )
    }

    /**
     * Has no icon parameters, so callers cannot set icons through this preset; both icon slots are
     * fixed to null in the call below. iconColor is still accepted and passed on even though no
     * icon is set.
     */
    @Composable
    fun noIconStyle(
        containerColor: Color = UnifiedDesignSystemTheme.colors.neutralContainer,
        borderColor: Color = Color.Transparent,
        textColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        contentColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        subtitleColor: Color = UnifiedDesignSystemTheme.colors.textSecondary,
        titleColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        iconColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        titleStyle: TextStyle = UnifiedDesignSystemTheme.typography.title,
        subtitleStyle: TextStyle = UnifiedDesignSystemTheme.typography.subtitle,
        labelStyle: TextStyle = UnifiedDesignSystemTheme.typography.label
    ): ContainedCellUDSStyle {

        // These two nulls fill the first two positions, prefixIcon and suffixIcon.
        return DefaultContainedCellUDSStyle(
            null,
            null,
            containerColor,
            borderColor,
            textColor,
            contentColor,
            subtitleColor,
            titleColor,
            iconColor,
            titleStyle,
            subtitleStyle,
            labelStyle,
        )
    }

    /**
     * The reverse of plainStyle's fill and border: ghostStyle() gives a Color.Transparent fill
     * with a colors.border outline, while plainStyle() gives a neutralContainer fill with a
     * transparent border. The icon and text defaults match plainStyle.
     */
    @Composable
    fun ghostStyle(
        prefixIcon: Int? = null,
        suffixIcon: Int? = R.drawable.ui_ic_go_right,
        containerColor: Color = Color.Transparent,
        borderColor: Color = UnifiedDesignSystemTheme.colors.border,
        textColor: Color = UnifiedDesignSystemTheme.colors.textSecondary,
        contentColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        subtitleColor: Color = UnifiedDesignSystemTheme.colors.textSecondary,
        titleColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        iconColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        titleStyle: TextStyle = UnifiedDesignSystemTheme.typography.title,
        subtitleStyle: TextStyle = UnifiedDesignSystemTheme.typography.subtitle,
        labelStyle: TextStyle = UnifiedDesignSystemTheme.typography.label
    ): ContainedCellUDSStyle {

        // Same twelve-argument positional call as the other presets.
        return DefaultContainedCellUDSStyle(
            prefixIcon,
            suffixIcon,
            containerColor,
            borderColor,
            textColor,
            contentColor,
            subtitleColor,
            titleColor,
            iconColor,
            titleStyle,
            subtitleStyle,
            labelStyle,
        )
    }

    /**
     * Success tone with the checkmark-ring icon: the container defaults to successContainer, and
     * textColor and iconColor both default to successContent. As in infoStyle, the border follows
     * whatever containerColor resolves to.
     */
    @Composable
    fun checkmarkStyle(
        prefixIcon: Int? = R.drawable.ui_ic_checkmark_ring_filled,
        suffixIcon: Int? = R.drawable.ui_ic_go_right,
        containerColor: Color = UnifiedDesignSystemTheme.colors.successContainer,
        borderColor: Color = containerColor,
        textColor: Color = UnifiedDesignSystemTheme.colors.successContent,
        subtitleColor: Color = UnifiedDesignSystemTheme.colors.textSecondary,
        titleColor: Color = UnifiedDesignSystemTheme.colors.textPrimary,
        iconColor: Color = UnifiedDesignSystemTheme.colors.successContent,
        titleStyle: TextStyle = UnifiedDesignSystemTheme.typography.title,
        subtitleStyle: TextStyle = UnifiedDesignSystemTheme.typography.subtitle,
        labelStyle: TextStyle = UnifiedDesignSystemTheme.typography.label,
        contentColor: Color = UnifiedDesignSystemTheme.colors.textPrimary
    ): ContainedCellUDSStyle {

        // The last preset. The argument order must stay in step with the other six, because
        // DefaultContainedCellUDSStyle receives them all by position.
        return DefaultContainedCellUDSStyle(
            prefixIcon,
            suffixIcon,
            containerColor,
            borderColor,
            textColor,
            contentColor,
            subtitleColor,
            titleColor,
            iconColor,
            titleStyle,
            subtitleStyle,
            labelStyle,
        )
    }

}
