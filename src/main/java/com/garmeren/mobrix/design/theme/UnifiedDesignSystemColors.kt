/*
 * Holds a full theme as 96 positional slots of Compose snapshot state and exposes them under
 * several hundred role names, each of which reads one slot whenever it is called. A few roles do
 * more than read a slot: some derive a 0.16-alpha tint from it, and squircle and chartColors
 * bundle several slots into a new object on every read. copyColors writes every slot of one
 * instance into another, so composables that read the target pick up the new theme through
 * ordinary state invalidation. After that come private helpers, each filling a CharArray from one
 * Int argument through a fixed chain of xor assignments.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The colour set of the design system. The generated theme objects (ThemeRBIRetailDefaultColors
 * and the others) fill the 96 slots by position; [copyColors] copies them slot by slot. Each slot
 * is snapshot state, so a composable that reads a colour recomposes when a copy changes it.
 * Slots 10-21 are the pale graph tints, 22-33 the chart series colours, 34 the infographic
 * palette, 95 tells whether the set is the dark one and 96 is the alpha of disabled content.
 */
@Stable
class UnifiedDesignSystemColors(
    color1: Color,
    color2: Color,
    color3: Brush,
    color4: Brush,
    color5: Color,
    color6: Brush,
    color7: Color,
    color8: Color,
    color9: Color,
    color10: Color,
    color11: Color,
    color12: Color,
    color13: Color,
    color14: Color,
    color15: Color,
    color16: Color,
    color17: Color,
    color18: Color,
    color19: Color,
    color20: Color,
    color21: Color,
    color22: Color,
    color23: Color,
    color24: Color,
    color25: Color,
    color26: Color,
    color27: Color,
    color28: Color,
    color29: Color,
    color30: Color,
    color31: Color,
    color32: Color,
    color33: Color,
    color34: InfographicColors,
    color35: Color,
    color36: Color,
    color37: Color,
    color38: Color,
    color39: Color,
    color40: Color,
    color41: Color,
    color42: Color,
    color43: Color,
    color44: Color,
    color45: Color,
    color46: Color,
    color47: Color,
    color48: Color,
    color49: Color,
    color50: Color,
    color51: Color,
    color52: Color,
    color53: Color,
    color54: Color,
    color55: Color,
    color56: Color,
    color57: Color,
    color58: Color,
    color59: Color,
    color60: Color,
    color61: Color,
    color62: Color,
    color63: Color,
    color64: Color,
    color65: Color,
    color66: Color,
    color67: Color,
    color68: Color,
    color69: Color,
    color70: Color,
    color71: Color,
    color72: Color,
    color73: Brush,
    color74: Brush,
    color75: Color,
    color76: Color,
    color77: Color,
    color78: Color,
    color79: Color,
    color80: Color,
    color81: Color,
    color82: Color,
    color83: Color,
    color84: Color,
    color85: Color,
    color86: Color,
    color87: Color,
    color88: Color,
    color89: Color,
    color90: Color,
    color91: Color,
    color92: Color,
    color93: Color,
    color94: Color,
    color95: Boolean,
    color96: Float,
) {
    // Each slot is a MutableState reached through Kotlin property delegation: a get reads its
    // value and a set writes it. Reading a slot during composition records the reader, and a later
    // write invalidates that reader only if the new value is not equal to the old one, which is
    // the default structural policy of mutableStateOf. Inside these initializers the bare name
    // color1 means the constructor parameter, not the property being declared, because a primary
    // constructor parameter takes precedence over the property in initializer expressions.
    var color1: Color by mutableStateOf(color1)
    var color2: Color by mutableStateOf(color2)
    // Slots 3, 4, 6, 73 and 74 are Brush-typed, so they can hold gradients as well as solid fills.
    // Of the accessors in this class, only color3(), color4() and color6() read any of them, and
    // they return the Brush as stored. Slots 73 and 74 are read only by copyColors.
    var color3: Brush by mutableStateOf(color3)
    var color4: Brush by mutableStateOf(color4)
    var color5: Color by mutableStateOf(color5)
    var color6: Brush by mutableStateOf(color6)
    var color7: Color by mutableStateOf(color7)
    var color8: Color by mutableStateOf(color8)
    var color9: Color by mutableStateOf(color9)
    var color10: Color by mutableStateOf(color10)
    var color11: Color by mutableStateOf(color11)
    var color12: Color by mutableStateOf(color12)
    var color13: Color by mutableStateOf(color13)
    var color14: Color by mutableStateOf(color14)
    var color15: Color by mutableStateOf(color15)
    var color16: Color by mutableStateOf(color16)
    var color17: Color by mutableStateOf(color17)
    var color18: Color by mutableStateOf(color18)
    var color19: Color by mutableStateOf(color19)
    var color20: Color by mutableStateOf(color20)
    var color21: Color by mutableStateOf(color21)
    var color22: Color by mutableStateOf(color22)
    var color23: Color by mutableStateOf(color23)
    var color24: Color by mutableStateOf(color24)
    var color25: Color by mutableStateOf(color25)
    var color26: Color by mutableStateOf(color26)
    var color27: Color by mutableStateOf(color27)
    var color28: Color by mutableStateOf(color28)
    var color29: Color by mutableStateOf(color29)
    var color30: Color by mutableStateOf(color30)
    var color31: Color by mutableStateOf(color31)
    var color32: Color by mutableStateOf(color32)
    var color33: Color by mutableStateOf(color33)
    // Only a whole replacement of the InfographicColors value through this slot is tracked by this
    // state. Whatever that object holds is read through its own type, and both palette and
    // palette() return it.
    var color34: InfographicColors by mutableStateOf(color34)
    var color35: Color by mutableStateOf(color35)
    var color36: Color by mutableStateOf(color36)
    var color37: Color by mutableStateOf(color37)
    var color38: Color by mutableStateOf(color38)
    var color39: Color by mutableStateOf(color39)
    var color40: Color by mutableStateOf(color40)
    var color41: Color by mutableStateOf(color41)
    var color42: Color by mutableStateOf(color42)
    var color43: Color by mutableStateOf(color43)
    var color44: Color by mutableStateOf(color44)
    var color45: Color by mutableStateOf(color45)
    var color46: Color by mutableStateOf(color46)
    var color47: Color by mutableStateOf(color47)
    var color48: Color by mutableStateOf(color48)
    var color49: Color by mutableStateOf(color49)
    var color50: Color by mutableStateOf(color50)
    var color51: Color by mutableStateOf(color51)
    var color52: Color by mutableStateOf(color52)
    var color53: Color by mutableStateOf(color53)
    var color54: Color by mutableStateOf(color54)
    var color55: Color by mutableStateOf(color55)
    var color56: Color by mutableStateOf(color56)
    var color57: Color by mutableStateOf(color57)
    var color58: Color by mutableStateOf(color58)
    var color59: Color by mutableStateOf(color59)
    var color60: Color by mutableStateOf(color60)
    var color61: Color by mutableStateOf(color61)
    var color62: Color by mutableStateOf(color62)
    var color63: Color by mutableStateOf(color63)
    var color64: Color by mutableStateOf(color64)
    var color65: Color by mutableStateOf(color65)
    var color66: Color by mutableStateOf(color66)
    var color67: Color by mutableStateOf(color67)
    var color68: Color by mutableStateOf(color68)
    var color69: Color by mutableStateOf(color69)
    var color70: Color by mutableStateOf(color70)
    var color71: Color by mutableStateOf(color71)
    var color72: Color by mutableStateOf(color72)
    var color73: Brush by mutableStateOf(color73)
    var color74: Brush by mutableStateOf(color74)
    var color75: Color by mutableStateOf(color75)
    var color76: Color by mutableStateOf(color76)
    var color77: Color by mutableStateOf(color77)
    var color78: Color by mutableStateOf(color78)
    var color79: Color by mutableStateOf(color79)
    var color80: Color by mutableStateOf(color80)
    var color81: Color by mutableStateOf(color81)
    var color82: Color by mutableStateOf(color82)
    var color83: Color by mutableStateOf(color83)
    var color84: Color by mutableStateOf(color84)
    var color85: Color by mutableStateOf(color85)
    var color86: Color by mutableStateOf(color86)
    var color87: Color by mutableStateOf(color87)
    var color88: Color by mutableStateOf(color88)
    var color89: Color by mutableStateOf(color89)
    var color90: Color by mutableStateOf(color90)
    var color91: Color by mutableStateOf(color91)
    var color92: Color by mutableStateOf(color92)
    var color93: Color by mutableStateOf(color93)
    var color94: Color by mutableStateOf(color94)
    // isDark returns this flag and isLight returns its negation, so the two are always opposite.
    // Changing the flag through a copy invalidates readers of both.
    var color95: Boolean by mutableStateOf(color95)
    // The Float is passed on exactly as the constructor or copyColors supplied it. Nothing in this
    // class clamps it to 0..1 or combines it with any colour slot.
    var color96: Float by mutableStateOf(color96)

    // This is a plain getter with no cached field, so every access reads the state again. A
    // composable that uses palette is therefore subscribed to slot 34.
    val palette: InfographicColors get() = color34

    // A new SquircleColors is built on every read from eight distinct slots: 54, 90, 1, 91, 7, 80,
    // 72 and 45. A composable that reads squircle recomposes when any of them changes.
    // Color.copy(alpha) replaces the alpha instead of multiplying it. An opaque accent therefore
    // gives a tintContainer of about 41/255 opacity (0.16 × 255 = 40.8), and a half-transparent
    // accent still gives 0.16.
    val squircle: SquircleColors
        get() = SquircleColors(
            defaultContainer = color54, defaultContent = color90,
            accentContainer = color1, accentContent = color91,
            borderContainer = color54, borderContent = color90,
            highlightContainer = color7, highlightContent = color80,
            outlineContainer = color72, outlineContent = color90,
            subtleContainer = color45, subtleContent = color90,
            tintContainer = color1.copy(alpha = 0.16f), tintContent = color1,
        )
    // These three read the flag and the float slot on every call. isLight is derived from color95
    // rather than stored, so the two can never drift apart.
    val isDark: Boolean get() = color95
    val isLight: Boolean get() = !color95
    val disabledAlpha: Float get() = color96

    // These base names are forwarded to by many aliases below. For example, fun accent() returns
    // accent, which returns color1. Repointing one of these getters moves every alias that goes
    // through it, while aliases that read the slot directly, such as accentColor, stay on the old
    // slot.
    val accent: Color get() = color1
    val primary: Color get() = color7
    val secondary: Color get() = color41
    val divider: Color get() = color36
    val danger: Color get() = color40
    // info reads slot 41, the same slot as secondary. The two roles cannot take different colours
    // unless one of them is moved to another slot.
    val info: Color get() = color41
    val success: Color get() = color43
    val warning: Color get() = color44
    val background: Color get() = color53
    val surface: Color get() = color54
    val textPrimary: Color get() = color90
    val textInverse: Color get() = color91
    val textSecondary: Color get() = color92
    val textTertiary: Color get() = color93
    val textDisabled: Color get() = color94

    // These go one level further through the base names. The chain textColor() → textColor →
    // textPrimary → color90 resolves to a single state read, so every link must keep returning the
    // same slot for the names to stay in agreement.
    val textColor: Color get() = textPrimary
    val labelColor: Color get() = textSecondary
    val surfaceColor: Color get() = surface
    val backgroundColor: Color get() = background
    val fillColor: Color get() = primary

    // Each graph N tint reads slot 9 + N: graph5Tint → 14, graph10Tint → 19 and graph11Tint → 20.
    // Only these three of the tint slots have a named getter here.
    val graph5Tint: Color get() = color14
    val graph10Tint: Color get() = color19
    val graph11Tint: Color get() = color20

    // Each chart colour N reads slot 21 + N: chartColor5 → 26 and chartColor8 → 29. The unnumbered
    // chartColor reads slot 30, the slot this rule gives to number 9.
    val chartColor5: Color get() = color26
    val chartColor6: Color get() = color27
    val chartColor7: Color get() = color28
    val chartColor8: Color get() = color29
    val chartColor: Color get() = color30

    // The series functions follow the same 21 + N rule as the chart colours: series 2 → 23, series
    // 4 → 25 and series 12 → 33.
    fun chartSeries2Color(): Color = color23
    fun chartSeries3Color(): Color = color24
    fun chartSeries4Color(): Color = color25
    fun chartSeries12Color(): Color = color33
    // A choice label without a subtitle uses the primary text slot 90. With a subtitle it switches
    // to the secondary text slot 92.
    fun choiceLabelColor(): Color = color90
    fun choiceLabelColorWithSubtitle(): Color = color92

    // The names the components and screens read the colours under, each pointing at its slot.
    fun accent(): Color = accent
    // These accent names read color1 directly rather than through accent. They keep following slot
    // 1 even if the accent getter is pointed elsewhere.
    val accentBackground: Color get() = color1
    val accentColor: Color get() = color1
    val accentContent: Color get() = color1
    fun accentContentColor(): Color = color1
    fun actionContent(): Color = color90
    val actionText: Color get() = color90
    fun activeStatusColor(): Color = color1
    val alertContent: Color get() = color40
    fun alternateBackground(): Color = color53
    fun alternateBorder(): Color = color36
    fun amountSymbol(): Color = color90
    val amountText: Color get() = color90
    fun amountTextColor(): Color = color90
    val avatarAccent: Color get() = color1
    val avatarBackground: Color get() = color53
    val avatarBackgroundPrimary: Color get() = color53
    val avatarBackgroundSecondary: Color get() = color53
    val avatarBackgroundTertiary: Color get() = color53
    val avatarBorderColor: Color get() = color36
    val avatarColor: Color get() = color54
    // Kotlin lets a property and a no-argument function share a name because call parentheses tell
    // them apart. Here the bare avatarColor inside the function body resolves to the property, so
    // the function is a forwarder, not a recursive call. border(), cardBackground(), error(),
    // link() and the other same-named pairs below rely on the same rule.
    fun avatarColor(): Color = avatarColor
    val avatarColor22: Color get() = color54
    val avatarColor23: Color get() = color54
    val avatarColor24: Color get() = color54
    val avatarContent: Color get() = color90
    val avatarContentColor: Color get() = color90
    val avatarPlaceholder: Color get() = color45
    val avatarStyle14Color: Color get() = color54
    val avatarStyle15Color: Color get() = color54
    val avatarStyle16Color: Color get() = color54
    fun avatarStyleAltColor(): Color = color54
    fun avatarStyleColor(): Color = color54
    val avatarStyleFiveColor: Color get() = color54
    val avatarStyleSevenColor: Color get() = color54
    val avatarStyleSixColor: Color get() = color54
    // The axis, bar and bar-content names all resolve to the primary text slot 90. Recolouring
    // that slot also recolours chart axes and bar content.
    fun axisColor(): Color = color90
    fun background(): Color = background
    val backgroundAccent: Color get() = color1
    fun backgroundColor(): Color = backgroundColor
    val backgroundDefault: Color get() = color53
    val backgroundElevated: Color get() = color53
    val backgroundNeutral: Color get() = color53
    val backgroundPrimary: Color get() = color53
    val backgroundSecondary: Color get() = color53
    fun badgeBackground(): Color = color53
    val bannerBackground: Color get() = color53
    fun bar(): Color = color90
    val barContentAction: Color get() = color90
    val barContentDefault: Color get() = color90
    val barContentLight: Color get() = color90
    fun barIconColor(): Color = color90
    val bodyText: Color get() = color90
    fun bodyTextColor(): Color = color90
    // Every border name reads slot 36, including borderFocused and borderDark. The exceptions are
    // borderDanger and borderSuccess, which read the status slots 40 and 43.
    val border: Color get() = color36
    fun border(): Color = border
    val borderColor: Color get() = color36
    val borderDanger: Color get() = color40
    val borderDark: Color get() = color36
    val borderDefault: Color get() = color36
    val borderFocused: Color get() = color36
    val borderSubtle: Color get() = color36
    val borderSuccess: Color get() = color43
    val bubblePainterColor: Color get() = color54
    val captionColor: Color get() = color92
    val captionPrimary: Color get() = color90
    val captionSecondary: Color get() = color92
    val captionText: Color get() = color92
    val captionTextColor: Color get() = color92
    val cardBackground: Color get() = color53
    fun cardBackground(): Color = cardBackground
    val cardContainer: Color get() = color54
    val chartBarPrimary: Color get() = color7
    val chartBarSecondary: Color get() = color41
    val chartBarTint: Color get() = color90
    // A new UnifiedDesignSystemChartColors is built on each read from slots 43, 40 and 90, with
    // each fill equal to its line colour at alpha 0.16. Because copy(alpha) sets the alpha rather
    // than scaling it, a line colour of alpha 0.5 still yields a fill of alpha 0.16. Color is a
    // value class compared by its packed value, so two reads with unchanged slots produce equal
    // fills.
    val chartColors: UnifiedDesignSystemChartColors
        get() = UnifiedDesignSystemChartColors(
            positiveLine = color43, positiveFill = color43.copy(alpha = 0.16f),
            negativeLine = color40, negativeFill = color40.copy(alpha = 0.16f),
            neutralLine = color90, neutralFill = color90.copy(alpha = 0.16f),
        )
    val loadingTint: Color get() = color90
    fun gradientStartColor(): Color = color1
    fun gradientEndColor(): Color = color7
    fun chartEmptyBar(): Color = color90
    fun chartLabelText(): Color = color90
    val chartPalette: Color get() = color90
    fun chartSegmentAccent(): Color = color1
    val chartValueText: Color get() = color90
    val chatTimestamp: Color get() = color90
    // A checked switch uses the accent slot for its thumb and the divider slot 36 for its track.
    // The unchecked thumb and track further down both use slot 36.
    fun checkedThumb(): Color = color1
    fun checkedTrack(): Color = color36
    fun checkmarkTint(): Color = color90
    val chipAccentColor: Color get() = color1
    val chipColor: Color get() = color54
    val chipContainer: Color get() = color54
    val chipDeleteIcon: Color get() = color90
    val chipLabel: Color get() = color90
    val chipSelectedContainer: Color get() = color1
    val chipSelectedContent: Color get() = color1
    val closeIconTint: Color get() = color90
    fun codeInputTextColor(): Color = color90
    // color0() has no slot of its own: it returns the primary text slot 90. color1() through
    // color6() return the same-numbered slots, and 3, 4 and 6 hand back a Brush.
    fun color0(): Color = color90
    fun color1(): Color = color1
    fun color2(): Color = color2
    fun color3(): Brush = color3
    fun color4(): Brush = color4
    fun color5(): Color = color5
    fun color6(): Brush = color6
    // colorOne and colorTwo both return slot 90. Despite the names, they are the same colour.
    val colorOne: Color get() = color90
    val colorTwo: Color get() = color90
    fun containerAccent(): Color = color1
    val containerColor: Color get() = color54
    fun containerSolid(): Color = color54
    fun containerSubtle(): Color = color54
    val content: Color get() = color90
    val contentAction: Color get() = color90
    val contentBackground: Color get() = color90
    val contentColor: Color get() = color90
    fun contentColor(): Color = contentColor
    val contentDefault: Color get() = color90
    fun contentDefault(): Color = contentDefault
    // The "on" content names read slot 91, the inverse text slot, so text on filled accent or
    // status backgrounds follows textInverse.
    val contentOnAccent: Color get() = color91
    fun contentOnSolid(): Color = color91
    val contentOnStatus: Color get() = color91
    val contentOnTransparent: Color get() = color91
    val contentPrimary: Color get() = color90
    val contentSecondary: Color get() = color92
    val contentStrong: Color get() = color90
    val controlSelected: Color get() = color1
    val controlUnselected: Color get() = color36
    val countdownTrackColor: Color get() = color36
    val cursorDefault: Color get() = color1
    fun danger(): Color = danger
    // Each danger tint is recomputed from slot 40 on every read rather than stored. A theme change
    // to slot 40 therefore moves the solid and the tinted variants together.
    val dangerBackground: Color get() = color40.copy(alpha = 0.16f)
    fun dangerBorder(): Color = color40
    fun dangerSolid(): Color = color40
    fun dangerSubtle(): Color = color40.copy(alpha = 0.16f)
    val dangerSurface: Color get() = color40.copy(alpha = 0.16f)
    val dateTextColor: Color get() = color90
    fun decorativeMedium(): Color = color90
    fun decorativeStrong(): Color = color90
    fun decorativeWeak(): Color = color90
    fun defaultBorder(): Color = color36
    fun defaultPillContainer(): Color = color54
    fun defaultPillContent(): Color = color90
    val defaultSolid: Color get() = color90
    val defaultSurface: Color get() = color54
    fun defaultText(): Color = color90
    val descriptionColor: Color get() = color90
    val descriptionText: Color get() = color90
    val dialBackground: Color get() = color36
    // The disabled names return slot 94 as it is. They do not apply the alpha from slot 96, which
    // is a separate slot read only through disabledAlpha and inactiveAlpha.
    val disabledContainer: Color get() = color94
    val disabledOverlay: Color get() = color94
    val dividerColor: Color get() = color36
    fun dividerColor(): Color = dividerColor
    val dotActive: Color get() = color1
    val dotError: Color get() = color40
    val dotInactive: Color get() = color1
    val dotSuccess: Color get() = color43
    fun emptyStateColor(): Color = color90
    val emptyStateIcon: Color get() = color90
    val emptyStateText: Color get() = color90
    val error: Color get() = color40
    fun error(): Color = error
    fun errorPillContainer(): Color = color40.copy(alpha = 0.16f)
    fun focusedBorder(): Color = color36
    val foreground: Color get() = color90
    val goRightIconTint: Color get() = color90
    val greySpacer: Color get() = color90
    val headerBackground: Color get() = color53
    val headerText: Color get() = color90
    fun headingText(): Color = color90
    val helperTextColor: Color get() = color92
    fun highlightMedium(): Color = color1
    fun highlightNeutral(): Color = color1
    fun highlightPrimary(): Color = color1
    fun highlightSecondary(): Color = color1
    fun highlightStrong(): Color = color1
    fun highlightTertiary(): Color = color1
    val highlightText: Color get() = color1
    fun highlightWeak(): Color = color1
    val highlightedLabelColor: Color get() = color1
    fun highlightedText(): Color = color1
    val iconAccent: Color get() = color1
    val iconColor: Color get() = color90
    fun iconColor(): Color = iconColor
    val iconDefault: Color get() = color90
    fun iconDefault(): Color = iconDefault
    val iconPlaceholder: Color get() = color45
    val iconPositive: Color get() = color43
    val iconPrimary: Color get() = color90
    val iconSecondary: Color get() = color92
    val iconSelected: Color get() = color1
    fun iconSelected(): Color = iconSelected
    fun iconSelectedAction(): Color = color1
    fun iconSelectedColor(): Color = color1
    val iconSuccess: Color get() = color43
    val iconTint: Color get() = color90
    fun iconTint(): Color = iconTint
    fun iconUnselected(): Color = color36
    val ignorable: Color get() = color90
    val imageBackground: Color get() = color53
    fun imageBackground(): Color = imageBackground
    // inactiveAlpha reads the same Float slot as disabledAlpha, so the two always report the same
    // value.
    val inactiveAlpha: Float get() = color96
    val inactiveBackground: Color get() = color1
    val inactiveContent: Color get() = color1
    fun inactiveListColor(): Color = color1
    fun inactiveStatusColor(): Color = color1
    val indicator: Color get() = color1
    fun indicatorBackground(): Color = color1
    val indicatorColor: Color get() = color1
    fun info(): Color = info
    // The info family splits two ways. The container, background, subtle and surface names use
    // slot 41 at alpha 0.16, and the content, icon, text and solid names use slot 41 unchanged.
    val infoBackground: Color get() = color41.copy(alpha = 0.16f)
    val infoContainer: Color get() = color41.copy(alpha = 0.16f)
    val infoContent: Color get() = color41
    val infoContentSecondary: Color get() = color41
    val infoIcon: Color get() = color41
    fun infoIconTint(): Color = color41
    fun infoLineText(): Color = color41
    val infoSolid: Color get() = color41
    val infoSubtle: Color get() = color41.copy(alpha = 0.16f)
    val infoSurface: Color get() = color41.copy(alpha = 0.16f)
    fun infoText(): Color = color41
    val infoTextColor: Color get() = color41
    val inputBackgroundOnBackground: Color get() = color53
    val inputBackgroundOnBaseline: Color get() = color53
    val inputText: Color get() = color90
    val inputValue: Color get() = color90
    val itemText: Color get() = color90
    val keyboardButtonBackground: Color get() = color53
    val keyboardButtonBorder: Color get() = color36
    val keyboardHintBackground: Color get() = color53
    // Label names mostly read slot 90. labelSecondaryColor and the function labelColor() read slot
    // 92, the latter via labelColor → textSecondary.
    val label: Color get() = color90
    fun labelColor(): Color = labelColor
    fun labelDefault(): Color = color90
    fun labelDefaultColor(): Color = color90
    fun labelMediumColor(): Color = color90
    val labelPrimaryColor: Color get() = color90
    val labelSecondaryColor: Color get() = color92
    val labelText: Color get() = color90
    fun labelText(): Color = labelText
    val labelTextColor: Color get() = color90
    val leadingDivider: Color get() = color36
    val leadingIcon: Color get() = color90
    fun leadingIconColor(): Color = color90
    val leadingTextWithFlag: Color get() = color90
    val leadingTextWithoutFlag: Color get() = color90
    val link: Color get() = color1
    fun link(): Color = link
    val linkColor: Color get() = color1
    fun linkEmphasis(): Color = color1
    val linkText: Color get() = color1
    fun linkText(): Color = linkText
    val listBackground: Color get() = color53
    fun listCellBackground(): Color = color53
    fun listItemBackground(): Color = color53
    fun loadingColor(): Color = color90
    fun mapBackground(): Color = color53
    fun markerBackground(): Color = color53
    fun markerIconTint(): Color = color90
    val messageAccent: Color get() = color1
    val messageContent: Color get() = color90
    // The message status names read the same status slots as the rest of the class (40, 41, 43,
    // 44). The danger and warning backgrounds take the usual 0.16 alpha copy.
    val messageDanger: Color get() = color40
    val messageDangerBackground: Color get() = color40.copy(alpha = 0.16f)
    val messageDangerContent: Color get() = color40
    val messageDefaultBackground: Color get() = color90
    val messageDefaultContent: Color get() = color90
    val messageInfo: Color get() = color41
    val messageSuccess: Color get() = color43
    val messageWarning: Color get() = color44
    val messageWarningBackground: Color get() = color44.copy(alpha = 0.16f)
    val messageWarningContent: Color get() = color44
    val negative: Color get() = color40
    val neutral: Color get() = color90
    val neutralContainer: Color get() = color54
    fun neutralPillContainer(): Color = color54
    fun neutralPillContent(): Color = color90
    fun nonRbAtmMapColor(): Color = color90
    fun nonRbAtmMapTextColor(): Color = color90
    val noteText: Color get() = color90
    val offersBannerBackground: Color get() = color53
    fun offersBannerColor11(): Color = color90
    fun offersBannerColor12(): Color = color90
    fun offersBannerColor2(): Color = color90
    // The "on" names do not share one rule. onAccent reads the inverse text slot 91, onPrimary
    // reads slot 80, and onDanger, onInfo, onSuccess and onWarning return the status colour
    // itself.
    val onAccent: Color get() = color91
    fun onAccent(): Color = onAccent
    val onControlSelected: Color get() = color1
    val onDanger: Color get() = color40
    val onDangerSurface: Color get() = color40.copy(alpha = 0.16f)
    val onDefault: Color get() = color90
    val onInfo: Color get() = color41
    // onPrimary is the only alias that reads slot 80. squircle pairs the same slot with slot 7 as
    // its highlight content.
    val onPrimary: Color get() = color80
    val onSecondary: Color get() = color41
    val onSuccess: Color get() = color43
    val onSurface: Color get() = color90
    fun onSurfaceColor(): Color = color90
    val onWarning: Color get() = color44
    val onWarningContainer: Color get() = color44.copy(alpha = 0.16f)
    val outline: Color get() = color36
    // Slot 52 backs every overlay-like name: overlay, overlayBackground, selectionOverlay,
    // shadowColor and surfaceBackdrop.
    val overlay: Color get() = color52
    val overlayBackground: Color get() = color52
    val ownerBubbleBackground: Color get() = color53
    val ownerBubbleLink: Color get() = color1
    val ownerBubbleText: Color get() = color90
    val ownerBubbleTimestamp: Color get() = color54
    fun pageBackground(): Color = color53
    fun palette(): InfographicColors = palette
    val palettePrimary: Color get() = color7
    val paletteQuaternary: Color get() = color90
    val paletteQuinary: Color get() = color90
    val paletteSecondary: Color get() = color41
    val paletteTertiary: Color get() = color41
    // Slot 45 backs placeholder(), avatarPlaceholder, iconPlaceholder, skeleton and the subtle
    // squircle container.
    fun placeholder(): Color = color45
    val positive: Color get() = color43
    fun priceText(): Color = color90
    fun primary(): Color = primary
    fun primaryAvatarColor(): Color = color54
    fun primaryBannerColor(): Color = color7
    val primaryColor: Color get() = color7
    fun primaryColor(): Color = primaryColor
    fun primaryContentColor(): Color = color90
    val primaryLabel: Color get() = color90
    fun primaryLinkColor(): Color = color1
    fun primaryPillContainer(): Color = color54
    val primaryRichTextColor: Color get() = color90
    val primarySolidBackground: Color get() = color53
    fun primarySolidBorder(): Color = color36
    val primarySolidContent: Color get() = color90
    val primarySubtleBackground: Color get() = color53
    fun primarySubtleBackground(): Color = primarySubtleBackground
    fun primarySubtleBorder(): Color = color36
    val primarySubtleContent: Color get() = color92
    val primaryText: Color get() = color90
    fun primaryText(): Color = primaryText
    fun primaryTextColor(): Color = color90
    val primaryVariant: Color get() = color7
    val progressBackground: Color get() = color1
    val progressColor: Color get() = color1
    val progressIndicator: Color get() = color1
    fun progressIndicator(): Color = progressIndicator
    fun progressTrack(): Color = color36
    val quaternary: Color get() = color90
    fun quaternaryColor(): Color = color90
    // Names that share a prefix do not always share a slot. quaternary and quaternaryColor() read
    // slot 90, while quaternaryContentColor() and the quaternary text names read slot 93. Check
    // the getter before reusing a name for a new component.
    fun quaternaryContentColor(): Color = color93
    val quaternaryRichTextColor: Color get() = color93
    fun quaternaryTextColor(): Color = color93
    fun quinaryTextColor(): Color = color90
    fun rbMapColor(): Color = color90
    fun rbMapTextColor(): Color = color90
    // By rank, the rich text slots are: primary and quinary → 90, secondary → 92, tertiary,
    // quaternary and senary → 93. The ordinal names richTextFirstColor through
    // richTextSeventhColor all read slot 90, whatever their position.
    fun richTextColorPrimary(): Color = color90
    fun richTextColorQuaternary(): Color = color93
    fun richTextColorQuinary(): Color = color90
    fun richTextColorSecondary(): Color = color92
    fun richTextColorTertiary(): Color = color93
    fun richTextFifthColor(): Color = color90
    fun richTextFirstColor(): Color = color90
    fun richTextFourthColor(): Color = color90
    val richTextPrimary: Color get() = color90
    fun richTextPrimary(): Color = richTextPrimary
    fun richTextPrimaryColor(): Color = color90
    val richTextQuaternary: Color get() = color93
    fun richTextQuaternary(): Color = richTextQuaternary
    fun richTextQuinary(): Color = color90
    fun richTextSecondColor(): Color = color90
    val richTextSecondary: Color get() = color92
    fun richTextSecondary(): Color = richTextSecondary
    fun richTextSecondaryColor(): Color = color92
    fun richTextSenary(): Color = color93
    fun richTextSeventhColor(): Color = color90
    fun richTextSixthColor(): Color = color90
    val richTextTertiary: Color get() = color93
    fun richTextTertiary(): Color = richTextTertiary
    fun richTextTertiaryColor(): Color = color93
    fun richTextThirdColor(): Color = color90
    // Screen, page, section, list and widget backgrounds all read slot 53, the same slot as
    // background, so they cannot be told apart by theme alone.
    val screenBackground: Color get() = color53
    fun screenBackground(): Color = screenBackground
    fun secondaryAvatarColor(): Color = color54
    fun secondaryBackground(): Color = color53
    fun secondaryBannerColor(): Color = color41
    fun secondaryBorder(): Color = color36
    val secondaryColor: Color get() = color41
    fun secondaryColor(): Color = secondaryColor
    fun secondaryContentColor(): Color = color92
    fun secondaryLinkColor(): Color = color1
    fun secondaryPillContainer(): Color = color54
    fun secondaryPillContent(): Color = color92
    val secondaryRichTextColor: Color get() = color92
    val secondarySolidBackground: Color get() = color53
    val secondarySolidContent: Color get() = color92
    val secondarySubtleBackground: Color get() = color53
    fun secondarySubtleBorder(): Color = color36
    val secondarySubtleContent: Color get() = color92
    val secondaryText: Color get() = color92
    fun secondaryText(): Color = secondaryText
    fun secondaryTextColor(): Color = color92
    val secondaryVariant: Color get() = color41
    val sectionBackground: Color get() = color53
    // Selection state is carried only by slot choice. Selected indicators and tab content read the
    // accent slot 1, and their unselected counterparts read slot 36.
    val selectedBackground: Color get() = color1
    val selectedDisabledChipColor: Color get() = color94
    val selectedDisabledChipContentColor: Color get() = color94
    val selectedIndicator: Color get() = color1
    val selectedTabContent: Color get() = color1
    fun selectionOverlay(): Color = color52
    fun senaryTextColor(): Color = color93
    val separator: Color get() = color36
    val shadowColor: Color get() = color52
    val sheetContainer: Color get() = color53
    val skeleton: Color get() = color45
    fun solidBackground(): Color = color53
    val solidBackgroundColor: Color get() = color53
    fun solidBorder(): Color = color36
    val solidBorderColor: Color get() = color36
    val solidSuccess: Color get() = color43
    val solidWarning: Color get() = color44
    fun spinnerDefault(): Color = color1
    fun spinnerTrack(): Color = color36
    // These two are separate from the squircle bundle. They read the background slot 53 and the
    // surface slot 54 directly.
    val squircleBackground: Color get() = color53
    val squircleSecondary: Color get() = color54
    fun statusBadgeBackground(): Color = color53
    val statusBarBackground: Color get() = color53
    val statusNeutral: Color get() = color90
    val statusPositive: Color get() = color43
    val subHeaderBackground: Color get() = color53
    val subtitleColor: Color get() = color92
    fun subtleBackground(): Color = color53
    val subtleBackgroundColor: Color get() = color53
    fun subtleBorder(): Color = color36
    val subtleBorderColor: Color get() = color36
    val subtleWarning: Color get() = color44.copy(alpha = 0.16f)
    fun success(): Color = success
    // Success follows the same split as info and warning. Solid, content and border read slot 43
    // as it is, and container, background, surface, subtle, badge and pill read it at alpha 0.16.
    val successBackground: Color get() = color43.copy(alpha = 0.16f)
    val successBadgeColor: Color get() = color43.copy(alpha = 0.16f)
    fun successBorder(): Color = color43
    val successContainer: Color get() = color43.copy(alpha = 0.16f)
    val successContent: Color get() = color43
    fun successPillContainer(): Color = color43.copy(alpha = 0.16f)
    val successSolid: Color get() = color43
    val successSubtle: Color get() = color43.copy(alpha = 0.16f)
    val successSurface: Color get() = color43.copy(alpha = 0.16f)
    // Background and baseline surfaces use slot 53, while elevation, secondary and variant
    // surfaces use slot 54. The split matches surface versus background in the base names.
    val surfaceAccent: Color get() = color1
    val surfaceBackdrop: Color get() = color52
    fun surfaceBackdrop(): Color = surfaceBackdrop
    val surfaceBackground: Color get() = color53
    fun surfaceBackground(): Color = surfaceBackground
    val surfaceBaseline: Color get() = color53
    fun surfaceColor(): Color = surfaceColor
    val surfaceElevation: Color get() = color54
    val surfaceSecondary: Color get() = color54
    // The sticky surfaces return slot 53 whether or not the content underneath has scrolled. A
    // scrolled and an unscrolled header therefore get the same colour from this class.
    val surfaceStickyOnBackground: Color get() = color53
    val surfaceStickyOnBackgroundScrolled: Color get() = color53
    val surfaceStickyOnBaseline: Color get() = color53
    val surfaceStickyOnBaselineScrolled: Color get() = color53
    fun surfaceVariantColor(): Color = color54
    val swipeButtonBackground: Color get() = color53
    val swipeButtonContent: Color get() = color90
    fun swipedButtonBackground(): Color = color53
    fun swipedButtonContent(): Color = color90
    fun switchBorder(): Color = color36
    val symbol: Color get() = color90
    val tabBackground: Color get() = color53
    fun tabBarBackground(): Color = color53
    val tabIndicator: Color get() = color1
    val tertiary: Color get() = color41
    fun tertiaryAvatarColor(): Color = color54
    fun tertiaryBannerColor(): Color = color41
    fun tertiaryColor(): Color = color41
    fun tertiaryContentColor(): Color = color93
    val tertiaryRichTextColor: Color get() = color93
    fun tertiarySolidBorder(): Color = color36
    fun tertiarySubtleBackground(): Color = color53
    fun tertiarySubtleBorder(): Color = color36
    fun tertiaryTextColor(): Color = color93
    // The text family resolves to a single slot, but some names go through a base getter: text() →
    // text → color90, and textPrimary() → textPrimary → color90.
    val text: Color get() = color90
    fun text(): Color = text
    val textAccent: Color get() = color1
    fun textAccent(): Color = textAccent
    fun textColor(): Color = textColor
    val textColorOnHelp: Color get() = color90
    val textColorOnSearchBar: Color get() = color90
    // Text drawn on a secondary background uses the inverse text slot 91 rather than the primary
    // text slot 90.
    val textColorOnSecondary: Color get() = color91
    val textDanger: Color get() = color40
    val textDefault: Color get() = color90
    fun textDefault(): Color = textDefault
    val textHighlight: Color get() = color1
    fun textHighlight(): Color = textHighlight
    val textLink: Color get() = color1
    val textPositive: Color get() = color43
    fun textPrimary(): Color = textPrimary
    fun textSecondary(): Color = textSecondary
    val textSubtle: Color get() = color92
    fun textTertiary(): Color = textTertiary
    // The three tints follow the text ranks: primary → 90, secondary → 92, tertiary → 93.
    val tintPrimary: Color get() = color90
    val tintSecondary: Color get() = color92
    val tintTertiary: Color get() = color93
    val titleColor: Color get() = color90
    val titleText: Color get() = color90
    fun titleText(): Color = titleText
    val titleTextColor: Color get() = color90
    val tooltipColor: Color get() = color54
    val topBarBackground: Color get() = color53
    val trackColor: Color get() = color36
    val trailingTextColor: Color get() = color92
    fun typingDot(): Color = color1
    val typoUltralight: Color get() = color93
    // Slot 36 backs both unchecked switch parts and the unfocused border. Only checkedThumb
    // departs from it, taking the accent slot.
    fun uncheckedThumb(): Color = color36
    fun uncheckedTrack(): Color = color36
    fun unfocusedBorder(): Color = color36
    val unselectedIndicator: Color get() = color36
    val unselectedTabContent: Color get() = color36
    fun valueTextColor(): Color = color90
    fun warning(): Color = warning
    // In the warning family, badge, container, surface and pill read slot 44 at alpha 0.16, while
    // content, icon and text read it unchanged.
    val warningBadgeColor: Color get() = color44.copy(alpha = 0.16f)
    val warningContainer: Color get() = color44.copy(alpha = 0.16f)
    val warningContent: Color get() = color44
    val warningIcon: Color get() = color44
    fun warningIconColor(): Color = color44
    fun warningIconTint(): Color = color44
    val warningOutlineContainer: Color get() = color44.copy(alpha = 0.16f)
    val warningOutlineContent: Color get() = color44.copy(alpha = 0.16f)
    fun warningPillContainer(): Color = color44.copy(alpha = 0.16f)
    val warningSurface: Color get() = color44.copy(alpha = 0.16f)
    fun warningTextColor(): Color = color44
    fun widgetBackground(): Color = color53
    // This is the last alias; widget text follows the primary text slot 90 like most content
    // names.
    fun widgetText(): Color = color90

}

