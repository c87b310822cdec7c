/*
 * Maps each rich-text slot of the design system's components to its theme typography and colors,
 * plus how inline links look and whether they are allowed. Every property is a composable lambda,
 * so constants created once as the enum loads read the current UnifiedDesignSystemTheme only when
 * a composable invokes them. Entries that omit link parameters fall back to DefaultLinkTextStyle
 * and DefaultLinkTextColor, and allowLinks defaults to false. Text styles and colors come as
 * lists, and most entries supply a single element.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Component-specific styling of rich texts.
 */
enum class RichTextComponentStyle(
    val textStyles: @Composable () -> List<TextStyle>,
    val colors: @Composable () -> List<Color>,
    val linkTextStyle: @Composable () -> TextStyle = DefaultLinkTextStyle,
    val linkTextColor: @Composable () -> Color = DefaultLinkTextColor,
    val allowLinks: Boolean = false
) {
    /**
     * This caption and the label below share the secondary color and differ only in typography,
     * smallRegular versus bodyBold, with links left disallowed.
     */
    AccordionCaption(textStyles = { listOf(UnifiedDesignSystemTheme.typography.smallRegular) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }),
    AccordionLabel(textStyles = { listOf(UnifiedDesignSystemTheme.typography.bodyBold) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }),
    /**
     * Links use the body style underlined and the same textColorOnSecondary as the text, so a link
     * differs from surrounding text only by its underline rather than by the theme's link color.
     */
    ChatBubbleBody(textStyles = { listOf(UnifiedDesignSystemTheme.typography.body) }, colors = { listOf(UnifiedDesignSystemTheme.colors.textColorOnSecondary) }, linkTextStyle = { UnifiedDesignSystemTheme.typography.body.copy(textDecoration = TextDecoration.Underline) }, linkTextColor = { UnifiedDesignSystemTheme.colors.textColorOnSecondary }, allowLinks = true),
    /**
     * Mirrors ChatBubbleBody but uses textColorOnSearchBar for both text and links, so the two
     * bubble kinds differ only in color.
     */
    UserChatBubbleBody(textStyles = { listOf(UnifiedDesignSystemTheme.typography.body) }, colors = { listOf(UnifiedDesignSystemTheme.colors.textColorOnSearchBar) }, linkTextStyle = { UnifiedDesignSystemTheme.typography.body.copy(textDecoration = TextDecoration.Underline) }, linkTextColor = { UnifiedDesignSystemTheme.colors.textColorOnSearchBar }, allowLinks = true),
    /**
     * Links are allowed but no link parameters are passed, so they take the theme's link
     * typography and link color from the default lambdas.
     */
    ConsentControlCaption(textStyles = { listOf(UnifiedDesignSystemTheme.typography.smallRegular) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }, allowLinks = true),
    /**
     * Same setup as ConsentControlCaption: smallRegular secondary text, links allowed, default
     * link styling.
     */
    DialogCaption(textStyles = { listOf(UnifiedDesignSystemTheme.typography.smallRegular) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }, allowLinks = true),
    DialogTitle(textStyles = { listOf(UnifiedDesignSystemTheme.typography.h4) }, colors = { listOf(UnifiedDesignSystemTheme.colors.primary) }),
    /**
     * Overrides only the link style, as underlined bodyBold; the link color stays the theme's
     * default link color, unlike the chat bubbles where it matches the text.
     */
    EmptyStateBody(textStyles = { listOf(UnifiedDesignSystemTheme.typography.bodyBold) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }, linkTextStyle = { UnifiedDesignSystemTheme.typography.bodyBold.copy(textDecoration = TextDecoration.Underline) }, allowLinks = true),
    EmptyStateHeadline(textStyles = { listOf(UnifiedDesignSystemTheme.typography.emptyStateHeadline) }, colors = { listOf(UnifiedDesignSystemTheme.colors.tertiary) }),
    FullScreenIllustrationCaption(textStyles = { listOf(UnifiedDesignSystemTheme.typography.illustrationCaption) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }, linkTextStyle = { UnifiedDesignSystemTheme.typography.illustrationCaption.copy(textDecoration = TextDecoration.Underline) }, allowLinks = true),
    /**
     * The only entry with two text styles, h1 then h3, paired with a single tertiary color, so
     * here the style list and the color list differ in length.
     */
    FullScreenIllustrationHeadline(textStyles = { listOf(UnifiedDesignSystemTheme.typography.h1, UnifiedDesignSystemTheme.typography.h3) }, colors = { listOf(UnifiedDesignSystemTheme.colors.tertiary) }),
    /**
     * Links are underlined headlineGroupCaption with the default link color, the same pattern as
     * the illustration caption above.
     */
    HeadlineGroupCaption(textStyles = { listOf(UnifiedDesignSystemTheme.typography.headlineGroupCaption) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }, linkTextStyle = { UnifiedDesignSystemTheme.typography.headlineGroupCaption.copy(textDecoration = TextDecoration.Underline) }, allowLinks = true),
    HeadlineGroupHeadline(textStyles = { listOf(UnifiedDesignSystemTheme.typography.headlineGroupHeadline) }, colors = { listOf(UnifiedDesignSystemTheme.colors.tertiary) }),
    ListCellCaption(textStyles = { listOf(UnifiedDesignSystemTheme.typography.smallRegular) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }),
    ListCellLabel(textStyles = { listOf(UnifiedDesignSystemTheme.typography.body) }, colors = { listOf(UnifiedDesignSystemTheme.colors.primary) }),
    ListCellValue(textStyles = { listOf(UnifiedDesignSystemTheme.typography.bodyBold) }, colors = { listOf(UnifiedDesignSystemTheme.colors.primary) }),
    ListCellChoiceCaption(textStyles = { listOf(UnifiedDesignSystemTheme.typography.smallRegular) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }),
    ListCellChoiceLabel(textStyles = { listOf(UnifiedDesignSystemTheme.typography.body) }, colors = { listOf(UnifiedDesignSystemTheme.colors.primary) }),
    /**
     * The only entry using the quaternary color, with tinyBold typography.
     */
    ListCellChoiceSubtitle(textStyles = { listOf(UnifiedDesignSystemTheme.typography.tinyBold) }, colors = { listOf(UnifiedDesignSystemTheme.colors.quaternary) }),
    ListCellLongCaption(textStyles = { listOf(UnifiedDesignSystemTheme.typography.tinyRegular) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }),
    ListCellLongLabel(textStyles = { listOf(UnifiedDesignSystemTheme.typography.smallBold) }, colors = { listOf(UnifiedDesignSystemTheme.colors.primary) }),
    ListCellLongSubtitle(textStyles = { listOf(UnifiedDesignSystemTheme.typography.smallBold) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }),
    /**
     * Links are underlined body text in the default link color; the text itself is body in
     * secondary, where ListCellLabel uses body in primary.
     */
    RunningCaptionCaption(textStyles = { listOf(UnifiedDesignSystemTheme.typography.body) }, colors = { listOf(UnifiedDesignSystemTheme.colors.secondary) }, linkTextStyle = { UnifiedDesignSystemTheme.typography.body.copy(textDecoration = TextDecoration.Underline) }, allowLinks = true),
    /**
     * Tooltip text uses textColorOnHelp; this caption allows underlined tooltipCaption links in
     * the default link color, while TooltipTitle below keeps links off.
     */
    TooltipCaption(textStyles = { listOf(UnifiedDesignSystemTheme.typography.tooltipCaption) }, colors = { listOf(UnifiedDesignSystemTheme.colors.textColorOnHelp) }, linkTextStyle = { UnifiedDesignSystemTheme.typography.tooltipCaption.copy(textDecoration = TextDecoration.Underline) }, allowLinks = true),
    TooltipTitle(textStyles = { listOf(UnifiedDesignSystemTheme.typography.tooltipTitle) }, colors = { listOf(UnifiedDesignSystemTheme.colors.textColorOnHelp) })
}
