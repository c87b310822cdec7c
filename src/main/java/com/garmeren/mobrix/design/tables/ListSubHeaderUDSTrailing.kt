/*
 * Models the trailing element of a list sub-header as one of four variants: a text button, an
 * icon, a pill and a pill with progress. The caller gets a composable lambda from content() and
 * invokes it with an enabled flag and a test tag. Each variant puts that tag on its inner element.
 * Spacing, colours and typography come from UnifiedDesignSystemTheme. The enabled flag goes either
 * to colorWithAlpha(enabled, 0.25f) or to the pill composables. All variants are data classes, so
 * they compare by their fields.
 */
package com.garmeren.mobrix.design.tables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.pill.PillWithProgress
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.colorWithAlpha

/**
 * Being sealed, the interface can only be implemented by the variants declared here, so a `when`
 * over it can be exhaustive.
 */
sealed interface ListSubHeaderUDSTrailing {

    /**
     * Returns a lambda rather than drawing directly, so the caller decides where it is composed.
     */
    fun content(): @Composable (enabled: Boolean, testTag: String) -> Unit

    data class Button(
        val text: String,
        val onClick: () -> Unit,
    ) : ListSubHeaderUDSTrailing {
        /**
         * Modifier order matters: the outer padding spaces the button from its neighbours, and
         * clip rounds the clickable area. The inner padding widens the touch area around the text.
         * When enabled is false, clickable ignores taps.
         */
        override fun content(): @Composable (enabled: Boolean, testTag: String) -> Unit = { enabled, testTag ->
            Text(
                text = text,
                modifier = Modifier
                    .padding(UnifiedDesignSystemTheme.spaces.buttonSpacing())
                    .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.buttonSpacing()))
                    .clickable(enabled, onClick = onClick)
                    .padding(UnifiedDesignSystemTheme.spaces.buttonSpacing())
                    .testTag(testTag),
                color = UnifiedDesignSystemTheme.colors.actionContent().colorWithAlpha(enabled, 0.25f),
                style = UnifiedDesignSystemTheme.typography.buttonLabel(),
            )
        }
    }

    data class Icon(
        val painter: Painter,
        val contentDescription: String?,
        val tint: Color? = null,
        //Null shows the icon without a ripple
        //Non null adds a ripple, because the touch target could be bigger than the icon
        val onClick: (() -> Unit)? = null,
    ) : ListSubHeaderUDSTrailing {
        override fun content(): @Composable (enabled: Boolean, testTag: String) -> Unit = { enabled, testTag ->

            val rippleModifier = if (enabled && onClick != null) {
                // The ripple is unbounded, with a radius of trailingPadding, so it can reach past
                // the icon's drawn size.
                val indication = ripple(bounded = false, radius = UnifiedDesignSystemTheme.spaces.trailingPadding())
                // remember keeps one interaction source across recompositions while this branch is
                // taken.
                val interaction = remember { MutableInteractionSource() }
                Modifier
                    .clickable(interactionSource = interaction, indication = indication, onClick = { onClick.invoke() })
            } else {
                Modifier
            }

            androidx.compose.material3.Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .then(rippleModifier)
                    .padding(UnifiedDesignSystemTheme.spaces.trailingPadding())
                    .size(UnifiedDesignSystemTheme.spaces.iconSize())
                    .testTag(testTag),
                tint = (tint ?: UnifiedDesignSystemTheme.colors.actionContent()).colorWithAlpha(enabled, 0.25f),
            )
        }
    }

    /**
     * icon is an optional drawable resource id. A null style falls back to
     * PillUDSDefaults.style(), and the size is always PillSize.Small.
     */
    data class Pill(
        val text: String,
        val style: PillStyle?,
        @DrawableRes val icon: Int?,
        val contentDescription: String?,
    ) : ListSubHeaderUDSTrailing {

        /**
         * Builds a pill with no icon and no content description.
         */
        constructor(text: String, style: PillStyle?) : this(text, style, null, null)

        override fun content(): @Composable (enabled: Boolean, testTag: String) -> Unit = { enabled, testTag ->
            Box(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.trailingPadding())) {
                PillIcon(
                    text = text,
                    modifier = Modifier.testTag(testTag),
                    style = style ?: PillUDSDefaults.style(),
                    size = PillSize.Small,
                    isEnabled = enabled,
                    icon = icon,
                    contentDescription = contentDescription,
                )
            }
        }
    }

    data class CountdownPill(
        val text: String,
        val progress: Float,
        val style: PillStyle?,
        val size: PillSize,
        val enabled: Boolean,
        val isSelected: Boolean,
    ) : ListSubHeaderUDSTrailing {

        /**
         * Ignores the enabled argument passed by the caller and uses this object's own enabled
         * field. progress, size and isSelected are passed through to PillWithProgress unchanged.
         */
        override fun content(): @Composable (enabled: Boolean, testTag: String) -> Unit = { _, testTag ->
            Box(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.trailingPadding())) {
                PillWithProgress(
                    text = text,
                    progress = progress,
                    modifier = Modifier.testTag(testTag),
                    style = style ?: PillUDSDefaults.style(),
                    size = size,
                    isEnabled = enabled,
                    isSelected = isSelected,
                )
            }
        }
    }
}