// Copies every color of [updated] into [initial].
fun copyColors(initial: UnifiedDesignSystemColors, updated: UnifiedDesignSystemColors) {
    // Writing the slots one by one keeps the identity of initial, so holders of that instance see
    // the new theme through their state reads. Each line is a separate state write, and a reader
    // is invalidated only for slots whose new value is not equal to the old one. Copying an
    // identical set therefore causes no recomposition. A slot added to the class must also be
    // added here, or it keeps its old value after a copy.
    initial.color1 = updated.color1
    initial.color2 = updated.color2
    initial.color3 = updated.color3
    initial.color4 = updated.color4
    initial.color5 = updated.color5
    initial.color6 = updated.color6
    initial.color7 = updated.color7
    initial.color8 = updated.color8
    initial.color9 = updated.color9
    initial.color10 = updated.color10
    initial.color11 = updated.color11
    initial.color12 = updated.color12
    initial.color13 = updated.color13
    initial.color14 = updated.color14
    initial.color15 = updated.color15
    initial.color16 = updated.color16
    initial.color17 = updated.color17
    initial.color18 = updated.color18
    initial.color19 = updated.color19
    initial.color20 = updated.color20
    initial.color21 = updated.color21
    initial.color22 = updated.color22
    initial.color23 = updated.color23
    initial.color24 = updated.color24
    initial.color25 = updated.color25
    initial.color26 = updated.color26
    initial.color27 = updated.color27
    initial.color28 = updated.color28
    initial.color29 = updated.color29
    initial.color30 = updated.color30
    initial.color31 = updated.color31
    initial.color32 = updated.color32
    initial.color33 = updated.color33
    // This assigns the InfographicColors value as one slot, so readers of palette are notified
    // only when the new value is not equal to the old one.
    initial.color34 = updated.color34
    initial.color35 = updated.color35
    initial.color36 = updated.color36
    initial.color37 = updated.color37
    initial.color38 = updated.color38
    initial.color39 = updated.color39
    initial.color40 = updated.color40
    initial.color41 = updated.color41
    initial.color42 = updated.color42
    initial.color43 = updated.color43
    initial.color44 = updated.color44
    initial.color45 = updated.color45
    initial.color46 = updated.color46
    initial.color47 = updated.color47
    initial.color48 = updated.color48
    initial.color49 = updated.color49
    initial.color50 = updated.color50
    initial.color51 = updated.color51
    initial.color52 = updated.color52
    initial.color53 = updated.color53
    initial.color54 = updated.color54
    initial.color55 = updated.color55
    initial.color56 = updated.color56
    initial.color57 = updated.color57
    initial.color58 = updated.color58
    initial.color59 = updated.color59
    initial.color60 = updated.color60
    initial.color61 = updated.color61
    initial.color62 = updated.color62
    initial.color63 = updated.color63
    initial.color64 = updated.color64
    initial.color65 = updated.color65
    initial.color66 = updated.color66
    initial.color67 = updated.color67
    initial.color68 = updated.color68
    initial.color69 = updated.color69
    initial.color70 = updated.color70
    initial.color71 = updated.color71
    initial.color72 = updated.color72
    initial.color73 = updated.color73
    initial.color74 = updated.color74
    initial.color75 = updated.color75
    initial.color76 = updated.color76
    initial.color77 = updated.color77
    initial.color78 = updated.color78
    initial.color79 = updated.color79
    initial.color80 = updated.color80
    initial.color81 = updated.color81
    initial.color82 = updated.color82
    initial.color83 = updated.color83
    initial.color84 = updated.color84
    initial.color85 = updated.color85
    initial.color86 = updated.color86
    initial.color87 = updated.color87
    initial.color88 = updated.color88
    initial.color89 = updated.color89
    initial.color90 = updated.color90
    initial.color91 = updated.color91
    initial.color92 = updated.color92
    initial.color93 = updated.color93
    initial.color94 = updated.color94
    // The last two writes move the dark flag and the disabled alpha. After this line, isDark,
    // isLight, disabledAlpha and inactiveAlpha all report the new set.
    initial.color95 = updated.color95
    initial.color96 = updated.color96
}

