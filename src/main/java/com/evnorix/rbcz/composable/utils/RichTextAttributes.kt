package com.evnorix.rbcz.composable.utils

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Rich-text attributes the screens share.
 */
object RichTextAttributes {

    /** Draws the whole text in the theme's accent colour. */
    @Composable
    fun accentColorAttribute(): RichTextAttribute =
        RichTextAttribute(RichTextAttributeType.Style(color = UnifiedDesignSystemTheme.colors.accent), enabled = true)

    /** Draws the whole text in the theme's secondary text colour. */
    @Composable
    fun secondaryAttribute(): RichTextAttribute =
        RichTextAttribute(RichTextAttributeType.Style(color = UnifiedDesignSystemTheme.colors.textSecondary), enabled = true)

    /** Draws the whole text in the headline style of the theme, in its heading colour. */
    @Composable
    fun styledAttribute(): RichTextAttribute =
        RichTextAttribute(
            RichTextAttributeType.Style(
                textStyle = UnifiedDesignSystemTheme.typography.headlineGroupHeadline,
                color = UnifiedDesignSystemTheme.colors.tertiary,
            ),
            enabled = true,
        )
    /** Draws the whole text as a headline-group heading: its headline style, in the primary text colour. */
    @Composable
    fun headingAttribute(): RichTextAttribute =
        RichTextAttribute(
            RichTextAttributeType.Style(
                textStyle = UnifiedDesignSystemTheme.typography.headlineGroupHeadline,
                color = UnifiedDesignSystemTheme.colors.textPrimary,
            ),
            enabled = true,
        )

    /** Draws the whole text as a headline-group caption: its caption style, in the secondary text colour. */
    @Composable
    fun captionAttribute(): RichTextAttribute =
        RichTextAttribute(
            RichTextAttributeType.Style(
                textStyle = UnifiedDesignSystemTheme.typography.headlineGroupCaption,
                color = UnifiedDesignSystemTheme.colors.textSecondary,
            ),
            enabled = true,
        )
}
