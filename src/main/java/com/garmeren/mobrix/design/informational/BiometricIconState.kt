package com.garmeren.mobrix.design.informational

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Defines the different states of the Biometric Icon.
 *
 * The Biometric Icon can be associated with one of these states,
 * each of which displays a unique visual indication or "badge".
 *   - Default:
 *     No visual indication or badge is shown.
 *   - Warning:
 *     This state displays a visual indication using a ⚠️ badge.
 *   - Success:
 *     This state displays a visual indication using a ✅ badge.
 */
@ExperimentalUdsFeature
enum class BiometricIconState(val badge: Badge?) {
    /**
     * This state does not display any visual indication or badge.
     */
    Default(badge = null),

    /**
     * This state displays a visual indication using a ⚠️ badge.
     */
    Warning(
        badge = Badge(
            drawableRes = R.drawable.ui_ic_warning_badge,
            content = { UnifiedDesignSystemTheme.colors.warningBadgeColor },
        )
    ),

    /**
     * This state displays a visual indication using a ✅ badge.
     */
    Success(
        badge = Badge(
            drawableRes = R.drawable.ui_ic_success_badge,
            content = { UnifiedDesignSystemTheme.colors.successBadgeColor }
        )
    );

    /**
     * A data class responsible for defining the visual appearance of the badge for the
     * warning and success states.
     *
     * @property drawableRes A drawable resource ID for the badge icon.
     * @property content Defines a composable function that determines the badge's tint color at
     * different states.
     *
     * @see R.drawable.ui_ic_warning_badge For the warning badge drawable resource.
     * @see R.drawable.ui_ic_success_badge For the success badge drawable resource.
     */
    @ExperimentalUdsFeature
    data class Badge(
        @DrawableRes val drawableRes: Int,
        val content: @Composable () -> Color
    )
}