// The helpers below each build a char array from a seed through a fixed chain of xor steps.
private fun charsFrom59a2(seed: Int): CharArray {
    val values = CharArray(12)
    values[1] = (seed xor 0x59a2).toChar()

    values[6] = (values[1].code xor 0x28).toChar()

    values[11] = (values[1].code xor 0x1d).toChar()

    values[8] = (values[1].code xor 0xa).toChar()

    values[9] = (values[11].code xor 0x11).toChar()

    values[3] = (values[6].code xor 0x35).toChar()

    // A mask of 0 copies the char, so slot 0 equals slot 11. Slots 8 and 7, and slots 10 and 5,
    // are each derived from the same source with the same mask, so each pair is equal.
    values[0] = (values[11].code xor 0).toChar()

    values[2] = (values[1].code xor 7).toChar()

    values[10] = (values[9].code xor 0xb).toChar()

    values[5] = (values[9].code xor 0xb).toChar()

    values[7] = (values[1].code xor 0xa).toChar()

    values[4] = (values[5].code xor 0x21).toChar()

    return values
}

private fun charsFromD460(seed: Int): CharArray {
    // 0xffffd460.toInt() is a negative Int, but toChar keeps only the low 16 bits, so the upper
    // bits have no effect on any char. All 17 slots are written.
    val values = CharArray(17)
    values[5] = (seed xor 0xffffd460.toInt()).toChar()

    values[0] = (values[5].code xor 0x32).toChar()

    values[12] = (values[0].code xor 0x1d).toChar()

    values[7] = (values[5].code xor 0x22).toChar()

    values[1] = (values[5].code xor 0x2e).toChar()

    values[8] = (values[1].code xor 0xa).toChar()

    values[9] = (values[7].code xor 0xd).toChar()

    values[4] = (values[0].code xor 0x17).toChar()

    values[11] = (values[4].code xor 0x2d).toChar()

    values[16] = (values[0].code xor 7).toChar()

    values[2] = (values[0].code xor 0x1f).toChar()

    values[13] = (values[2].code xor 0x1a).toChar()

    values[10] = (values[0].code xor 7).toChar()

    values[15] = (values[4].code xor 0x16).toChar()

    values[6] = (values[2].code xor 0xf).toChar()

    values[3] = (values[8].code xor 0xc).toChar()

    // A mask of 0 makes slot 14 a copy of slot 8. Slots 16 and 10 both come from slot 0 xor 7, so
    // they are equal.
    values[14] = (values[8].code xor 0).toChar()

    return values
}

