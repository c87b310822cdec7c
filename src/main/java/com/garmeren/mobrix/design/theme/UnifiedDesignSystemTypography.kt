package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle

/**
 * Holds every text style of the design system in its own Compose MutableState. Composables that
 * read a style through a getter are recomposed when copyFrom swaps in a new set, so a theme can
 * change its typography in place without handing out a new instance. There are 33 styles, and each
 * appears in the constructor, a field, a getter, a setter and copyFrom. Adding a style means
 * touching all five places, or copyFrom will silently skip it.
 */
class UnifiedDesignSystemTypography(
    displayLarge: TextStyle,
    displayMedium: TextStyle,
    displaySmall: TextStyle,
    headlineLarge: TextStyle,
    headlineMedium: TextStyle,
    headlineSmall: TextStyle,
    titleLarge: TextStyle,
    titleMedium: TextStyle,
    titleSmall: TextStyle,
    bodyLarge: TextStyle,
    bodyMedium: TextStyle,
    bodySmall: TextStyle,
    labelLarge: TextStyle,
    labelMedium: TextStyle,
    labelSmall: TextStyle,
    subtitleLarge: TextStyle,
    subtitleMedium: TextStyle,
    subtitleSmall: TextStyle,
    captionLarge: TextStyle,
    captionMedium: TextStyle,
    captionSmall: TextStyle,
    overlineLarge: TextStyle,
    overlineMedium: TextStyle,
    overlineSmall: TextStyle,
    buttonLarge: TextStyle,
    buttonMedium: TextStyle,
    buttonSmall: TextStyle,
    linkLarge: TextStyle,
    linkMedium: TextStyle,
    linkSmall: TextStyle,
    codeLarge: TextStyle,
    codeMedium: TextStyle,
    codeSmall: TextStyle,
) {
    /**
     * In these initializers the bare name refers to the constructor parameter of the same name,
     * not to the field being declared. That is how each field starts with the style passed in. The
     * parameters are not kept as fields themselves, so the MutableState is the only storage.
     */
    private val displayLarge: MutableState<TextStyle> = mutableStateOf(displayLarge)
    private val displayMedium: MutableState<TextStyle> = mutableStateOf(displayMedium)
    private val displaySmall: MutableState<TextStyle> = mutableStateOf(displaySmall)
    private val headlineLarge: MutableState<TextStyle> = mutableStateOf(headlineLarge)
    private val headlineMedium: MutableState<TextStyle> = mutableStateOf(headlineMedium)
    private val headlineSmall: MutableState<TextStyle> = mutableStateOf(headlineSmall)
    private val titleLarge: MutableState<TextStyle> = mutableStateOf(titleLarge)
    private val titleMedium: MutableState<TextStyle> = mutableStateOf(titleMedium)
    private val titleSmall: MutableState<TextStyle> = mutableStateOf(titleSmall)
    private val bodyLarge: MutableState<TextStyle> = mutableStateOf(bodyLarge)
    private val bodyMedium: MutableState<TextStyle> = mutableStateOf(bodyMedium)
    private val bodySmall: MutableState<TextStyle> = mutableStateOf(bodySmall)
    private val labelLarge: MutableState<TextStyle> = mutableStateOf(labelLarge)
    private val labelMedium: MutableState<TextStyle> = mutableStateOf(labelMedium)
    private val labelSmall: MutableState<TextStyle> = mutableStateOf(labelSmall)
    private val subtitleLarge: MutableState<TextStyle> = mutableStateOf(subtitleLarge)
    private val subtitleMedium: MutableState<TextStyle> = mutableStateOf(subtitleMedium)
    private val subtitleSmall: MutableState<TextStyle> = mutableStateOf(subtitleSmall)
    private val captionLarge: MutableState<TextStyle> = mutableStateOf(captionLarge)
    private val captionMedium: MutableState<TextStyle> = mutableStateOf(captionMedium)
    private val captionSmall: MutableState<TextStyle> = mutableStateOf(captionSmall)
    private val overlineLarge: MutableState<TextStyle> = mutableStateOf(overlineLarge)
    private val overlineMedium: MutableState<TextStyle> = mutableStateOf(overlineMedium)
    private val overlineSmall: MutableState<TextStyle> = mutableStateOf(overlineSmall)
    private val buttonLarge: MutableState<TextStyle> = mutableStateOf(buttonLarge)
    private val buttonMedium: MutableState<TextStyle> = mutableStateOf(buttonMedium)
    private val buttonSmall: MutableState<TextStyle> = mutableStateOf(buttonSmall)
    private val linkLarge: MutableState<TextStyle> = mutableStateOf(linkLarge)
    private val linkMedium: MutableState<TextStyle> = mutableStateOf(linkMedium)
    private val linkSmall: MutableState<TextStyle> = mutableStateOf(linkSmall)
    private val codeLarge: MutableState<TextStyle> = mutableStateOf(codeLarge)
    private val codeMedium: MutableState<TextStyle> = mutableStateOf(codeMedium)
    private val codeSmall: MutableState<TextStyle> = mutableStateOf(codeSmall)

    /**
     * Reading value inside a composable or another snapshot observer records the read, so that
     * caller is invalidated when copyFrom writes a different style. Outside such a scope it just
     * returns the current style.
     */
    fun getDisplayLarge(): TextStyle {
        return displayLarge.value
    }

    fun getDisplayMedium(): TextStyle {
        return displayMedium.value
    }

    fun getDisplaySmall(): TextStyle {
        return displaySmall.value
    }

    fun getHeadlineLarge(): TextStyle {
        return headlineLarge.value
    }

    fun getHeadlineMedium(): TextStyle {
        return headlineMedium.value
    }

    fun getHeadlineSmall(): TextStyle {
        return headlineSmall.value
    }

    fun getTitleLarge(): TextStyle {
        return titleLarge.value
    }

    fun getTitleMedium(): TextStyle {
        return titleMedium.value
    }

    fun getTitleSmall(): TextStyle {
        return titleSmall.value
    }

    fun getBodyLarge(): TextStyle {
        return bodyLarge.value
    }

    fun getBodyMedium(): TextStyle {
        return bodyMedium.value
    }

    fun getBodySmall(): TextStyle {
        return bodySmall.value
    }

    fun getLabelLarge(): TextStyle {
        return labelLarge.value
    }

    fun getLabelMedium(): TextStyle {
        return labelMedium.value
    }

    fun getLabelSmall(): TextStyle {
        return labelSmall.value
    }

    fun getSubtitleLarge(): TextStyle {
        return subtitleLarge.value
    }

    fun getSubtitleMedium(): TextStyle {
        return subtitleMedium.value
    }

    fun getSubtitleSmall(): TextStyle {
        return subtitleSmall.value
    }

    fun getCaptionLarge(): TextStyle {
        return captionLarge.value
    }

    fun getCaptionMedium(): TextStyle {
        return captionMedium.value
    }

    fun getCaptionSmall(): TextStyle {
        return captionSmall.value
    }

    fun getOverlineLarge(): TextStyle {
        return overlineLarge.value
    }

    fun getOverlineMedium(): TextStyle {
        return overlineMedium.value
    }

    fun getOverlineSmall(): TextStyle {
        return overlineSmall.value
    }

    fun getButtonLarge(): TextStyle {
        return buttonLarge.value
    }

    fun getButtonMedium(): TextStyle {
        return buttonMedium.value
    }

    fun getButtonSmall(): TextStyle {
        return buttonSmall.value
    }

    fun getLinkLarge(): TextStyle {
        return linkLarge.value
    }

    fun getLinkMedium(): TextStyle {
        return linkMedium.value
    }

    fun getLinkSmall(): TextStyle {
        return linkSmall.value
    }

    fun getCodeLarge(): TextStyle {
        return codeLarge.value
    }

    fun getCodeMedium(): TextStyle {
        return codeMedium.value
    }

    fun getCodeSmall(): TextStyle {
        return codeSmall.value
    }


    /**
     * This is the only way to change styles after construction, because every setter is private.
     * It always replaces all 33 styles, so a partial update must come in as a full typography
     * object. The source is only read and no link to it is kept, so later changes to the source do
     * not reach this instance. Passing this instance itself writes back the same values.
     */
    fun copyFrom(typography: UnifiedDesignSystemTypography) {
        // Each line is a separate state write, and their order does not matter because no style
        // depends on another. The source's TextStyle objects are shared, not duplicated, which is
        // fine because TextStyle is immutable.
        setDisplayLarge(typography.getDisplayLarge())
        setDisplayMedium(typography.getDisplayMedium())
        setDisplaySmall(typography.getDisplaySmall())
        setHeadlineLarge(typography.getHeadlineLarge())
        setHeadlineMedium(typography.getHeadlineMedium())
        setHeadlineSmall(typography.getHeadlineSmall())
        setTitleLarge(typography.getTitleLarge())
        setTitleMedium(typography.getTitleMedium())
        setTitleSmall(typography.getTitleSmall())
        setBodyLarge(typography.getBodyLarge())
        setBodyMedium(typography.getBodyMedium())
        setBodySmall(typography.getBodySmall())
        setLabelLarge(typography.getLabelLarge())
        setLabelMedium(typography.getLabelMedium())
        setLabelSmall(typography.getLabelSmall())
        setSubtitleLarge(typography.getSubtitleLarge())
        setSubtitleMedium(typography.getSubtitleMedium())
        setSubtitleSmall(typography.getSubtitleSmall())
        setCaptionLarge(typography.getCaptionLarge())
        setCaptionMedium(typography.getCaptionMedium())
        setCaptionSmall(typography.getCaptionSmall())
        setOverlineLarge(typography.getOverlineLarge())
        setOverlineMedium(typography.getOverlineMedium())
        setOverlineSmall(typography.getOverlineSmall())
        setButtonLarge(typography.getButtonLarge())
        setButtonMedium(typography.getButtonMedium())
        setButtonSmall(typography.getButtonSmall())
        setLinkLarge(typography.getLinkLarge())
        setLinkMedium(typography.getLinkMedium())
        setLinkSmall(typography.getLinkSmall())
        setCodeLarge(typography.getCodeLarge())
        setCodeMedium(typography.getCodeMedium())
        setCodeSmall(typography.getCodeSmall())
    }

    /**
     * mutableStateOf uses structural equality by default. Assigning a style equal to the current
     * one is therefore not treated as a change and does not invalidate readers.
     */
    private fun setDisplayLarge(style: TextStyle) {
        this.displayLarge.value = style
    }

    private fun setDisplayMedium(style: TextStyle) {
        this.displayMedium.value = style
    }

    private fun setDisplaySmall(style: TextStyle) {
        this.displaySmall.value = style
    }

    private fun setHeadlineLarge(style: TextStyle) {
        this.headlineLarge.value = style
    }

    private fun setHeadlineMedium(style: TextStyle) {
        this.headlineMedium.value = style
    }

    private fun setHeadlineSmall(style: TextStyle) {
        this.headlineSmall.value = style
    }

    private fun setTitleLarge(style: TextStyle) {
        this.titleLarge.value = style
    }

    private fun setTitleMedium(style: TextStyle) {
        this.titleMedium.value = style
    }

    private fun setTitleSmall(style: TextStyle) {
        this.titleSmall.value = style
    }

    private fun setBodyLarge(style: TextStyle) {
        this.bodyLarge.value = style
    }

    private fun setBodyMedium(style: TextStyle) {
        this.bodyMedium.value = style
    }

    private fun setBodySmall(style: TextStyle) {
        this.bodySmall.value = style
    }

    private fun setLabelLarge(style: TextStyle) {
        this.labelLarge.value = style
    }

    private fun setLabelMedium(style: TextStyle) {
        this.labelMedium.value = style
    }

    private fun setLabelSmall(style: TextStyle) {
        this.labelSmall.value = style
    }

    private fun setSubtitleLarge(style: TextStyle) {
        this.subtitleLarge.value = style
    }

    private fun setSubtitleMedium(style: TextStyle) {
        this.subtitleMedium.value = style
    }

    private fun setSubtitleSmall(style: TextStyle) {
        this.subtitleSmall.value = style
    }

    private fun setCaptionLarge(style: TextStyle) {
        this.captionLarge.value = style
    }

    private fun setCaptionMedium(style: TextStyle) {
        this.captionMedium.value = style
    }

    private fun setCaptionSmall(style: TextStyle) {
        this.captionSmall.value = style
    }

    private fun setOverlineLarge(style: TextStyle) {
        this.overlineLarge.value = style
    }

    private fun setOverlineMedium(style: TextStyle) {
        this.overlineMedium.value = style
    }

    private fun setOverlineSmall(style: TextStyle) {
        this.overlineSmall.value = style
    }

    private fun setButtonLarge(style: TextStyle) {
        this.buttonLarge.value = style
    }

    private fun setButtonMedium(style: TextStyle) {
        this.buttonMedium.value = style
    }

    private fun setButtonSmall(style: TextStyle) {
        this.buttonSmall.value = style
    }

    private fun setLinkLarge(style: TextStyle) {
        this.linkLarge.value = style
    }

    private fun setLinkMedium(style: TextStyle) {
        this.linkMedium.value = style
    }

    private fun setLinkSmall(style: TextStyle) {
        this.linkSmall.value = style
    }

    private fun setCodeLarge(style: TextStyle) {
        this.codeLarge.value = style
    }

    private fun setCodeMedium(style: TextStyle) {
        this.codeMedium.value = style
    }

    private fun setCodeSmall(style: TextStyle) {
        this.codeSmall.value = style
    }

}
