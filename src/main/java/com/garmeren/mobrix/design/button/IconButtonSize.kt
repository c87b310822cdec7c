/*
 * Defines four icon button sizes, each giving padding, icon size and corner radius as composable
 * lambdas, so that theme spacing is read during composition; shape() turns a chosen
 * IconButtonShape into a Compose Shape using the size's corner radius.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The lambdas must be called inside a composable, because some of them read
 * UnifiedDesignSystemTheme.
 */
enum class IconButtonSize(
    val padding: @Composable () -> Dp,
    val iconSize: @Composable () -> Dp,
    private val roundedCornerSize: @Composable () -> Dp
) {
    Small(
        padding = {
            UnifiedDesignSystemTheme.spaces.small()
        },
        iconSize = {
            24.dp
        },
        roundedCornerSize = {
            24.dp
        }
    ),
    Medium(
        padding = {
            UnifiedDesignSystemTheme.spaces.medium()
        },
        iconSize = {
            32.dp
        },
        roundedCornerSize = {
            16.dp
        }
    ),

    Large(
        padding = {
            UnifiedDesignSystemTheme.spaces.large()
        },
        iconSize = {
            36.dp
        },
        roundedCornerSize = {
            20.dp
        }
    ),
    /**
     * Unlike the smaller sizes, padding here is a fixed 14.dp rather than a theme space.
     */
    ExtraLarge(

        padding = {
            14.dp
        },
        iconSize = {
            48.dp
        },
        roundedCornerSize = {
            48.dp
        }
    );


    @Composable
    fun shape(shape: IconButtonShape): Shape {
        return when (shape) {
            IconButtonShape.Circle -> CircleShape
            // The corner radius depends on the size; for example, Medium gives 16.dp corners,
            // while Circle ignores the radius.
            IconButtonShape.RoundedCorners -> RoundedCornerShape(roundedCornerSize())
        }
    }
}