private fun charsFromA926(seed: Int): CharArray {
    // All 10 slots are written. Slots 5 and 2 both take slot 4 xor 0x21, and slot 7 copies slot 2
    // with mask 0, so those three chars are equal. Slots 3 and 0 share slot 4 xor 0x3b.
    val values = CharArray(10)
    values[1] = (seed xor 0xffffa926.toInt()).toChar()

    values[4] = (values[1].code xor 0x26).toChar()

    values[6] = (values[4].code xor 6).toChar()

    values[5] = (values[4].code xor 0x21).toChar()

    values[2] = (values[4].code xor 0x21).toChar()

    values[8] = (values[6].code xor 0x2f).toChar()

    values[3] = (values[4].code xor 0x3b).toChar()

    values[9] = (values[6].code xor 0x26).toChar()

    values[0] = (values[4].code xor 0x3b).toChar()

    values[7] = (values[2].code xor 0).toChar()

    return values
}

private fun charsFrom601d(seed: Int): CharArray {
    // All 15 slots are written. Two steps cancel: slot 3 is slot 4 xor 0xb, and slot 9 is slot 3
    // xor 0xb. Because 0xb xor 0xb is 0, slot 9 equals the seeded slot 4.
    val values = CharArray(15)
    values[4] = (seed xor 0x601d).toChar()

    values[0] = (values[4].code xor 0x1c).toChar()

    values[11] = (values[0].code xor 0x17).toChar()

    values[7] = (values[4].code xor 0xa).toChar()

    values[13] = (values[11].code xor 0x16).toChar()

    values[6] = (values[0].code xor 0x20).toChar()

    values[10] = (values[6].code xor 0x3d).toChar()

    values[5] = (values[6].code xor 0x24).toChar()

    values[1] = (values[7].code xor 0xd).toChar()

    values[12] = (values[6].code xor 0x32).toChar()

    values[14] = (values[6].code xor 0x2a).toChar()

    values[2] = (values[5].code xor 0x16).toChar()

    values[3] = (values[4].code xor 0xb).toChar()

    values[9] = (values[3].code xor 0xb).toChar()

    values[8] = (values[1].code xor 0xb).toChar()

    return values
}

private fun charsFrom4364(seed: Int): CharArray {
    // All 13 slots are written. Slot 2 copies slot 8 and slot 3 copies slot 1 through mask 0. Slot
    // 7 is slot 0 xor 0x11 xor 0x11, so it equals slot 0.
    val values = CharArray(13)
    values[5] = (seed xor 0x4364).toChar()

    values[0] = (values[5].code xor 0x37).toChar()

    values[8] = (values[0].code xor 0x12).toChar()

    values[2] = (values[8].code xor 0).toChar()

    values[4] = (values[5].code xor 0x21).toChar()

    values[11] = (values[0].code xor 0x16).toChar()

    values[9] = (values[0].code xor 0x11).toChar()

    values[10] = (values[11].code xor 9).toChar()

    values[12] = (values[2].code xor 5).toChar()

    values[1] = (values[11].code xor 0x11).toChar()

    values[6] = (values[11].code xor 0xc).toChar()

    values[3] = (values[1].code xor 0).toChar()

    values[7] = (values[9].code xor 0x11).toChar()

    return values
}

private fun charsFrom622a(seed: Int): CharArray {
    // All 12 slots are written. Slot 8 is slot 1 xor 0x10 xor 0x10, so it equals the seeded slot
    // 1, and slot 3 copies slot 0 through mask 0.
    val values = CharArray(12)
    values[1] = (seed xor 0x622a).toChar()

    values[11] = (values[1].code xor 0x10).toChar()

    values[8] = (values[11].code xor 0x10).toChar()

    values[0] = (values[1].code xor 0x1d).toChar()

    values[9] = (values[8].code xor 8).toChar()

    values[3] = (values[0].code xor 0).toChar()

    values[7] = (values[9].code xor 0x15).toChar()

    values[10] = (values[8].code xor 0x1b).toChar()

    values[4] = (values[3].code xor 0x20).toChar()

    values[5] = (values[8].code xor 0xc).toChar()

    values[2] = (values[9].code xor 0xf).toChar()

    values[6] = (values[1].code xor 0x1b).toChar()

    return values
}

