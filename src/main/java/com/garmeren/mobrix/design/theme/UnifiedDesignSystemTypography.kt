/*
 * Keeps a full set of Compose text styles, each in its own MutableState, so a composable that
 * reads a style through one of the getters is recomposed when that style is later replaced. The
 * constructor seeds 36 states from its arguments. The public getters read those states, and the
 * large block of alias properties and functions resolves each component-facing name to one of the
 * base getters, so every alias follows updates without any state of its own. The only way to
 * change anything afterwards is copyFrom. It pushes every style of another instance into this one
 * through private setters, plus three direct state writes.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle

/**
 * The subtitle, overlineBold, normalLight and normalMedium parameters default to earlier
 * parameters. Those defaults are evaluated once, at construction, so the link is to the value and
 * not to the source style. For example, building with titleLarge = A and no subtitleLarge leaves
 * subtitleLarge at A. A later copyFrom from an instance whose titleLarge is B and whose
 * subtitleLarge is C sets subtitleLarge to C, not B.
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
    subtitleLarge: TextStyle = titleLarge,
    subtitleMedium: TextStyle = titleMedium,
    subtitleSmall: TextStyle = titleSmall,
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
    overlineBold: TextStyle = overlineSmall,
    normalLight: TextStyle = bodyLarge,
    normalMedium: TextStyle = bodyMedium,
) {
    /**
     * Each style has a separate MutableState, so a composition that reads only displayLarge
     * records a dependency on displayLargeState alone. A write to bodyMediumState does not
     * invalidate it.
     */
    private val displayLargeState: MutableState<TextStyle> = mutableStateOf(displayLarge)
    private val displayMediumState: MutableState<TextStyle> = mutableStateOf(displayMedium)
    private val displaySmallState: MutableState<TextStyle> = mutableStateOf(displaySmall)
    private val headlineLargeState: MutableState<TextStyle> = mutableStateOf(headlineLarge)
    private val headlineMediumState: MutableState<TextStyle> = mutableStateOf(headlineMedium)
    private val headlineSmallState: MutableState<TextStyle> = mutableStateOf(headlineSmall)
    private val titleLargeState: MutableState<TextStyle> = mutableStateOf(titleLarge)
    private val titleMediumState: MutableState<TextStyle> = mutableStateOf(titleMedium)
    private val titleSmallState: MutableState<TextStyle> = mutableStateOf(titleSmall)
    private val bodyLargeState: MutableState<TextStyle> = mutableStateOf(bodyLarge)
    private val bodyMediumState: MutableState<TextStyle> = mutableStateOf(bodyMedium)
    private val bodySmallState: MutableState<TextStyle> = mutableStateOf(bodySmall)
    private val labelLargeState: MutableState<TextStyle> = mutableStateOf(labelLarge)
    private val labelMediumState: MutableState<TextStyle> = mutableStateOf(labelMedium)
    private val labelSmallState: MutableState<TextStyle> = mutableStateOf(labelSmall)
    private val subtitleLargeState: MutableState<TextStyle> = mutableStateOf(subtitleLarge)
    private val subtitleMediumState: MutableState<TextStyle> = mutableStateOf(subtitleMedium)
    private val subtitleSmallState: MutableState<TextStyle> = mutableStateOf(subtitleSmall)
    private val captionLargeState: MutableState<TextStyle> = mutableStateOf(captionLarge)
    private val captionMediumState: MutableState<TextStyle> = mutableStateOf(captionMedium)
    private val captionSmallState: MutableState<TextStyle> = mutableStateOf(captionSmall)
    private val overlineLargeState: MutableState<TextStyle> = mutableStateOf(overlineLarge)
    private val overlineMediumState: MutableState<TextStyle> = mutableStateOf(overlineMedium)
    private val overlineSmallState: MutableState<TextStyle> = mutableStateOf(overlineSmall)
    private val buttonLargeState: MutableState<TextStyle> = mutableStateOf(buttonLarge)
    private val buttonMediumState: MutableState<TextStyle> = mutableStateOf(buttonMedium)
    private val buttonSmallState: MutableState<TextStyle> = mutableStateOf(buttonSmall)
    private val linkLargeState: MutableState<TextStyle> = mutableStateOf(linkLarge)
    private val linkMediumState: MutableState<TextStyle> = mutableStateOf(linkMedium)
    private val linkSmallState: MutableState<TextStyle> = mutableStateOf(linkSmall)
    private val codeLargeState: MutableState<TextStyle> = mutableStateOf(codeLarge)
    private val codeMediumState: MutableState<TextStyle> = mutableStateOf(codeMedium)
    private val codeSmallState: MutableState<TextStyle> = mutableStateOf(codeSmall)
    /**
     * These three states have no private setter. copyFrom assigns their value directly, so any new
     * setter-based path has to handle them separately.
     */
    private val overlineBoldState: MutableState<TextStyle> = mutableStateOf(overlineBold)
    private val normalLightState: MutableState<TextStyle> = mutableStateOf(normalLight)
    private val normalMediumState: MutableState<TextStyle> = mutableStateOf(normalMedium)

    /**
     * Reading .value inside composition registers the read with the snapshot system, which is what
     * makes a later copyFrom reach the UI. A TextStyle captured in a local outside composition
     * keeps the old value after an update.
     */
    val displayLarge: TextStyle
        get() {
        return displayLargeState.value
    }

    val displayMedium: TextStyle
        get() {
        return displayMediumState.value
    }

    val displaySmall: TextStyle
        get() {
        return displaySmallState.value
    }

    val headlineLarge: TextStyle
        get() {
        return headlineLargeState.value
    }

    val headlineMedium: TextStyle
        get() {
        return headlineMediumState.value
    }

    val headlineSmall: TextStyle
        get() {
        return headlineSmallState.value
    }

    val titleLarge: TextStyle
        get() {
        return titleLargeState.value
    }

    val titleMedium: TextStyle
        get() {
        return titleMediumState.value
    }

    val titleSmall: TextStyle
        get() {
        return titleSmallState.value
    }

    val bodyLarge: TextStyle
        get() {
        return bodyLargeState.value
    }

    val bodyMedium: TextStyle
        get() {
        return bodyMediumState.value
    }

    val bodySmall: TextStyle
        get() {
        return bodySmallState.value
    }

    val labelLarge: TextStyle
        get() {
        return labelLargeState.value
    }

    val labelMedium: TextStyle
        get() {
        return labelMediumState.value
    }

    val labelSmall: TextStyle
        get() {
        return labelSmallState.value
    }

    val subtitleLarge: TextStyle
        get() {
        return subtitleLargeState.value
    }

    val subtitleMedium: TextStyle
        get() {
        return subtitleMediumState.value
    }

    val subtitleSmall: TextStyle
        get() {
        return subtitleSmallState.value
    }

    val captionLarge: TextStyle
        get() {
        return captionLargeState.value
    }

    val captionMedium: TextStyle
        get() {
        return captionMediumState.value
    }

    val captionSmall: TextStyle
        get() {
        return captionSmallState.value
    }

    val overlineLarge: TextStyle
        get() {
        return overlineLargeState.value
    }

    val overlineMedium: TextStyle
        get() {
        return overlineMediumState.value
    }

    val overlineSmall: TextStyle
        get() {
        return overlineSmallState.value
    }

    val buttonLarge: TextStyle
        get() {
        return buttonLargeState.value
    }

    val buttonMedium: TextStyle
        get() {
        return buttonMediumState.value
    }

    val buttonSmall: TextStyle
        get() {
        return buttonSmallState.value
    }

    val linkLarge: TextStyle
        get() {
        return linkLargeState.value
    }

    val linkMedium: TextStyle
        get() {
        return linkMediumState.value
    }

    val linkSmall: TextStyle
        get() {
        return linkSmallState.value
    }

    val codeLarge: TextStyle
        get() {
        return codeLargeState.value
    }

    val codeMedium: TextStyle
        get() {
        return codeMediumState.value
    }

    val codeSmall: TextStyle
        get() {
        return codeSmallState.value
    }

    /**
     * Both label and labelStyle go through the labelMedium getter, so they track labelMediumState
     * and have no state of their own.
     */
    val label: TextStyle
        get() = labelMedium

    val labelStyle: TextStyle
        get() = labelMedium

    // The names the components and screens read text styles under, each pointing at its style.
    fun accentTextStyle(): TextStyle = bodyMedium
    /**
     * Each alias below is either a getter or a function that reads a base getter at call time.
     * Retargeting an alias is therefore a one-line change, and it never needs a new state or a
     * change to copyFrom.
     */
    val action: TextStyle get() = buttonMedium
    val actionLabel: TextStyle get() = labelMedium
    val actionText: TextStyle get() = buttonMedium
    val amount: TextStyle get() = bodyLarge
    /**
     * Kotlin allows a property and a function with the same name. amount() calls the amount
     * property, which returns bodyLarge, so amount and amount() always yield the same style. The
     * same holds for the other name pairs below.
     */
    fun amount(): TextStyle = amount
    /**
     * These three amount functions read three different base styles: bodyLarge, headlineSmall and
     * headlineMedium. Changing one base style moves only the matching alias.
     */
    fun amountSmall(): TextStyle = bodyLarge
    fun amountRegular(): TextStyle = headlineSmall
    fun amountLarge(): TextStyle = headlineMedium
    val amountStyle: TextStyle get() = bodyLarge
    fun amountStyle(): TextStyle = amountStyle
    fun amountText(): TextStyle = bodyLarge
    val avatarText: TextStyle get() = bodyMedium
    fun avatarText(): TextStyle = avatarText
    val avatarTextStyle: TextStyle get() = bodyMedium
    val body: TextStyle get() = bodyMedium
    fun body(): TextStyle = body
    val body1: TextStyle get() = bodyMedium
    val body2: TextStyle get() = bodyMedium
    /**
     * Every bold or emphasis alias resolves to titleSmall: bodyBold, bodyBoldStyle, bodyEmphasis,
     * bodyStrong, emphasis, richTextEmphasis, smallBold and smallBoldStyle. Replacing titleSmall
     * changes all of them at once.
     */
    val bodyBold: TextStyle get() = titleSmall
    val bodyBoldStyle: TextStyle get() = titleSmall
    fun bodyEmphasis(): TextStyle = titleSmall
    val bodyMediumStyle: TextStyle get() = bodyMedium
    fun bodyRegular(): TextStyle = bodyMedium
    fun bodyStrong(): TextStyle = titleSmall
    val bodyStyle: TextStyle get() = bodyMedium
    fun bodyStyle(): TextStyle = bodyStyle
    val bodyText: TextStyle get() = bodyMedium
    fun bodyText(): TextStyle = bodyText
    val bodyTextStyle: TextStyle get() = bodyMedium
    fun bodyTextStyle(): TextStyle = bodyTextStyle
    val button: TextStyle get() = buttonMedium
    val buttonAlternative: TextStyle get() = buttonMedium
    fun buttonLabel(): TextStyle = labelMedium
    val caption: TextStyle get() = captionMedium
    fun caption(): TextStyle = caption
    val caption1Medium: TextStyle get() = captionMedium
    val captionStyle: TextStyle get() = captionMedium
    val captionUppercaseStrong: TextStyle get() = captionMedium
    val cellText: TextStyle get() = bodyMedium
    val cellTextStyle: TextStyle get() = bodyMedium
    val cellTitle: TextStyle get() = titleMedium
    fun chartLabel(): TextStyle = labelMedium
    val chartValueText: TextStyle get() = bodyMedium
    val chatTimestamp: TextStyle get() = captionMedium
    fun codeInputLargeTextStyle(): TextStyle = bodyLarge
    fun codeInputTextStyle(): TextStyle = bodyLarge
    val countdownStyle: TextStyle get() = bodyMedium
    val data: TextStyle get() = bodyLarge
    val dateStyle: TextStyle get() = bodyMedium
    val dateText: TextStyle get() = bodyMedium
    val defaultStyle: TextStyle get() = bodyMedium
    fun defaultStyle(): TextStyle = defaultStyle
    val defaultTextStyle: TextStyle get() = bodyMedium
    val detailText: TextStyle get() = bodyMedium
    val disclaimer: TextStyle get() = bodyMedium
    /**
     * display reads bodyMedium, not any of the display* states, so a new displayLarge,
     * displayMedium or displaySmall does not reach it.
     */
    val display: TextStyle get() = bodyMedium
    val emphasis: TextStyle get() = titleSmall
    val emptyStateHeadline: TextStyle get() = titleMedium
    val emptyStateText: TextStyle get() = bodyMedium
    fun footnote(): TextStyle = bodyMedium
    val fraction: TextStyle get() = buttonMedium
    val heading: TextStyle get() = titleMedium
    fun heading(): TextStyle = heading
    val headingLarge: TextStyle get() = titleLarge
    val headingMedium: TextStyle get() = titleMedium
    val headingSmall: TextStyle get() = titleSmall
    val headingStyle: TextStyle get() = titleMedium
    /**
     * The headline-named aliases here all resolve to titleMedium, not to the headline* states.
     * Setting a different headlineMedium leaves headline, headline2, headline3 and the rest
     * unchanged.
     */
    val headline: TextStyle get() = titleMedium
    val headline2: TextStyle get() = titleMedium
    val headline3: TextStyle get() = titleMedium
    val headlineEmphasis: TextStyle get() = titleMedium
    val headlineGroupCaption: TextStyle get() = titleMedium
    val headlineGroupHeadline: TextStyle get() = titleMedium
    val headlineSecondary: TextStyle get() = titleMedium
    val headlineText: TextStyle get() = titleMedium
    /**
     * h1 reads headlineLarge, h3 reads headlineSmall and h4 reads titleLarge. Each one follows a
     * different base state.
     */
    val h1: TextStyle get() = headlineLarge
    val h3: TextStyle get() = headlineSmall
    val h4: TextStyle get() = titleLarge
    val hint: TextStyle get() = captionMedium
    val illustrationCaption: TextStyle get() = captionMedium
    fun info(): TextStyle = bodyMedium
    fun infoLineStyle(): TextStyle = captionMedium
    val infoTextStyle: TextStyle get() = bodyMedium
    fun infoTextStyle(): TextStyle = infoTextStyle
    val inputText: TextStyle get() = bodyLarge
    val inputValue: TextStyle get() = bodyLarge
    val keyboardButtonLabel: TextStyle get() = labelMedium
    /**
     * Inside the function body, label without parentheses resolves to the property. The chain is
     * label() to label to labelMedium to labelMediumState.value, with no recursion.
     */
    fun label(): TextStyle = label
    fun labelDefaultStyle(): TextStyle = labelMedium
    fun labelEmphasized(): TextStyle = labelMedium
    /**
     * Here too the body names the labelLarge property, not the function. The call reads
     * labelLargeState and does not loop.
     */
    fun labelLarge(): TextStyle = labelLarge
    fun labelMediumStyle(): TextStyle = labelMedium
    fun labelRegular(): TextStyle = labelMedium
    fun labelStyle(): TextStyle = labelStyle
    /**
     * The size word in these names does not select a Large style. large reads bodyMedium and
     * largeLabel reads labelMedium.
     */
    val large: TextStyle get() = bodyMedium
    val largeLabel: TextStyle get() = labelMedium
    val leadingText: TextStyle get() = bodyMedium
    val link: TextStyle get() = linkMedium
    val linkText: TextStyle get() = linkMedium
    val linkUnderlined: TextStyle get() = linkMedium
    fun linkValue(): TextStyle = linkMedium
    fun listCellText(): TextStyle = bodyMedium
    val microText: TextStyle get() = bodyMedium
    val normal: TextStyle get() = bodyMedium
    fun paragraph(): TextStyle = bodyMedium
    fun pillLabel(): TextStyle = labelMedium
    fun pinLabelBig(): TextStyle = labelMedium
    fun pinLabelSmall(): TextStyle = labelMedium
    fun price(): TextStyle = bodyMedium
    val primaryRichTextStyle: TextStyle get() = bodyMedium
    fun primaryStyle(): TextStyle = bodyMedium
    fun primaryTextStyle(): TextStyle = bodyMedium
    fun ribbonText(): TextStyle = labelMedium
    val richText: TextStyle get() = bodyMedium
    fun richText(): TextStyle = richText
    fun richTextBody(): TextStyle = bodyMedium
    fun richTextEmphasis(): TextStyle = titleSmall
    fun richTextRegular(): TextStyle = bodyMedium
    fun richTextStyle(): TextStyle = bodyMedium
    fun richTextStylePrimary(): TextStyle = bodyMedium
    fun richTextStyleSecondary(): TextStyle = bodyMedium
    fun screenTitle(): TextStyle = titleMedium
    val secondaryRichTextStyle: TextStyle get() = bodyMedium
    fun secondaryStyle(): TextStyle = bodyMedium
    fun secondaryTextStyle(): TextStyle = bodyMedium
    val sectionLabel: TextStyle get() = labelMedium
    val sectionTitle: TextStyle get() = titleMedium
    val sheetTitle: TextStyle get() = titleMedium
    fun sheetTitleText(): TextStyle = titleMedium
    val smallBold: TextStyle get() = titleSmall
    val smallBoldStyle: TextStyle get() = titleSmall
    val smallLabel: TextStyle get() = labelMedium
    /**
     * smallRegular, smallStyle, smallText and subHeaderSmall are the aliases that read bodySmall.
     * subHeaderLarge and subHeaderMedium both read bodyMedium.
     */
    val smallRegular: TextStyle get() = bodySmall
    val smallStyle: TextStyle get() = bodySmall
    fun smallText(): TextStyle = bodySmall
    fun spinnerLabel(): TextStyle = labelMedium
    fun subHeaderLarge(): TextStyle = bodyMedium
    fun subHeaderMedium(): TextStyle = bodyMedium
    fun subHeaderSmall(): TextStyle = bodySmall
    /**
     * subtitle, subtitle() and subtitleStyle read titleMedium, not subtitleMedium. A distinct
     * subtitleMedium passed to the constructor or copied in does not reach them.
     */
    val subtitle: TextStyle get() = titleMedium
    fun subtitle(): TextStyle = subtitle
    val subtitleStyle: TextStyle get() = titleMedium
    val tabLabel: TextStyle get() = labelMedium
    fun tabLabel(): TextStyle = tabLabel
    fun tabTextStyle(): TextStyle = labelMedium
    val tertiaryRichTextStyle: TextStyle get() = bodyMedium
    fun tertiaryTextStyle(): TextStyle = bodyMedium
    val textBody: TextStyle get() = bodyMedium
    val textNote: TextStyle get() = bodyMedium
    val textStyle: TextStyle get() = bodyMedium
    fun textStyle(): TextStyle = textStyle
    fun textStyle1(): TextStyle = bodyMedium
    fun textStyle2(): TextStyle = bodyMedium
    fun textStyle3(): TextStyle = bodyMedium
    val textStylePrimary: TextStyle get() = bodyMedium
    val textStyleQuaternary: TextStyle get() = bodyMedium
    val textStyleSecondary: TextStyle get() = bodyMedium
    val textStyleTertiary: TextStyle get() = bodyMedium
    /**
     * tinyBold and tinyRegular both read captionMedium. Any difference between them has to be
     * applied by the caller.
     */
    val tinyBold: TextStyle get() = captionMedium
    val tinyRegular: TextStyle get() = captionMedium
    val title: TextStyle get() = titleMedium
    fun title(): TextStyle = title
    val titleStyle: TextStyle get() = titleMedium
    fun titleStyle(): TextStyle = titleStyle
    fun titleText(): TextStyle = titleMedium
    val titleTextStyle: TextStyle get() = titleMedium
    fun titleTextStyle(): TextStyle = titleTextStyle
    val tooltipCaption: TextStyle get() = captionMedium
    val tooltipTitle: TextStyle get() = titleMedium
    fun trailingLabel(): TextStyle = labelMedium
    val trailingTextStyle: TextStyle get() = bodyMedium
    val valueStyle: TextStyle get() = bodyMedium
    fun valueTextStyle(): TextStyle = bodyMedium
    fun widgetBody(): TextStyle = bodyMedium
    fun widgetHeaderDefault(): TextStyle = bodyMedium
    fun widgetHeaderLarge(): TextStyle = bodyMedium
    fun widgetTitle(): TextStyle = titleMedium

    /**
     * These getters read their own states, not overlineSmall, bodyLarge or bodyMedium. After
     * construction they change only when copyFrom assigns them, even if the style they defaulted
     * to is replaced.
     */
    val overlineBold: TextStyle
        get() = overlineBoldState.value

    val normalLight: TextStyle
        get() = normalLightState.value

    val normalMedium: TextStyle
        get() = normalMediumState.value


    /**
     * This is the only way to change styles after construction, because every setter is private.
     * It always replaces all 36 styles, so a partial update must come in as a full typography
     * object. The source is only read and no link to it is kept, so later changes to the source do
     * not reach this instance. Passing this instance itself writes back the same values.
     */
    fun copyFrom(typography: UnifiedDesignSystemTypography) {
        // mutableStateOf uses structural equality by default. A style that equals the current one
        // is not recorded as a change and triggers no recomposition of its readers, so copying an
        // identical typography costs nothing in the UI.
        setDisplayLarge(typography.displayLarge)
        setDisplayMedium(typography.displayMedium)
        setDisplaySmall(typography.displaySmall)
        setHeadlineLarge(typography.headlineLarge)
        setHeadlineMedium(typography.headlineMedium)
        setHeadlineSmall(typography.headlineSmall)
        setTitleLarge(typography.titleLarge)
        setTitleMedium(typography.titleMedium)
        setTitleSmall(typography.titleSmall)
        setBodyLarge(typography.bodyLarge)
        setBodyMedium(typography.bodyMedium)
        setBodySmall(typography.bodySmall)
        setLabelLarge(typography.labelLarge)
        setLabelMedium(typography.labelMedium)
        setLabelSmall(typography.labelSmall)
        // The subtitle values are copied from the source's own subtitle getters, not from its
        // titles. The constructor default that tied subtitle to title is not applied again here.
        setSubtitleLarge(typography.subtitleLarge)
        setSubtitleMedium(typography.subtitleMedium)
        setSubtitleSmall(typography.subtitleSmall)
        setCaptionLarge(typography.captionLarge)
        setCaptionMedium(typography.captionMedium)
        setCaptionSmall(typography.captionSmall)
        setOverlineLarge(typography.overlineLarge)
        setOverlineMedium(typography.overlineMedium)
        setOverlineSmall(typography.overlineSmall)
        setButtonLarge(typography.buttonLarge)
        setButtonMedium(typography.buttonMedium)
        setButtonSmall(typography.buttonSmall)
        setLinkLarge(typography.linkLarge)
        setLinkMedium(typography.linkMedium)
        setLinkSmall(typography.linkSmall)
        setCodeLarge(typography.codeLarge)
        setCodeMedium(typography.codeMedium)
        setCodeSmall(typography.codeSmall)
        // These three have no setter and are written straight to their states. They are copied
        // from the source's own values, not recomputed from overlineSmall, bodyLarge or
        // bodyMedium.
        overlineBoldState.value = typography.overlineBold
        normalLightState.value = typography.normalLight
        normalMediumState.value = typography.normalMedium
    }

    /**
     * Each private setter writes exactly one state and accepts any TextStyle without checks. Its
     * only caller is copyFrom, which is why every update replaces the whole set.
     */
    private fun setDisplayLarge(style: TextStyle) {
        this.displayLargeState.value = style
    }

    private fun setDisplayMedium(style: TextStyle) {
        this.displayMediumState.value = style
    }

    private fun setDisplaySmall(style: TextStyle) {
        this.displaySmallState.value = style
    }

    private fun setHeadlineLarge(style: TextStyle) {
        this.headlineLargeState.value = style
    }

    private fun setHeadlineMedium(style: TextStyle) {
        this.headlineMediumState.value = style
    }

    private fun setHeadlineSmall(style: TextStyle) {
        this.headlineSmallState.value = style
    }

    private fun setTitleLarge(style: TextStyle) {
        this.titleLargeState.value = style
    }

    private fun setTitleMedium(style: TextStyle) {
        this.titleMediumState.value = style
    }

    private fun setTitleSmall(style: TextStyle) {
        this.titleSmallState.value = style
    }

    private fun setBodyLarge(style: TextStyle) {
        this.bodyLargeState.value = style
    }

    /**
     * bodyMediumState backs more aliases than any other state, so this single write can recompose
     * most text that reads the typography.
     */
    private fun setBodyMedium(style: TextStyle) {
        this.bodyMediumState.value = style
    }

    private fun setBodySmall(style: TextStyle) {
        this.bodySmallState.value = style
    }

    private fun setLabelLarge(style: TextStyle) {
        this.labelLargeState.value = style
    }

    /**
     * labelMedium feeds label, labelStyle and every label-named alias. This write reaches all of
     * them.
     */
    private fun setLabelMedium(style: TextStyle) {
        this.labelMediumState.value = style
    }

    private fun setLabelSmall(style: TextStyle) {
        this.labelSmallState.value = style
    }

    private fun setSubtitleLarge(style: TextStyle) {
        this.subtitleLargeState.value = style
    }

    private fun setSubtitleMedium(style: TextStyle) {
        this.subtitleMediumState.value = style
    }

    /**
     * Subtitle states change only here and at construction. The title setters above do not touch
     * them.
     */
    private fun setSubtitleSmall(style: TextStyle) {
        this.subtitleSmallState.value = style
    }

    private fun setCaptionLarge(style: TextStyle) {
        this.captionLargeState.value = style
    }

    private fun setCaptionMedium(style: TextStyle) {
        this.captionMediumState.value = style
    }

    private fun setCaptionSmall(style: TextStyle) {
        this.captionSmallState.value = style
    }

    private fun setOverlineLarge(style: TextStyle) {
        this.overlineLargeState.value = style
    }

    private fun setOverlineMedium(style: TextStyle) {
        this.overlineMediumState.value = style
    }

    private fun setOverlineSmall(style: TextStyle) {
        this.overlineSmallState.value = style
    }

    private fun setButtonLarge(style: TextStyle) {
        this.buttonLargeState.value = style
    }

    private fun setButtonMedium(style: TextStyle) {
        this.buttonMediumState.value = style
    }

    private fun setButtonSmall(style: TextStyle) {
        this.buttonSmallState.value = style
    }

    private fun setLinkLarge(style: TextStyle) {
        this.linkLargeState.value = style
    }

    private fun setLinkMedium(style: TextStyle) {
        this.linkMediumState.value = style
    }

    private fun setLinkSmall(style: TextStyle) {
        this.linkSmallState.value = style
    }

    private fun setCodeLarge(style: TextStyle) {
        this.codeLargeState.value = style
    }

    private fun setCodeMedium(style: TextStyle) {
        this.codeMediumState.value = style
    }

    /**
     * This is the last setter. overlineBold, normalLight and normalMedium follow in copyFrom as
     * direct assignments.
     */
    private fun setCodeSmall(style: TextStyle) {
        this.codeSmallState.value = style
    }

}
