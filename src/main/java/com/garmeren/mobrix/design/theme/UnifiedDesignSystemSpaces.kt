/*
 * Holds a scale of twenty-three spacing values as Compose snapshot state, alongside a long set of
 * named spacing and size tokens that screens and components read. Each numbered space lives in its
 * own private mutableStateOf holder and is exposed through a read-only getter, so composables that
 * read a getter recompose when that holder changes. After construction, the holders change only
 * through copyFrom, which copies each numbered value from another instance using private setters
 * or direct state writes. The named tokens return fixed dp literals and do not follow the numbered
 * scale, except contentPadding, which reads space6.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Constructor arguments only seed the state holders below. The defaults run 4, 6, 8, 10, 12 and 16
 * dp, then rise by 4 dp per step from 20 dp at space7 to 84 dp at space23. Values are stored as
 * given, with no ordering or range check.
 */
class UnifiedDesignSystemSpaces(
    space1: Dp = 4.dp,
    space2: Dp = 6.dp,
    space3: Dp = 8.dp,
    space4: Dp = 10.dp,
    space5: Dp = 12.dp,
    space6: Dp = 16.dp,
    space7: Dp = 20.dp,

    space8: Dp = 24.dp,
    space9: Dp = 28.dp,
    space10: Dp = 32.dp,
    space11: Dp = 36.dp,
    space12: Dp = 40.dp,
    space13: Dp = 44.dp,
    space14: Dp = 48.dp,

    space15: Dp = 52.dp,
    space16: Dp = 56.dp,
    space17: Dp = 60.dp,
    space18: Dp = 64.dp,
    space19: Dp = 68.dp,
    space20: Dp = 72.dp,

    space21: Dp = 76.dp,
    space22: Dp = 80.dp,
    space23: Dp = 84.dp,
) {

    /**
     * Each space gets a private holder created from its constructor argument. Because the holder
     * is private, readers cannot write it, and code outside the class changes it only by calling
     * copyFrom.
     */
    private val space1State = mutableStateOf(space1)

    /**
     * Reading this getter inside a composition records a read of space1State, so a later write
     * from copyFrom recomposes that reader. Outside composition it simply returns the current
     * value.
     */
    val space1: Dp
        get() = space1State.value

    private val space2State = mutableStateOf(space2)

    val space2: Dp
        get() = space2State.value

    private val space3State = mutableStateOf(space3)

    val space3: Dp
        get() = space3State.value

    private val space4State = mutableStateOf(space4)

    val space4: Dp
        get() = space4State.value

    private val space5State = mutableStateOf(space5)

    val space5: Dp
        get() = space5State.value

    private val space6State = mutableStateOf(space6)

    val space6: Dp
        get() = space6State.value

    private val space7State = mutableStateOf(space7)

    val space7: Dp
        get() = space7State.value

    private val space8State = mutableStateOf(space8)

    val space8: Dp
        get() = space8State.value

    private val space9State = mutableStateOf(space9)

    val space9: Dp
        get() = space9State.value

    private val space10State = mutableStateOf(space10)

    val space10: Dp
        get() = space10State.value

    private val space11State = mutableStateOf(space11)

    val space11: Dp
        get() = space11State.value

    private val space12State = mutableStateOf(space12)

    val space12: Dp
        get() = space12State.value

    private val space13State = mutableStateOf(space13)

    val space13: Dp
        get() = space13State.value

    private val space14State = mutableStateOf(space14)

    val space14: Dp
        get() = space14State.value

    /**
     * space15 has a holder but no getter, so its value is read only inside this class, as copyFrom
     * does through the source instance's holder.
     */
    private val space15State = mutableStateOf(space15)

    private val space16State = mutableStateOf(space16)

    val space16: Dp
        get() = space16State.value

    private val space17State = mutableStateOf(space17)

    val space17: Dp
        get() = space17State.value

    private val space18State = mutableStateOf(space18)

    val space18: Dp
        get() = space18State.value

    private val space19State = mutableStateOf(space19)

    val space19: Dp
        get() = space19State.value

    private val space20State = mutableStateOf(space20)

    val space20: Dp
        get() = space20State.value

    /**
     * Like space15, space21 is held here with no getter. After construction, copyFrom is the only
     * code that reads or writes this holder.
     */
    private val space21State = mutableStateOf(space21)

    private val space22State = mutableStateOf(space22)

    val space22: Dp
        get() = space22State.value

    private val space23State = mutableStateOf(space23)

    val space23: Dp
        get() = space23State.value

    /**
     * The setters are private and copyFrom is their only caller. Each one replaces the whole Dp
     * value in a single state write.
     */
    private fun setSpace1(value: Dp) {
        space1State.value = value
    }

    private fun setSpace2(value: Dp) {
        space2State.value = value
    }

    private fun setSpace3(value: Dp) {
        space3State.value = value
    }

    private fun setSpace4(value: Dp) {
        space4State.value = value
    }

    private fun setSpace5(value: Dp) {
        space5State.value = value
    }

    private fun setSpace6(value: Dp) {
        space6State.value = value
    }

    private fun setSpace7(value: Dp) {
        space7State.value = value
    }

    private fun setSpace8(value: Dp) {
        space8State.value = value
    }

    private fun setSpace10(value: Dp) {
        space10State.value = value
    }

    private fun setSpace12(value: Dp) {
        space12State.value = value
    }

    private fun setSpace14(value: Dp) {
        space14State.value = value
    }

    private fun setSpace16(value: Dp) {
        space16State.value = value
    }

    private fun setSpace18(value: Dp) {
        space18State.value = value
    }

    private fun setSpace20(value: Dp) {
        space20State.value = value
    }

    private fun setSpace22(value: Dp) {
        space22State.value = value
    }

    // copyFrom copies every space from its source.
    /**
     * Padding around the content of a screen or a preview.
     */
    val contentPadding: Dp
        get() = space6

    // The names the components and screens read spaces and sizes under.
    val actionsBottom: Dp get() = 8.dp
    /**
     * These tokens return literals, so changing the numbered spaces through copyFrom does not move
     * them. For example, after copying a source whose space3 is 10.dp, actionsTop still returns
     * 8.dp.
     */
    val actionsTop: Dp get() = 8.dp
    val alternateDimension: Dp get() = 24.dp
    val amountTop: Dp get() = 8.dp
    val avatarDimension: Dp get() = 40.dp
    /**
     * avatarIconSize, avatarPadding and avatarSize each return their own 40.dp literal, so editing
     * one leaves the other two unchanged.
     */
    fun avatarIconSize(): Dp = 40.dp
    fun avatarPadding(): Dp = 40.dp
    fun avatarSize(): Dp = 40.dp
    fun barHeight(): Dp = 24.dp
    val borderWidth: Dp get() = 24.dp
    val bottom: Dp get() = 8.dp
    val bottomPadding: Dp get() = 16.dp
    /**
     * Where a token has both a property and a function form, the function returns the property, so
     * editing the property's literal updates both. Here bottomPadding() gives 16.dp.
     */
    fun bottomPadding(): Dp = bottomPadding
    val bottomSpace: Dp get() = 8.dp
    fun bottomSpace(): Dp = bottomSpace
    val bottomSpacing: Dp get() = 8.dp
    fun bottomSpacing(): Dp = bottomSpacing
    val boxSize: Dp get() = 24.dp
    val bubbleSideSpace: Dp get() = 8.dp
    val buttonBottomPadding: Dp get() = 16.dp
    val buttonGap: Dp get() = 8.dp
    val buttonHorizontal: Dp get() = 16.dp
    val buttonImageSpace: Dp get() = 8.dp
    val buttonRowBottom: Dp get() = 8.dp
    val buttonRowTop: Dp get() = 8.dp
    val buttonSpacing: Dp get() = 8.dp
    fun buttonSpacing(): Dp = buttonSpacing
    val buttonTopSpacing: Dp get() = 8.dp
    val buttonVertical: Dp get() = 16.dp
    val cardCornerRadius: Dp get() = 8.dp
    val cellEndPadding: Dp get() = 16.dp
    fun cellEndPadding(): Dp = cellEndPadding
    fun cellGap(): Dp = 8.dp
    fun cellHorizontal(): Dp = 16.dp
    val cellPadding: Dp get() = 16.dp
    val cellSpacing: Dp get() = 8.dp
    fun cellSpacing(): Dp = cellSpacing
    val chatTimestampVerticalPadding: Dp get() = 16.dp
    /**
     * containerPadding, defaultPadding, screenPadding and padding all return 16.dp, the same as
     * the default space6. Only contentPadding tracks space6 when copyFrom changes it.
     */
    val containerPadding: Dp get() = 16.dp
    fun containerPadding(): Dp = containerPadding
    val containerSpacing: Dp get() = 8.dp
    val contentBottom: Dp get() = 8.dp
    val contentEnd: Dp get() = 8.dp
    val contentHeight: Dp get() = 24.dp
    val contentHorizontal: Dp get() = 16.dp
    fun contentInset(): Dp = 16.dp
    /**
     * contentPadding() returns contentPadding, which reads space6. With the default constructor it
     * gives 16.dp; after copyFrom with a source whose space6 is 20.dp it gives 20.dp, and readers
     * that called it in composition recompose.
     */
    fun contentPadding(): Dp = contentPadding
    val contentSpacing: Dp get() = 8.dp
    fun contentSpacing(): Dp = contentSpacing
    val contentStart: Dp get() = 16.dp
    val contentStartSpacing: Dp get() = 16.dp
    fun contentTop(): Dp = 8.dp
    val contentTopSpacing: Dp get() = 8.dp
    val contentVertical: Dp get() = 16.dp
    fun controlSize(): Dp = 24.dp
    val cornerRadius: Dp get() = 8.dp
    fun cornerRadius(): Dp = cornerRadius
    val cornerSize: Dp get() = 8.dp
    fun cornerSize(): Dp = cornerSize
    /** Size of the small squircle badge, in dp. */
    fun dimensionOne(): Float = 8f
    /** Offset of the small squircle badge, in dp. */
    fun dimensionTwo(): Float = 2f
    val cornerSpacing: Dp get() = 8.dp
    val datePadding: Dp get() = 16.dp
    val defaultPadding: Dp get() = 16.dp
    val defaultSpacing: Dp get() = 8.dp
    fun defaultSpacing(): Dp = defaultSpacing
    val dimension: Dp get() = 24.dp
    val dividerInset: Dp get() = 16.dp
    val elementSize: Dp get() = 24.dp
    val elementSpacing: Dp get() = 8.dp
    val emptyButtonRowHeight: Dp get() = 56.dp
    val emptyStatePadding: Dp get() = 16.dp
    val endSpacing: Dp get() = 8.dp
    /**
     * The ladder extraSmall 4, small 8, medium 16, large 24 and extraLarge 32 dp equals the
     * defaults of space1, space3, space6, space8 and space10. It uses literals rather than reads,
     * so it stays put when those spaces are copied.
     */
    val extraLarge: Dp get() = 32.dp
    fun extraLarge(): Dp = extraLarge
    val extraSmall: Dp get() = 4.dp
    fun extraSmall(): Dp = extraSmall
    val footerBottom: Dp get() = 8.dp
    val footerGap: Dp get() = 8.dp
    val gap: Dp get() = 8.dp
    fun gap(): Dp = gap
    val headerSpacing: Dp get() = 8.dp
    fun headerSpacing(): Dp = headerSpacing
    val headerTop: Dp get() = 8.dp
    fun headerTopPadding(): Dp = 16.dp
    fun headingTopSpacing(): Dp = 8.dp
    val height: Dp get() = 24.dp
    val horizontal: Dp get() = 16.dp
    fun horizontal(): Dp = horizontal
    fun horizontalMargin(): Dp = 16.dp
    val horizontalPadding: Dp get() = 16.dp
    fun horizontalPadding(): Dp = horizontalPadding
    val horizontalSpace: Dp get() = 16.dp
    fun horizontalSpace(): Dp = horizontalSpace
    val horizontalSpacing: Dp get() = 16.dp
    fun horizontalSpacing(): Dp = horizontalSpacing
    val huge: Dp get() = 8.dp
    val iconButtonSize: Dp get() = 48.dp
    val iconContainerSize: Dp get() = 24.dp
    fun iconGap(): Dp = 4.dp
    fun iconHeight(): Dp = 24.dp
    val iconHorizontalPadding: Dp get() = 16.dp
    val iconPadding: Dp get() = 16.dp
    fun iconPadding(): Dp = iconPadding
    val iconSize: Dp get() = 24.dp
    fun iconSize(): Dp = iconSize
    /**
     * iconSizeM forwards to iconSize, so both return 24.dp and change together if the iconSize
     * literal is edited.
     */
    val iconSizeM: Dp get() = iconSize
    val iconSpacing: Dp get() = 8.dp
    fun iconSpacing(): Dp = iconSpacing
    fun iconTextGap(): Dp = 8.dp
    val iconTextSpacing: Dp get() = 8.dp
    val iconVerticalPadding: Dp get() = 16.dp
    fun iconWidth(): Dp = 24.dp
    val illustrationPadding: Dp get() = 16.dp
    val imageSize: Dp get() = 24.dp
    val imageWidth: Dp get() = 24.dp
    val indicatorPadding: Dp get() = 16.dp
    val indicatorSize: Dp get() = 24.dp
    /**
     * Like separatorHeight, indicatorWidth is 1.dp, thinner than any default numbered space, the
     * smallest of which is space1 at 4.dp.
     */
    val indicatorWidth: Dp get() = 1.dp
    val infoLineSpacing: Dp get() = 8.dp
    val innerSpacing: Dp get() = 8.dp
    val itemWidth: Dp get() = 80.dp
    fun innerSpacing(): Dp = innerSpacing
    val inputTopPadding: Dp get() = 16.dp
    fun inset(): Dp = 16.dp
    val itemGap: Dp get() = 8.dp
    fun itemGap(): Dp = itemGap
    val itemPadding: Dp get() = 16.dp
    fun itemPadding(): Dp = itemPadding
    val itemSpacing: Dp get() = 8.dp
    fun itemSpacing(): Dp = itemSpacing
    fun l08(): Dp = 8.dp
    val labelSpacing: Dp get() = 8.dp
    fun labelSpacing(): Dp = labelSpacing
    val labelTopSpace: Dp get() = 8.dp
    val large: Dp get() = 24.dp
    fun large(): Dp = large
    val leadingDividerSpacing: Dp get() = 8.dp
    val leadingFlagSpacing: Dp get() = 8.dp
    val leadingIconSize: Dp get() = 24.dp
    val leadingIconSpacing: Dp get() = 8.dp
    val leadingLarge: Dp get() = 24.dp
    val leadingMedium: Dp get() = 16.dp
    val leadingSmall: Dp get() = 8.dp
    fun leadingSpacerSize(): Dp = 24.dp
    val listBottomPadding: Dp get() = 16.dp
    fun listBottomPadding(): Dp = listBottomPadding
    val listCellHeight: Dp get() = 24.dp
    fun listCellPadding(): Dp = 16.dp
    val listInset: Dp get() = 16.dp
    fun listTopPadding(): Dp = 16.dp
    fun listTopSpacing(): Dp = 8.dp
    val loadingSpace: Dp get() = 8.dp
    val margin: Dp get() = 16.dp
    val medium: Dp get() = 16.dp
    fun medium(): Dp = medium
    fun messageHorizontal(): Dp = 16.dp
    val messagePadding: Dp get() = 16.dp
    /**
     * minHeight, rowHeight and rowMinHeight are separate 56.dp literals. They equal
     * emptyButtonRowHeight and the default space16 but are not linked to space16's holder.
     */
    fun minHeight(): Dp = 56.dp
    val outerSpacing: Dp get() = 8.dp
    val overlayHorizontalInset: Dp get() = 16.dp
    val overlayVerticalInset: Dp get() = 16.dp
    val padding: Dp get() = 16.dp
    val paddingLarge: Dp get() = 24.dp
    val paddingMedium: Dp get() = 16.dp
    val paddingSmall: Dp get() = 8.dp
    val pageMargin: Dp get() = 16.dp
    val pageSpacing: Dp get() = 8.dp
    fun pageSpacing(): Dp = pageSpacing
    val pageTop: Dp get() = 8.dp
    fun pagerPadding(): Dp = 16.dp
    fun pagerTopSpacing(): Dp = 8.dp
    fun pillGap(): Dp = 8.dp
    fun pillPadding(): Dp = 16.dp
    val pillVertical: Dp get() = 16.dp
    fun progressBarHeight(): Dp = 4.dp
    val refreshingSpace: Dp get() = 8.dp
    val regular: Dp get() = 16.dp
    fun ribbonInset(): Dp = 16.dp
    val rowSpacing: Dp get() = 8.dp
    val rippleRadius: Dp get() = 8.dp
    fun rippleRadius(): Dp = rippleRadius
    fun rowHeight(): Dp = 56.dp
    fun rowMinHeight(): Dp = 56.dp
    val screenBottomPadding: Dp get() = 16.dp
    val screenPadding: Dp get() = 16.dp
    fun screenPadding(): Dp = screenPadding
    fun screenVerticalPadding(): Dp = 16.dp
    val section: Dp get() = 8.dp
    val sectionGap: Dp get() = 8.dp
    val sectionPadding: Dp get() = 16.dp
    val sectionSpacing: Dp get() = 8.dp
    fun sectionSpacing(): Dp = sectionSpacing
    fun segmentGap(): Dp = 8.dp
    /**
     * Separator heights step through 1, 2 and 8 dp for the plain, medium and large forms, and none
     * of them reads a numbered space.
     */
    val separatorHeight: Dp get() = 1.dp
    val separatorHeightLarge: Dp get() = 8.dp
    val separatorHeightMedium: Dp get() = 2.dp
    val size: Dp get() = 24.dp
    val skeleton: Dp get() = 8.dp
    fun skeletonCornerRadius(): Dp = 8.dp
    fun skeletonInsetHorizontal(): Dp = 16.dp
    fun skeletonInsetVertical(): Dp = 16.dp
    val sliderSpacing: Dp get() = 8.dp
    fun slotHeight(): Dp = 48.dp
    val slotSpacing: Dp get() = 8.dp
    fun slotWidth(): Dp = 48.dp
    val small: Dp get() = 8.dp
    fun small(): Dp = small
    val smallSpace: Dp get() = 8.dp
    val smallestSpace: Dp get() = 4.dp
    val space: Dp get() = 8.dp
    val spaceDp: Dp get() = 8.dp
    val spaceLarge: Dp get() = 24.dp
    val spaceMedium: Dp get() = 16.dp
    fun spaceMedium(): Dp = spaceMedium
    val spaceSmall: Dp get() = 8.dp
    fun spaceSmall(): Dp = spaceSmall
    val spaceXLarge: Dp get() = 32.dp
    val spacerHeight: Dp get() = 24.dp
    val spacerPaddingBottom: Dp get() = 16.dp
    val spacerPaddingTop: Dp get() = 16.dp
    fun spacerSize(): Dp = 24.dp
    val spacerWidth: Dp get() = 24.dp
    val spacing: Dp get() = 8.dp
    fun spacing(): Dp = spacing
    fun spacingBottom(): Dp = 8.dp
    val spacingButtonHorizontal: Dp get() = 16.dp
    val spacingCardBottom: Dp get() = 8.dp
    val spacingCardHorizontal: Dp get() = 16.dp
    val spacingCardTop: Dp get() = 8.dp
    fun spacingTop(): Dp = 8.dp
    val squircleSize: Dp get() = 24.dp
    val stackSpacing: Dp get() = 8.dp
    val start: Dp get() = 16.dp
    fun statusBadgeSize(): Dp = 8.dp
    val stepInset: Dp get() = 16.dp
    val stepperBottomSpace: Dp get() = 8.dp
    val stepperEdgeSpace: Dp get() = 8.dp
    val strokeWidth: Dp get() = 24.dp
    fun surfacePadding(): Dp = 16.dp
    fun tabBarSpacing(): Dp = 8.dp
    val tabBottomPadding: Dp get() = 16.dp
    fun tabTopPadding(): Dp = 16.dp
    val textActionSpacing: Dp get() = 8.dp
    fun textInset(): Dp = 16.dp
    val textPadding: Dp get() = 16.dp
    fun textPadding(): Dp = textPadding
    val textSpacing: Dp get() = 8.dp
    val textTopPadding: Dp get() = 16.dp
    fun textTopSpacing(): Dp = 8.dp
    val tiny: Dp get() = 4.dp
    val titleBottom: Dp get() = 8.dp
    val tooltipPadding: Dp get() = 16.dp
    fun tooltipSpacing(): Dp = 8.dp
    val topPadding: Dp get() = 16.dp
    val topSpace: Dp get() = 8.dp
    val topSpacing: Dp get() = 8.dp
    fun topSpacing(): Dp = topSpacing
    val touchWidth: Dp get() = 48.dp
    val trailingIconSize: Dp get() = 24.dp
    fun trailingPadding(): Dp = 16.dp
    val trailingTextSpacing: Dp get() = 8.dp
    val value: Dp get() = 8.dp
    val vertical: Dp get() = 16.dp
    fun vertical(): Dp = vertical
    val verticalPadding: Dp get() = 16.dp
    fun verticalPadding(): Dp = verticalPadding
    val verticalSpace: Dp get() = 16.dp
    fun verticalSpace(): Dp = verticalSpace
    val verticalSpacing: Dp get() = 16.dp
    fun verticalSpacing(): Dp = verticalSpacing
    val widgetBottomPadding: Dp get() = 16.dp
    fun widgetEndPadding(): Dp = 16.dp
    val widgetPadding: Dp get() = 16.dp
    fun widgetPadding(): Dp = widgetPadding
    fun widgetStartPadding(): Dp = 16.dp
    val width: Dp get() = 24.dp
    val xLarge: Dp get() = 32.dp
    val xsmall: Dp get() = 4.dp
    /**
     * xxl and xxxl are 48.dp and 64.dp literals. They match the defaults of space14 and space18
     * without reading them.
     */
    val xxl: Dp get() = 48.dp
    val xxxl: Dp get() = 64.dp
    fun xl(): Dp = 40.dp
    /**
     * xxl() returns the xxl property, so both give 48.dp.
     */
    fun xxl(): Dp = xxl
    // Avatar sides and the icons inside them (an icon takes a bit over half of its avatar).
    fun xSmallAvatarSpace(): Dp = 32.dp
    /**
     * Worked ratios: 18/32 ≈ 0.56 for the extra-small avatar and 40/72 ≈ 0.56 for the large one.
     * smallAvatarIconSpace and mediumSmallAvatarIconSpace return icon sides only, with no avatar
     * side declared beside them.
     */
    fun xSmallAvatarIconSpace(): Dp = 18.dp
    fun smallAvatarIconSpace(): Dp = 22.dp
    fun mediumSmallAvatarIconSpace(): Dp = 26.dp
    fun largeAvatarSpace(): Dp = 72.dp
    fun largeAvatarIconSpace(): Dp = 40.dp

    /**
     * Copies all twenty-three numbered values from spaces into this instance's holders, one state
     * write per space; the named tokens are literals and need no copying. mutableStateOf compares
     * values with structural equality by default, so writing an equal Dp does not notify readers.
     * Copying from an instance with the same values, or from this instance itself, therefore
     * triggers no recomposition.
     */
    fun copyFrom(spaces: UnifiedDesignSystemSpaces) {
        // Each line writes a separate holder, and none reads another holder of this instance, so
        // the order of the writes does not change the result.
        setSpace1(spaces.space1)
        setSpace2(spaces.space2)
        setSpace3(spaces.space3)
        setSpace4(spaces.space4)
        setSpace5(spaces.space5)
        setSpace6(spaces.space6)
        setSpace7(spaces.space7)

        // From space8 up, odd-numbered spaces have no setters and are written to their states directly.
        setSpace8(spaces.space8)
        // From space9 up, odd spaces are copied by reading the source's private holder rather than
        // its getter. Where a getter exists it returns the same value, and for space15 and space21
        // the holder is the only way to read the value.
        space9State.value = spaces.space9State.value
        setSpace10(spaces.space10)
        space11State.value = spaces.space11State.value
        setSpace12(spaces.space12)
        space13State.value = spaces.space13State.value
        setSpace14(spaces.space14)

        // space15 has neither getter nor setter, so this direct holder copy is how its value moves
        // from one instance to another.
        space15State.value = spaces.space15State.value
        setSpace16(spaces.space16)
        space17State.value = spaces.space17State.value
        setSpace18(spaces.space18)
        space19State.value = spaces.space19State.value
        setSpace20(spaces.space20)

        // After this last write, every holder from space1State to space23State equals the
        // source's, whether it was set through a setter or written directly.
        space21State.value = spaces.space21State.value
        setSpace22(spaces.space22)
        space23State.value = spaces.space23State.value
    }
}