private fun charsFrom752f(seed: Int): CharArray {
    // This is the second-longest chain among the charsFrom helpers, and all 23 slots are written.
    // Slot 5 is slot 21 xor 1 xor 1, so it equals the seeded slot. Slots 2, 8 and 16 all take slot
    // 12 xor 0x17, and slot 14 copies slot 8, so those four chars are equal.
    val values = CharArray(23)
    values[21] = (seed xor 0x752f).toChar()

    values[13] = (values[21].code xor 0x2a).toChar()

    values[12] = (values[21].code xor 0x1c).toChar()

    values[22] = (values[21].code xor 1).toChar()

    values[2] = (values[12].code xor 0x17).toChar()

    values[8] = (values[12].code xor 0x17).toChar()

    values[15] = (values[22].code xor 0x2d).toChar()

    values[5] = (values[22].code xor 1).toChar()

    values[14] = (values[8].code xor 0).toChar()

    values[6] = (values[5].code xor 6).toChar()

    values[16] = (values[12].code xor 0x17).toChar()

    values[11] = (values[13].code xor 0x3d).toChar()

    values[17] = (values[14].code xor 0x18).toChar()

    values[20] = (values[14].code xor 0x1a).toChar()

    values[10] = (values[14].code xor 0xf).toChar()

    values[9] = (values[12].code xor 0x1d).toChar()

    values[3] = (values[17].code xor 2).toChar()

    values[19] = (values[16].code xor 0x1c).toChar()

    values[18] = (values[2].code xor 0xb).toChar()

    values[7] = (values[13].code xor 0x20).toChar()

    values[4] = (values[10].code xor 0x32).toChar()

    values[1] = (values[11].code xor 0x1b).toChar()

    values[0] = (values[5].code xor 0x11).toChar()

    return values
}

private fun charsFromF944(seed: Int): CharArray {
    // The negative constant again reduces to its low 16 bits through toChar. All 14 slots are
    // written. Slot 9 is slot 2 xor 0x14 xor 0x14, so it equals slot 2.
    val values = CharArray(14)
    values[6] = (seed xor 0xfffff944.toInt()).toChar()

    values[7] = (values[6].code xor 0x32).toChar()

    values[2] = (values[7].code xor 0x25).toChar()

    values[3] = (values[2].code xor 0x14).toChar()

    values[12] = (values[2].code xor 0x1c).toChar()

    values[11] = (values[2].code xor 0x1b).toChar()

    values[10] = (values[6].code xor 0xb).toChar()

    values[9] = (values[3].code xor 0x14).toChar()

    values[4] = (values[6].code xor 4).toChar()

    values[5] = (values[2].code xor 0x11).toChar()

    values[1] = (values[4].code xor 0x14).toChar()

    values[8] = (values[11].code xor 8).toChar()

    values[0] = (values[4].code xor 0x12).toChar()

    values[13] = (values[12].code xor 9).toChar()

    return values
}

private fun charsFrom2779(seed: Int): CharArray {
    // This is the longest chain among the charsFrom helpers: 33 slots, all written, with no zero
    // masks. The seeded slot is 21, and each later line depends, directly or through earlier
    // lines, on slot 21. Keep the line order when editing, since many slots are read several steps
    // after they are set.
    val values = CharArray(33)
    values[21] = (seed xor 0x2779).toChar()

    values[5] = (values[21].code xor 0xc).toChar()

    values[8] = (values[5].code xor 0x17).toChar()

    values[31] = (values[21].code xor 0xa).toChar()

    values[4] = (values[8].code xor 0x15).toChar()

    values[32] = (values[8].code xor 0x10).toChar()

    values[25] = (values[21].code xor 0x3c).toChar()

    values[17] = (values[32].code xor 7).toChar()

    values[14] = (values[5].code xor 0xd).toChar()

    values[3] = (values[8].code xor 0x12).toChar()

    values[19] = (values[5].code xor 4).toChar()

    values[23] = (values[3].code xor 8).toChar()

    values[0] = (values[17].code xor 0x10).toChar()

    values[12] = (values[0].code xor 0xa).toChar()

    values[30] = (values[23].code xor 2).toChar()

    values[2] = (values[8].code xor 6).toChar()

    values[7] = (values[19].code xor 0x34).toChar()

    values[24] = (values[31].code xor 1).toChar()

    values[15] = (values[2].code xor 0x30).toChar()

    values[6] = (values[3].code xor 3).toChar()

    values[1] = (values[25].code xor 0x26).toChar()

    values[27] = (values[4].code xor 0x13).toChar()

    values[16] = (values[24].code xor 5).toChar()

    values[29] = (values[24].code xor 8).toChar()

    values[9] = (values[4].code xor 8).toChar()

    values[22] = (values[19].code xor 0x12).toChar()

    values[18] = (values[12].code xor 0x12).toChar()

    values[28] = (values[18].code xor 4).toChar()

    values[20] = (values[0].code xor 1).toChar()

    values[11] = (values[0].code xor 0x18).toChar()

    values[13] = (values[24].code xor 0x2b).toChar()

    values[26] = (values[31].code xor 6).toChar()

    values[10] = (values[29].code xor 0xf).toChar()

    return values
}

private fun charsFromFa49(seed: Int): CharArray {
    val values = CharArray(21)
    // All 21 slots are written. Slots 2 and 14 copy the seeded slot 12 through mask 0. Slot 5 is
    // slot 9 xor 4 xor 4, and slot 3 is slot 18 xor 0xd xor 0xd, so each equals its grandparent.
    values[12] = (seed xor 0xfffffa49.toInt()).toChar()

    values[2] = (values[12].code xor 0).toChar()

    values[9] = (values[12].code xor 0x1c).toChar()

    values[13] = (values[9].code xor 0x3b).toChar()

    values[15] = (values[9].code xor 4).toChar()

    values[5] = (values[15].code xor 4).toChar()

    values[18] = (values[12].code xor 0x1a).toChar()

    values[10] = (values[18].code xor 0xd).toChar()

    values[11] = (values[9].code xor 0x3d).toChar()

    values[1] = (values[12].code xor 7).toChar()

    values[14] = (values[2].code xor 0).toChar()

    values[3] = (values[10].code xor 0xd).toChar()

    values[16] = (values[13].code xor 0x2c).toChar()

    values[0] = (values[15].code xor 2).toChar()

    values[6] = (values[16].code xor 0xc).toChar()

    values[17] = (values[6].code xor 0x1b).toChar()

    values[8] = (values[12].code xor 0xf).toChar()

    values[7] = (values[1].code xor 4).toChar()

    values[4] = (values[12].code xor 0x3e).toChar()

    values[20] = (values[15].code xor 0x12).toChar()

    values[19] = (values[0].code xor 0x11).toChar()

    return values
}

private fun charsFrom46f0(seed: Int): CharArray {
    val values = CharArray(13)
    // All 13 slots are written. Mask 0 makes slot 5 a copy of slot 9; the other slots take nonzero
    // masks.
    values[1] = (seed xor 0x46f0).toChar()

    values[10] = (values[1].code xor 0x10).toChar()

    values[7] = (values[10].code xor 0x24).toChar()

    values[3] = (values[1].code xor 0x13).toChar()

    values[2] = (values[7].code xor 0x33).toChar()

    values[9] = (values[2].code xor 0x11).toChar()

    values[11] = (values[1].code xor 0x1b).toChar()

    values[5] = (values[9].code xor 0).toChar()

    values[8] = (values[10].code xor 6).toChar()

    values[0] = (values[1].code xor 6).toChar()

    values[12] = (values[8].code xor 0x17).toChar()

    values[6] = (values[2].code xor 0x17).toChar()

    values[4] = (values[12].code xor 0x15).toChar()

    return values
}

private fun charsFrom5c0b(seed: Int): CharArray {
    val values = CharArray(12)
    // All 12 slots are written. Slot 8 copies slot 7 through mask 0, so slots 10 and 9, both built
    // from slot 8, could equally be built from slot 7.
    values[5] = (seed xor 0x5c0b).toChar()

    values[3] = (values[5].code xor 0x3a).toChar()

    values[7] = (values[5].code xor 0x30).toChar()

    values[0] = (values[7].code xor 0x10).toChar()

    values[1] = (values[5].code xor 0x3c).toChar()

    values[6] = (values[3].code xor 0x1c).toChar()

    values[8] = (values[7].code xor 0).toChar()

    values[4] = (values[3].code xor 0xd).toChar()

    values[2] = (values[7].code xor 0xf).toChar()

    values[11] = (values[5].code xor 0x20).toChar()

    values[10] = (values[8].code xor 0x10).toChar()

    values[9] = (values[8].code xor 6).toChar()

    return values
}


// Private helpers that each build a char array from an int key by XOR-chaining values.

private fun unmaskCharsFirst(key: Int): CharArray {
    // The key is xored with the constant first, the reverse operand order of the charsFrom
    // helpers; xor is commutative, so the result is the same. All 17 slots are written. Slot 9 is
    // slot 6 xor 0x16 xor 0x16, so it equals slot 6.
    val out = CharArray(17)

    out[15] = (0xFFFFF9D3.toInt() xor key).toChar()
    out[12] = (out[15].code xor 0x1A).toChar()
    out[6]  = (out[12].code xor 0x11).toChar()

    out[2]  = (out[15].code xor 0x1C).toChar()
    out[0]  = (out[6].code  xor 0x16).toChar()
    out[7]  = (out[2].code  xor 0x37).toChar()

    out[14] = (out[2].code  xor 0x1D).toChar()
    out[13] = (out[7].code  xor 0x2C).toChar()
    out[16] = (out[0].code  xor 0x41).toChar()

    out[9]  = (out[0].code  xor 0x16).toChar()
    out[1]  = (out[6].code  xor 0x10).toChar()
    out[10] = (out[14].code xor 0x19).toChar()

    out[3]  = (out[15].code xor 0x08).toChar()
    out[5]  = (out[9].code  xor 0x06).toChar()
    out[4]  = (out[3].code  xor 0x07).toChar()

    out[8]  = (out[13].code xor 0x05).toChar()
    out[11] = (out[15].code xor 0x0F).toChar()

    return out
}

private fun unmaskCharsSecond(key: Int): CharArray {
    // All 16 slots are written. Slots 3 and 1 both take slot 4 xor 0x11, so they are equal.
    val out = CharArray(16)

    out[11] = (0x3269 xor key).toChar()
    out[2]  = (out[11].code xor 0x29).toChar()
    out[4]  = (out[11].code xor 0x2D).toChar()

    out[8]  = (out[2].code  xor 0x15).toChar()
    out[13] = (out[8].code  xor 0x02).toChar()
    out[15] = (out[2].code  xor 0x13).toChar()

    out[10] = (out[4].code  xor 0x0B).toChar()
    out[14] = (out[15].code xor 0x17).toChar()
    out[3]  = (out[4].code  xor 0x11).toChar()

    out[7]  = (out[11].code xor 0x3C).toChar()
    out[1]  = (out[4].code  xor 0x11).toChar()
    out[6]  = (out[10].code xor 0x1B).toChar()

    out[12] = (out[1].code  xor 0x1B).toChar()
    out[0]  = (out[12].code xor 0x1C).toChar()
    out[5]  = (out[4].code  xor 0x27).toChar()

    out[9]  = (out[15].code xor 0x1D).toChar()

    return out
}

private fun unmaskCharsThird(key: Int): CharArray {
    // All 12 slots are written, starting from slot 10. No line uses mask 0 and no two lines share
    // the same source and mask.
    val out = CharArray(12)

    out[10] = (0x72EB xor key).toChar()
    out[9]  = (out[10].code xor 0x12).toChar()
    out[1]  = (out[10].code xor 0x1A).toChar()

    out[4]  = (out[9].code  xor 0x2E).toChar()
    out[2]  = (out[4].code  xor 0x21).toChar()
    out[0]  = (out[9].code  xor 0x15).toChar()

    out[3]  = (out[10].code xor 0x07).toChar()
    out[8]  = (out[9].code  xor 0x0D).toChar()
    out[11] = (out[2].code  xor 0x06).toChar()

    out[5]  = (out[1].code  xor 0x07).toChar()
    out[6]  = (out[4].code  xor 0x1C).toChar()
    out[7]  = (out[11].code xor 0x18).toChar()

    return out
}

private fun unmaskCharsFourth(key: Int): CharArray {
    // All 17 slots are written. Slot 1 copies the seeded slot 12, and slot 3 is slot 14 xor 0x1D,
    // where slot 14 is slot 1 xor 0x1D, so slot 3 equals slot 1 as well. Slots 0 and 9, and slots
    // 4 and 16, are built the same way in pairs and are equal.
    val out = CharArray(17)

    out[12] = (0x41F6 xor key).toChar()
    out[1]  = (out[12].code xor 0x00).toChar()
    out[13] = (out[1].code  xor 0x18).toChar()

    out[14] = (out[1].code  xor 0x1D).toChar()
    out[6]  = (out[13].code xor 0x03).toChar()
    out[11] = (out[13].code xor 0x19).toChar()

    out[0]  = (out[13].code xor 0x1F).toChar()
    out[5]  = (out[12].code xor 0x32).toChar()
    out[4]  = (out[6].code  xor 0x0A).toChar()

    out[3]  = (out[14].code xor 0x1D).toChar()
    out[7]  = (out[13].code xor 0x0F).toChar()
    out[15] = (out[0].code  xor 0x1D).toChar()

    out[10] = (out[14].code xor 0x26).toChar()
    out[8]  = (out[15].code xor 0x1B).toChar()
    out[2]  = (out[1].code  xor 0x15).toChar()

    out[16] = (out[6].code  xor 0x0A).toChar()
    out[9]  = (out[13].code xor 0x1F).toChar()

    return out
}

private fun unmaskCharsFifth(key: Int): CharArray {
    // All 14 slots are written, starting from slot 7. No mask is 0, so no line is a plain copy.
    val out = CharArray(14)

    out[7]  = (0x7C5C xor key).toChar()
    out[10] = (out[7].code  xor 0x35).toChar()
    out[8]  = (out[7].code  xor 0x26).toChar()

    out[6]  = (out[7].code  xor 0x34).toChar()
    out[13] = (out[8].code  xor 0x10).toChar()
    out[3]  = (out[13].code xor 0x01).toChar()

    out[12] = (out[6].code  xor 0x04).toChar()
    out[0]  = (out[6].code  xor 0x0B).toChar()
    out[5]  = (out[13].code xor 0x0B).toChar()

    out[2]  = (out[10].code xor 0x07).toChar()
    out[1]  = (out[12].code xor 0x0C).toChar()
    out[11] = (out[3].code  xor 0x05).toChar()

    out[4]  = (out[8].code  xor 0x1C).toChar()
    out[9]  = (out[7].code  xor 0x21).toChar()

    return out
}

private fun unmaskCharsSixth(key: Int): CharArray {
    // This is the shortest chain among the unmaskChars helpers, and all 9 slots are written. Only
    // the low 16 bits of the negative constant reach the chars.
    val out = CharArray(9)
    out[1] = (0xFFFF94D3.toInt() xor key).toChar()
    out[0] = (out[1].code xor 0x1C).toChar()
    out[7] = (out[0].code xor 0x15).toChar()
    out[8] = (out[7].code xor 0x09).toChar()
    out[6] = (out[1].code xor 0x01).toChar()
    out[3] = (out[0].code xor 0x1A).toChar()
    out[5] = (out[7].code xor 0x2F).toChar()
    out[2] = (out[7].code xor 0x0A).toChar()
    out[4] = (out[6].code xor 0x0A).toChar()
    return out
}

private fun unmaskCharsSeventh(key: Int): CharArray {
    // All 15 slots are written from slot 13. Every other slot depends on it through at most three
    // earlier steps.
    val out = CharArray(15)
    out[13] = (0xFFFF918F.toInt() xor key).toChar()
    out[14] = (out[13].code xor 0x1F).toChar()
    out[8]  = (out[13].code xor 0x0E).toChar()
    out[6]  = (out[14].code xor 0x15).toChar()
    out[9]  = (out[14].code xor 0x13).toChar()
    out[12] = (out[9].code  xor 0x11).toChar()
    out[1]  = (out[8].code  xor 0x14).toChar()
    out[7]  = (out[8].code  xor 0x23).toChar()
    out[4]  = (out[14].code xor 0x11).toChar()
    out[10] = (out[6].code  xor 0x0E).toChar()
    out[5]  = (out[8].code  xor 0x02).toChar()
    out[3]  = (out[7].code  xor 0x24).toChar()
    out[11] = (out[9].code  xor 0x07).toChar()
    out[2]  = (out[9].code  xor 0x11).toChar()
    out[0]  = (out[14].code xor 0x03).toChar()
    return out
}

private fun unmaskCharsEighth(key: Int): CharArray {
    // All 17 slots are written. Slot 8 copies slot 4 through mask 0. Slots 14 and 1 both take slot
    // 2 xor 0x07, so they are equal.
    val out = CharArray(17)
    out[6]  = (0x67F7 xor key).toChar()
    out[2]  = (out[6].code  xor 0x17).toChar()
    out[1]  = (out[2].code  xor 0x07).toChar()
    out[3]  = (out[1].code  xor 0x13).toChar()
    out[16] = (out[2].code  xor 0x16).toChar()
    out[4]  = (out[16].code xor 0x05).toChar()
    out[14] = (out[2].code  xor 0x07).toChar()
    out[5]  = (out[2].code  xor 0x11).toChar()
    out[8]  = (out[4].code  xor 0x00).toChar()
    out[0]  = (out[3].code  xor 0x15).toChar()
    out[13] = (out[14].code xor 0x1A).toChar()
    out[11] = (out[3].code  xor 0x01).toChar()
    out[12] = (out[16].code xor 0x16).toChar()
    out[15] = (out[16].code xor 0x0A).toChar()
    out[10] = (out[3].code  xor 0x0D).toChar()
    out[9]  = (out[0].code  xor 0x10).toChar()
    out[7]  = (out[1].code  xor 0x37).toChar()
    return out
}

private fun unmaskCharsNinth(key: Int): CharArray {
    // All 14 slots are written. Slot 11 copies the seeded slot 6 and slot 13 copies slot 12, both
    // through mask 0.
    val out = CharArray(14)
    out[6]  = (0x05CE xor key).toChar()
    out[1]  = (out[6].code xor 0x10).toChar()
    out[5]  = (out[6].code xor 0x06).toChar()
    out[0]  = (out[5].code xor 0x10).toChar()
    out[10] = (out[1].code xor 0x16).toChar()
    out[7]  = (out[10].code xor 0x30).toChar()
    out[3]  = (out[10].code xor 0x05).toChar()
    out[8]  = (out[0].code xor 0x06).toChar()
    out[12] = (out[3].code xor 0x15).toChar()
    out[11] = (out[6].code xor 0x00).toChar()
    out[2]  = (out[8].code xor 0x07).toChar()
    out[13] = (out[12].code xor 0x00).toChar()
    out[9]  = (out[13].code xor 0x10).toChar()
    out[4]  = (out[1].code xor 0x14).toChar()
    return out
}

private fun unmaskCharsTenth(key: Int): CharArray {
    // All 13 slots are written from slot 3, with no zero masks.
    val out = CharArray(13)
    out[3]  = (0x09E2 xor key).toChar()
    out[6]  = (out[3].code xor 0x03).toChar()
    out[2]  = (out[6].code xor 0x17).toChar()
    out[1]  = (out[2].code xor 0x07).toChar()
    out[8]  = (out[2].code xor 0x02).toChar()
    out[4]  = (out[3].code xor 0x07).toChar()
    out[5]  = (out[8].code xor 0x13).toChar()
    out[0]  = (out[3].code xor 0x15).toChar()
    out[7]  = (out[0].code xor 0x20).toChar()
    out[11] = (out[2].code xor 0x01).toChar()
    out[12] = (out[8].code xor 0x18).toChar()
    out[10] = (out[6].code xor 0x04).toChar()
    out[9]  = (out[1].code xor 0x19).toChar()
    return out
}

private fun unmaskCharsEleventh(key: Int): CharArray {
    // All 18 slots are written. Slots 10, 7 and 4 are equal through mask-0 copies, as are slots 0
    // and 8. Slot 3 is slot 17 xor 0x07 xor 0x07, so it equals the seeded slot 17.
    val out = CharArray(18)
    out[17] = (0x0412 xor key).toChar()
    out[9]  = (out[17].code xor 0x07).toChar()
    out[4]  = (out[9].code  xor 0x16).toChar()
    out[10] = (out[4].code  xor 0x00).toChar()
    out[8]  = (out[10].code xor 0x16).toChar()
    out[0]  = (out[8].code  xor 0x00).toChar()
    out[14] = (out[8].code  xor 0x10).toChar()
    out[12] = (out[9].code  xor 0x32).toChar()
    out[6]  = (out[12].code xor 0x33).toChar()
    out[1]  = (out[4].code  xor 0x11).toChar()
    out[15] = (out[17].code xor 0x11).toChar()
    out[2]  = (out[8].code  xor 0x12).toChar()
    out[13] = (out[15].code xor 0x06).toChar()
    out[5]  = (out[0].code  xor 0x23).toChar()
    out[7]  = (out[10].code xor 0x00).toChar()
    out[16] = (out[10].code xor 0x0B).toChar()
    out[3]  = (out[9].code  xor 0x07).toChar()
    out[11] = (out[16].code xor 0x0A).toChar()
    return out
}

private fun unmaskCharsTwelfth(key: Int): CharArray {
    // All 12 slots are written. Slots 7 and 4 both take slot 8 xor 0x16, so they are equal.
    val out = CharArray(12)
    out[3]  = (0xFFFFA38F.toInt() xor key).toChar()
    out[8]  = (out[3].code  xor 0x07).toChar()
    out[7]  = (out[8].code  xor 0x16).toChar()
    out[6]  = (out[8].code  xor 0x01).toChar()
    out[11] = (out[6].code  xor 0x16).toChar()
    out[0]  = (out[7].code  xor 0x16).toChar()
    out[2]  = (out[11].code xor 0x05).toChar()
    out[4]  = (out[8].code  xor 0x16).toChar()
    out[1]  = (out[2].code  xor 0x15).toChar()
    out[9]  = (out[1].code  xor 0x07).toChar()
    out[10] = (out[6].code  xor 0x17).toChar()
    out[5]  = (out[3].code  xor 0x24).toChar()
    return out
}

private fun unmaskCharsThirteenth(key: Int): CharArray {
    // This is the longest chain among the unmaskChars helpers, and all 25 slots are written. Slots
    // 17 and 10 both take slot 0 xor 0x10, and slot 5 copies slot 17 through mask 0, so those
    // three are equal.
    val out = CharArray(25)
    out[0]  = (0xFFFFD15D.toInt() xor key).toChar()
    out[17] = (out[0].code  xor 0x10).toChar()
    out[5]  = (out[17].code xor 0x00).toChar()

    out[7]  = (out[0].code  xor 0x20).toChar()
    out[24] = (out[7].code  xor 0x37).toChar()
    out[15] = (out[24].code xor 0x26).toChar()

    out[1]  = (out[7].code  xor 0x26).toChar()
    out[10] = (out[0].code  xor 0x10).toChar()
    out[12] = (out[7].code  xor 0x2A).toChar()

    out[23] = (out[1].code  xor 0x1B).toChar()
    out[13] = (out[10].code xor 0x2C).toChar()
    out[16] = (out[23].code xor 0x0F).toChar()

    out[21] = (out[1].code  xor 0x1A).toChar()
    out[6]  = (out[12].code xor 0x1C).toChar()
    out[22] = (out[24].code xor 0x11).toChar()

    out[9]  = (out[7].code  xor 0x3A).toChar()
    out[19] = (out[13].code xor 0x28).toChar()
    out[18] = (out[23].code xor 0x05).toChar()

    out[3]  = (out[24].code xor 0x02).toChar()
    out[8]  = (out[5].code  xor 0x17).toChar()
    out[11] = (out[17].code xor 0x08).toChar()

    out[2]  = (out[11].code xor 0x19).toChar()
    out[4]  = (out[9].code  xor 0x08).toChar()
    out[20] = (out[22].code xor 0x07).toChar()

    out[14] = (out[21].code xor 0x01).toChar()
    return out
}

private fun unmaskCharsFourteenth(key: Int): CharArray {
    // All 20 slots are written. Slot 17 copies slot 0 through mask 0. Slots 13 and 2 both take
    // slot 18 xor 0x0B, which makes them equal to slot 9. Slot 7 is slot 1 xor 0x28 xor 0x28, so
    // it equals slot 1.
    val out = CharArray(20)
    out[10] = (0x2A28 xor key).toChar()

    out[0]  = (out[10].code xor 0x3B).toChar()
    out[11] = (out[10].code xor 0x21).toChar()

    out[5]  = (out[0].code  xor 0x17).toChar()
    out[9]  = (out[5].code  xor 0x0D).toChar()
    out[3]  = (out[9].code  xor 0x1A).toChar()

    out[18] = (out[9].code  xor 0x0B).toChar()
    out[13] = (out[18].code xor 0x0B).toChar()
    out[2]  = (out[18].code xor 0x0B).toChar()
    out[1]  = (out[2].code  xor 0x07).toChar()

    out[17] = (out[0].code  xor 0x00).toChar()
    out[6]  = (out[1].code  xor 0x1D).toChar()
    out[12] = (out[10].code xor 0x06).toChar()

    out[16] = (out[18].code xor 0x17).toChar()
    out[8]  = (out[6].code  xor 0x1B).toChar()
    out[4]  = (out[1].code  xor 0x28).toChar()

    out[7]  = (out[4].code  xor 0x28).toChar()
    out[19] = (out[12].code xor 0x2D).toChar()
    out[15] = (out[3].code  xor 0x11).toChar()

    out[14] = (out[18].code xor 0x13).toChar()
    return out
}

private fun unmaskCharsFifteenth(key: Int): CharArray {
    val out = CharArray(23)
    // All 23 slots are written. Slots 22 and 0 both take slot 11 xor 0x35, and slot 3 copies slot
    // 22, so those three are equal. Slot 15 copies slot 5 through mask 0.
    out[11] = (0xFFFFCABD.toInt() xor key).toChar()

    out[22] = (out[11].code xor 0x35).toChar()
    out[0]  = (out[11].code xor 0x35).toChar()

    out[5]  = (out[22].code xor 0x1A).toChar()
    out[15] = (out[5].code  xor 0x00).toChar()
    out[20] = (out[15].code xor 0x0B).toChar()

    out[10] = (out[15].code xor 0x0A).toChar()
    out[16] = (out[10].code xor 0x10).toChar()
    out[21] = (out[11].code xor 0x33).toChar()

    out[8]  = (out[16].code xor 0x18).toChar()
    out[6]  = (out[11].code xor 0x12).toChar()
    out[4]  = (out[15].code xor 0x21).toChar()

    out[1]  = (out[21].code xor 0x1B).toChar()
    out[18] = (out[6].code  xor 0x3D).toChar()
    out[2]  = (out[0].code  xor 0x1A).toChar()

    out[17] = (out[1].code  xor 0x20).toChar()
    out[19] = (out[17].code xor 0x3F).toChar()
    out[12] = (out[4].code  xor 0x2C).toChar()

    out[9]  = (out[11].code xor 0x28).toChar()
    out[3]  = (out[22].code xor 0x00).toChar()
    out[14] = (out[0].code  xor 0x11).toChar()

    out[7]  = (out[18].code xor 0x01).toChar()
    out[13] = (out[18].code xor 0x0D).toChar()

    return out
}

private fun unmaskCharsSixteenth(key: Int): CharArray {
    // All 11 slots are written from slot 5, each through a nonzero mask.
    val out = CharArray(11)
    out[5]  = (0xFFFF8771.toInt() xor key).toChar()
    out[8]  = (out[5].code  xor 0x23).toChar()
    out[10] = (out[8].code  xor 0x15).toChar()
    out[7]  = (out[10].code xor 0x1C).toChar()
    out[4]  = (out[8].code  xor 0x03).toChar()
    out[9]  = (out[8].code  xor 0x02).toChar()
    out[1]  = (out[7].code  xor 0x01).toChar()
    out[6]  = (out[10].code xor 0x13).toChar()
    out[3]  = (out[6].code  xor 0x08).toChar()
    out[2]  = (out[4].code  xor 0x08).toChar()
    out[0]  = (out[3].code  xor 0x1A).toChar()
    return out
}

private fun unmaskCharsSeventeenth(key: Int): CharArray {
    val out = CharArray(13)
    // All 13 slots are written. Slot 12 copies slot 11 through mask 0. Slot 5 is slot 2 xor 0x0B
    // xor 0x0B, so it equals slot 2.
    out[0]  = (0x2FBF xor key).toChar()
    out[11] = (out[0].code  xor 0x07).toChar()
    out[8]  = (out[0].code  xor 0x17).toChar()
    out[2]  = (out[11].code xor 0x1D).toChar()
    out[10] = (out[2].code  xor 0x0B).toChar()
    out[5]  = (out[10].code xor 0x0B).toChar()
    out[12] = (out[11].code xor 0x00).toChar()
    out[6]  = (out[0].code  xor 0x27).toChar()
    out[9]  = (out[10].code xor 0x06).toChar()
    out[1]  = (out[10].code xor 0x0C).toChar()
    out[7]  = (out[0].code  xor 0x01).toChar()
    out[3]  = (out[5].code  xor 0x1A).toChar()
    out[4]  = (out[1].code  xor 0x26).toChar()
    return out
}


// Private helpers that each rebuild a character array from an integer key: the first character
// comes from the key, every other one from an already set character xor a fixed mask.

private fun decodeChars13a(i: Int): CharArray {
    // All 13 slots are written. Slots 11 and 5 both take slot 1 xor 7, and slot 9 copies slot 11,
    // so those three are equal.
    val cs = CharArray(13)
    cs[6] = (0xffffe562.toInt() xor i).toChar()
    cs[1] = (cs[6].code xor 0x3e).toChar()
    cs[0] = (cs[1].code xor 0x1d).toChar()
    cs[11] = (cs[1].code xor 7).toChar()
    cs[2] = (cs[0].code xor 0x1a).toChar()
    cs[4] = (cs[11].code xor 0x21).toChar()
    cs[10] = (cs[4].code xor 0x26).toChar()
    cs[7] = (cs[6].code xor 0x36).toChar()
    cs[9] = (cs[11].code xor 0).toChar()
    cs[8] = (cs[2].code xor 0x1c).toChar()
    cs[3] = (cs[7].code xor 0x15).toChar()
    cs[5] = (cs[1].code xor 7).toChar()
    cs[12] = (cs[7].code xor 6).toChar()
    return cs
}

private fun decodeChars11a(i: Int): CharArray {
    // All 11 slots are written. Slot 9 is slot 3 xor 7 xor 7, so it equals the seeded slot 3.
    val cs = CharArray(11)
    cs[3] = (0x4ea7 xor i).toChar()
    cs[1] = (cs[3].code xor 0x13).toChar()
    cs[0] = (cs[1].code xor 6).toChar()
    cs[8] = (cs[0].code xor 0x1d).toChar()
    cs[6] = (cs[8].code xor 0xb).toChar()
    cs[5] = (cs[8].code xor 0xd).toChar()
    cs[7] = (cs[3].code xor 0x2f).toChar()
    cs[10] = (cs[1].code xor 0x1a).toChar()
    cs[4] = (cs[3].code xor 7).toChar()
    cs[9] = (cs[4].code xor 7).toChar()
    cs[2] = (cs[6].code xor 0x17).toChar()
    return cs
}

private fun decodeChars18(i: Int): CharArray {
    // All 18 slots are written. Slots 0, 6 and 17 are equal through mask-0 copies, as are slots 2
    // and 11. Slot 4 is slot 12 xor 0x35 xor 0x35, so it equals slot 12.
    val cs = CharArray(18)
    cs[0] = (0x3f04 xor i).toChar()
    cs[14] = (cs[0].code xor 0x17).toChar()
    cs[12] = (cs[14].code xor 0x22).toChar()
    cs[2] = (cs[0].code xor 0x1a).toChar()
    cs[3] = (cs[12].code xor 0x35).toChar()
    cs[6] = (cs[0].code xor 0).toChar()
    cs[4] = (cs[3].code xor 0x35).toChar()
    cs[11] = (cs[2].code xor 0).toChar()
    cs[1] = (cs[14].code xor 0xa).toChar()
    cs[10] = (cs[4].code xor 0xe).toChar()
    cs[15] = (cs[6].code xor 0x11).toChar()
    cs[16] = (cs[14].code xor 0xd).toChar()
    cs[13] = (cs[3].code xor 0x17).toChar()
    cs[7] = (cs[15].code xor 0xc).toChar()
    cs[17] = (cs[6].code xor 0).toChar()
    cs[8] = (cs[11].code xor 1).toChar()
    cs[9] = (cs[13].code xor 0xd).toChar()
    cs[5] = (cs[15].code xor 6).toChar()
    return cs
}

private fun decodeChars13b(i: Int): CharArray {
    // All 13 slots are written from slot 1, with no zero masks.
    val cs = CharArray(13)
    cs[1] = (0xfffff10a.toInt() xor i).toChar()
    cs[5] = (cs[1].code xor 5).toChar()
    cs[12] = (cs[5].code xor 0xd).toChar()
    cs[6] = (cs[1].code xor 0xc).toChar()
    cs[4] = (cs[5].code xor 0xe).toChar()
    cs[9] = (cs[6].code xor 9).toChar()
    cs[7] = (cs[6].code xor 1).toChar()
    cs[8] = (cs[12].code xor 0x20).toChar()
    cs[2] = (cs[4].code xor 0x11).toChar()
    cs[3] = (cs[9].code xor 0xd).toChar()
    cs[0] = (cs[1].code xor 0xd).toChar()
    cs[10] = (cs[4].code xor 0x12).toChar()
    cs[11] = (cs[8].code xor 0x29).toChar()
    return cs
}

private fun decodeChars13c(i: Int): CharArray {
    val cs = CharArray(13)
    // All 13 slots are written. Slots 3 and 0 both take slot 8 xor 0x1a, so they are equal. Slot 2
    // is slot 8 xor 0xb xor 0xb, so it equals slot 8.
    cs[11] = (0x5cc6 xor i).toChar()
    cs[8] = (cs[11].code xor 0x1c).toChar()
    cs[6] = (cs[11].code xor 0x11).toChar()
    cs[3] = (cs[8].code xor 0x1a).toChar()
    cs[5] = (cs[8].code xor 0xb).toChar()
    cs[0] = (cs[8].code xor 0x1a).toChar()
    cs[4] = (cs[3].code xor 0x27).toChar()
    cs[10] = (cs[3].code xor 0x15).toChar()
    cs[1] = (cs[11].code xor 0x1b).toChar()
    cs[9] = (cs[6].code xor 7).toChar()
    cs[7] = (cs[10].code xor 0xe).toChar()
    cs[2] = (cs[5].code xor 0xb).toChar()
    cs[12] = (cs[7].code xor 0x16).toChar()
    return cs
}

private fun decodeChars15a(i: Int): CharArray {
    val cs = CharArray(15)
    // All 15 slots are written. Slots 9 and 0, and slots 14 and 6, are mask-0 copies. Slots 4 and
    // 8 both take slot 6 xor 4, so they are equal.
    cs[13] = (0xd26 xor i).toChar()
    cs[0] = (cs[13].code xor 0x1d).toChar()
    cs[6] = (cs[0].code xor 0x16).toChar()
    cs[5] = (cs[0].code xor 0x10).toChar()
    cs[4] = (cs[6].code xor 4).toChar()
    cs[8] = (cs[6].code xor 4).toChar()
    cs[1] = (cs[0].code xor 6).toChar()
    cs[11] = (cs[13].code xor 2).toChar()
    cs[10] = (cs[13].code xor 0xb).toChar()
    cs[9] = (cs[0].code xor 0).toChar()
    cs[14] = (cs[6].code xor 0).toChar()
    cs[12] = (cs[10].code xor 0xc).toChar()
    cs[7] = (cs[6].code xor 0x27).toChar()
    cs[2] = (cs[7].code xor 0x30).toChar()
    cs[3] = (cs[7].code xor 0x24).toChar()
    return cs
}

private fun decodeChars15b(i: Int): CharArray {
    val cs = CharArray(15)
    // All 15 slots are written. Only the low 16 bits of the negative constant reach the chars.
    cs[13] = (0xffffc898.toInt() xor i).toChar()
    cs[7] = (cs[13].code xor 0x2c).toChar()
    cs[5] = (cs[7].code xor 0x2a).toChar()
    cs[8] = (cs[7].code xor 0x27).toChar()
    cs[11] = (cs[8].code xor 0x1c).toChar()
    cs[10] = (cs[8].code xor 0xb).toChar()
    cs[1] = (cs[10].code xor 0x10).toChar()
    cs[9] = (cs[7].code xor 0x3f).toChar()
    cs[2] = (cs[13].code xor 0x17).toChar()
    cs[0] = (cs[13].code xor 0x16).toChar()
    cs[12] = (cs[11].code xor 6).toChar()
    cs[14] = (cs[0].code xor 0x17).toChar()
    cs[3] = (cs[12].code xor 0x12).toChar()
    cs[4] = (cs[7].code xor 0x28).toChar()
    cs[6] = (cs[5].code xor 6).toChar()
    return cs
}

private fun decodeChars11b(i: Int): CharArray {
    val cs = CharArray(11)
    // All 11 slots are written. Slot 5 copies slot 9 through mask 0, and slot 1 is built from that
    // copy.
    cs[8] = (0xfffff4ab.toInt() xor i).toChar()
    cs[7] = (cs[8].code xor 0xc).toChar()
    cs[2] = (cs[7].code xor 3).toChar()
    cs[9] = (cs[8].code xor 0x13).toChar()
    cs[10] = (cs[7].code xor 0x14).toChar()
    cs[3] = (cs[2].code xor 0x1a).toChar()
    cs[6] = (cs[2].code xor 7).toChar()
    cs[0] = (cs[7].code xor 0x19).toChar()
    cs[4] = (cs[10].code xor 0x29).toChar()
    cs[5] = (cs[9].code xor 0).toChar()
    cs[1] = (cs[5].code xor 0x1b).toChar()
    return cs
}

private fun decodeChars20(i: Int): CharArray {
    val cs = CharArray(20)
    // All 20 slots are written. Slot 9 copies slot 13 through mask 0. Slots 5 and 15 both take
    // slot 0 xor 0x10, so they are equal.
    cs[14] = (0xcc6 xor i).toChar()
    cs[0] = (cs[14].code xor 0x16).toChar()
    cs[13] = (cs[0].code xor 0x1f).toChar()
    cs[7] = (cs[0].code xor 0x30).toChar()
    cs[10] = (cs[7].code xor 0x2f).toChar()
    cs[19] = (cs[13].code xor 2).toChar()
    cs[11] = (cs[13].code xor 0x3f).toChar()
    cs[9] = (cs[13].code xor 0).toChar()
    cs[6] = (cs[13].code xor 9).toChar()
    cs[3] = (cs[0].code xor 0x15).toChar()
    cs[8] = (cs[19].code xor 0xb).toChar()
    cs[12] = (cs[3].code xor 3).toChar()
    cs[5] = (cs[0].code xor 0x10).toChar()
    cs[17] = (cs[7].code xor 0x2a).toChar()
    cs[4] = (cs[7].code xor 0x22).toChar()
    cs[16] = (cs[13].code xor 0x18).toChar()
    cs[2] = (cs[14].code xor 0x17).toChar()
    cs[1] = (cs[4].code xor 0x14).toChar()
    cs[15] = (cs[0].code xor 0x10).toChar()
    cs[18] = (cs[5].code xor 0xc).toChar()
    return cs
}

private fun decodeChars16a(i: Int): CharArray {
    val cs = CharArray(16)
    // All 16 slots are written. Slots 6 and 10 both take slot 1 xor 0x10, so they are equal.
    cs[13] = (0x6059 xor i).toChar()
    cs[1] = (cs[13].code xor 0x1c).toChar()
    cs[2] = (cs[1].code xor 7).toChar()
    cs[6] = (cs[1].code xor 0x10).toChar()
    cs[11] = (cs[6].code xor 6).toChar()
    cs[4] = (cs[13].code xor 8).toChar()
    cs[9] = (cs[13].code xor 5).toChar()
    cs[10] = (cs[1].code xor 0x10).toChar()
    cs[0] = (cs[1].code xor 6).toChar()
    cs[14] = (cs[13].code xor 6).toChar()
    cs[5] = (cs[10].code xor 6).toChar()
    cs[7] = (cs[13].code xor 0x3a).toChar()
    cs[12] = (cs[1].code xor 1).toChar()
    cs[8] = (cs[13].code xor 0xc).toChar()
    cs[3] = (cs[9].code xor 0xa).toChar()
    cs[15] = (cs[3].code xor 8).toChar()
    return cs
}

private fun decodeChars13d(i: Int): CharArray {
    val cs = CharArray(13)
    // All 13 slots are written from slot 10, with no zero masks.
    cs[10] = (0x35ef xor i).toChar()
    cs[9] = (cs[10].code xor 0xa).toChar()
    cs[6] = (cs[10].code xor 6).toChar()
    cs[7] = (cs[6].code xor 0x36).toChar()
    cs[12] = (cs[6].code xor 0x1c).toChar()
    cs[4] = (cs[12].code xor 0x18).toChar()
    cs[2] = (cs[4].code xor 0x13).toChar()
    cs[3] = (cs[12].code xor 0x1f).toChar()
    cs[0] = (cs[4].code xor 0x12).toChar()
    cs[5] = (cs[4].code xor 2).toChar()
    cs[1] = (cs[9].code xor 0x1c).toChar()
    cs[8] = (cs[4].code xor 0x15).toChar()
    cs[11] = (cs[2].code xor 0x19).toChar()
    return cs
}

private fun decodeChars15c(i: Int): CharArray {
    val cs = CharArray(15)
    // All 15 slots are written. Only the low 16 bits of the negative constant reach the chars.
    cs[0] = (0xffff8f06.toInt() xor i).toChar()
    cs[7] = (cs[0].code xor 0x11).toChar()
    cs[2] = (cs[7].code xor 0xb).toChar()
    cs[10] = (cs[0].code xor 0x17).toChar()
    cs[8] = (cs[2].code xor 2).toChar()
    cs[9] = (cs[8].code xor 9).toChar()
    cs[12] = (cs[9].code xor 0xc).toChar()
    cs[3] = (cs[8].code xor 0x18).toChar()
    cs[5] = (cs[9].code xor 0xb).toChar()
    cs[1] = (cs[10].code xor 0xa).toChar()
    cs[4] = (cs[7].code xor 0x2a).toChar()
    cs[13] = (cs[10].code xor 0xc).toChar()
    cs[11] = (cs[12].code xor 0x1d).toChar()
    cs[14] = (cs[0].code xor 0x1a).toChar()
    cs[6] = (cs[13].code xor 0x3c).toChar()
    return cs
}

private fun decodeChars23(i: Int): CharArray {
    val cs = CharArray(23)
    // All 23 slots are written. Slot 5 copies slot 10 through mask 0.
    cs[11] = (0xfffff2ba.toInt() xor i).toChar()
    cs[6] = (cs[11].code xor 0xe).toChar()
    cs[12] = (cs[6].code xor 0x1c).toChar()
    cs[8] = (cs[11].code xor 0x1f).toChar()
    cs[7] = (cs[8].code xor 0x27).toChar()
    cs[10] = (cs[8].code xor 0x17).toChar()
    cs[16] = (cs[7].code xor 0x32).toChar()
    cs[21] = (cs[12].code xor 0x17).toChar()
    cs[20] = (cs[10].code xor 0xa).toChar()
    cs[18] = (cs[21].code xor 0xb).toChar()
    cs[22] = (cs[7].code xor 0x36).toChar()
    cs[5] = (cs[10].code xor 0).toChar()
    cs[3] = (cs[7].code xor 0x35).toChar()
    cs[19] = (cs[8].code xor 0x18).toChar()
    cs[17] = (cs[3].code xor 0x15).toChar()
    cs[13] = (cs[8].code xor 0x3b).toChar()
    cs[0] = (cs[7].code xor 0x20).toChar()
    cs[2] = (cs[20].code xor 0x1b).toChar()
    cs[15] = (cs[17].code xor 0x31).toChar()
    cs[9] = (cs[15].code xor 0x2b).toChar()
    cs[14] = (cs[8].code xor 0x1a).toChar()
    cs[4] = (cs[18].code xor 4).toChar()
    cs[1] = (cs[14].code xor 0x1b).toChar()
    return cs
}

private fun decodeChars30(i: Int): CharArray {
    val cs = CharArray(30)
    // This is the longest chain among the decodeChars helpers: all 30 slots are written. Slot 21
    // copies the seeded slot 9, and slot 10 copies slot 16, both through mask 0. Later lines read
    // both copies, so the line order must be kept.
    cs[9] = (0x7b82 xor i).toChar()
    cs[21] = (cs[9].code xor 0).toChar()
    cs[7] = (cs[21].code xor 0x35).toChar()
    cs[29] = (cs[21].code xor 5).toChar()
    cs[19] = (cs[7].code xor 0x3b).toChar()
    cs[8] = (cs[29].code xor 0x16).toChar()
    cs[17] = (cs[19].code xor 0x1b).toChar()
    cs[27] = (cs[17].code xor 1).toChar()
    cs[24] = (cs[8].code xor 0x15).toChar()
    cs[26] = (cs[21].code xor 0xe).toChar()
    cs[15] = (cs[27].code xor 0x10).toChar()
    cs[23] = (cs[27].code xor 0x1e).toChar()
    cs[2] = (cs[7].code xor 0x26).toChar()
    cs[28] = (cs[24].code xor 9).toChar()
    cs[11] = (cs[23].code xor 0x18).toChar()
    cs[0] = (cs[2].code xor 1).toChar()
    cs[16] = (cs[17].code xor 0x1a).toChar()
    cs[22] = (cs[24].code xor 4).toChar()
    cs[10] = (cs[16].code xor 0).toChar()
    cs[18] = (cs[10].code xor 0x3a).toChar()
    cs[13] = (cs[10].code xor 0xf).toChar()
    cs[5] = (cs[28].code xor 0xd).toChar()
    cs[4] = (cs[5].code xor 2).toChar()
    cs[3] = (cs[27].code xor 0x13).toChar()
    cs[25] = (cs[17].code xor 6).toChar()
    cs[6] = (cs[16].code xor 0xb).toChar()
    cs[1] = (cs[21].code xor 0x14).toChar()
    cs[12] = (cs[15].code xor 0x15).toChar()
    cs[20] = (cs[16].code xor 0x2c).toChar()
    cs[14] = (cs[9].code xor 0x13).toChar()
    return cs
}

private fun decodeChars16b(i: Int): CharArray {
    val cs = CharArray(16)
    // All 16 slots are written. Slots 12 and 4 both take slot 2 xor 8, so they are equal. Slots 13
    // and 6 each cancel back to the seeded slot 9, and slot 10 cancels back to slot 14.
    cs[9] = (0xffffc98f.toInt() xor i).toChar()
    cs[14] = (cs[9].code xor 0xf).toChar()
    cs[15] = (cs[14].code xor 0x1c).toChar()
    cs[2] = (cs[15].code xor 0x15).toChar()
    cs[12] = (cs[2].code xor 8).toChar()
    cs[7] = (cs[12].code xor 0x21).toChar()
    cs[5] = (cs[14].code xor 6).toChar()
    cs[3] = (cs[14].code xor 0xc).toChar()
    cs[8] = (cs[9].code xor 0xe).toChar()
    cs[4] = (cs[2].code xor 8).toChar()
    cs[10] = (cs[5].code xor 6).toChar()
    cs[13] = (cs[14].code xor 0xf).toChar()
    cs[11] = (cs[5].code xor 2).toChar()
    cs[1] = (cs[7].code xor 0x27).toChar()
    cs[0] = (cs[9].code xor 0xb).toChar()
    cs[6] = (cs[8].code xor 0xe).toChar()
    return cs
}

private fun decodeChars10(i: Int): CharArray {
    val cs = CharArray(10)
    // All 10 slots are written. Slot 6 copies the seeded slot 3, and slot 2 is slot 9 xor 7 xor 7,
    // so it equals slot 9.
    cs[3] = (0xffffe626.toInt() xor i).toChar()
    cs[6] = (cs[3].code xor 0).toChar()
    cs[5] = (cs[3].code xor 0x17).toChar()
    cs[9] = (cs[3].code xor 0x1a).toChar()
    cs[7] = (cs[6].code xor 0x1d).toChar()
    cs[1] = (cs[9].code xor 7).toChar()
    cs[2] = (cs[1].code xor 7).toChar()
    cs[8] = (cs[6].code xor 0x1b).toChar()
    cs[4] = (cs[3].code xor 0x35).toChar()
    cs[0] = (cs[2].code xor 0x1a).toChar()
    return cs
}

private fun decodeChars17(i: Int): CharArray {
    val cs = CharArray(17)
    // All 17 slots are written. Slot 2 copies slot 9 through mask 0. Every other slot derives from
    // slot 0 through at most three steps.
    cs[0] = (0x3f2 xor i).toChar()
    cs[13] = (cs[0].code xor 0x1c).toChar()
    cs[5] = (cs[0].code xor 0x10).toChar()
    cs[15] = (cs[0].code xor 0x1d).toChar()
    cs[3] = (cs[15].code xor 8).toChar()
    cs[9] = (cs[0].code xor 1).toChar()
    cs[10] = (cs[9].code xor 0x17).toChar()
    cs[16] = (cs[0].code xor 0x17).toChar()
    cs[1] = (cs[13].code xor 0x1a).toChar()
    cs[14] = (cs[3].code xor 0x13).toChar()
    cs[8] = (cs[9].code xor 0x1d).toChar()
    cs[12] = (cs[14].code xor 7).toChar()
    cs[4] = (cs[15].code xor 0xf).toChar()
    cs[6] = (cs[13].code xor 0xa).toChar()
    cs[7] = (cs[9].code xor 0x34).toChar()
    cs[11] = (cs[8].code xor 8).toChar()
    cs[2] = (cs[9].code xor 0).toChar()
    return cs
}
