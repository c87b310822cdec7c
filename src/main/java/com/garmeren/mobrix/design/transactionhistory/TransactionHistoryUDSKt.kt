/*
 * Renders a transaction history card that shows only its first entry while collapsed and every
 * entry once expanded, with an inset background layer peeking out beneath the card while more
 * entries are hidden. TransactionHistoryUDS owns the expanded flag and derives an expandable flag
 * from it and the list size. It hands the card and the optional background layer to
 * ColumnWithNegativeSpacing, which overlaps them by a negative gap. Inside the card, chevron,
 * spacing, date colour, click handling, placeholders and divider look are chosen from expanded,
 * skeleton and enabled. The remaining private functions each fill a fresh CharArray from one Int
 * through chained XOR steps and share no state with the UI code or with each other.
 */
package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.zIndex
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.thenComposableIf

/**
 * Draws a Surface with the theme's surface shape, colour and shadow elevation but an empty content
 * lambda, so its size comes only from the modifier and the incoming constraints.
 */
@Composable
private fun BackgroundLayer(modifier: Modifier) {
    val design = UnifiedDesignSystemTheme
    Surface(
        modifier = modifier,
        shape = design.shapes.surface,
        color = design.colors.surface,
        shadowElevation = design.elevation.surface
    ) {

    }
}

/**
 * Stacks its children top to bottom with a fixed gap that may be negative; a negative gap pulls
 * each child up over the bottom of the one before it. Children are measured with the parent's
 * constraints unchanged and placed at x = 0. Later children are placed later, so they draw above
 * earlier ones unless a zIndex says otherwise.
 */
@Composable
private fun ColumnWithNegativeSpacing(
    modifier: Modifier = Modifier,
    spaceBetweenItems: Dp,
    content: @Composable () -> Unit
) {
    // A custom Layout is used so the gap can be negative; spaceBetweenItems is turned into pixels
    // with roundToPx inside the measure scope, so a negative Dp gives a negative pixel gap.
    Layout(
        content = content,
        modifier = modifier
    ) { measurables, constraints ->
        // Measure each child in order with the same constraints.
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }
        // Offset of the child at the given index: the heights of the children before it, each followed by the spacing.
        val calculateHeight = { index: Int ->
            placeables.take(index).sumOf { it.height + spaceBetweenItems.roundToPx() }
        }
        // Use the max width so the layout's width is defined by the widest child.
        val width = placeables.maxOfOrNull { it.width } ?: 0
        // The running sum adds one gap after each child, including the last, so one gap is taken
        // back off. Example with children 100 px and 40 px high and a gap of -8 px:
        // calculateHeight(2) is (100 - 8) + (40 - 8) = 124, and subtracting -8 gives 132, exactly
        // where the second child ends (92 + 40). With no children the sum is 0 and the height is
        // just the negated gap.
        val height = calculateHeight(placeables.size) - spaceBetweenItems.roundToPx()
        // The layout takes the widest child's width; narrower children are not centred, they start
        // at the left edge.
        layout(width = width, height = height) {
            // Each child's y is the total of the earlier heights and gaps: in the example the
            // first child sits at 0 and the second at 100 - 8 = 92, covering the first child's
            // bottom 8 px. placeRelative mirrors x in right-to-left layouts, which changes nothing
            // at x = 0.
            placeables.forEachIndexed { index, placeable ->
                placeable.placeRelative(x = 0, y = calculateHeight(index))
            }
        }
    }
}

/**
 * Shows transaction history entries in a card. Collapsed, only the first entry is drawn with muted
 * date text, plus a down chevron and a background layer below the card when more entries exist;
 * tapping the card then expands it to list all entries with wider spacing and per-entry clicks.
 * skeleton turns entries into placeholders and disables clicks, enabled gates card and entry
 * clicks, and onStateChange receives the new expanded value after each card tap.
 */
@ExperimentalUdsFeature
@Composable
fun TransactionHistoryUDS(
    listCells: List<TransactionHistoryListCell>?,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    button: TransactionHistoryButton? = null,
    enabled: Boolean = true,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer? = LocalSkeleton.current.contentDescription,
    localizer: TransactionHistoryUDSLocalizer = TransactionHistoryUDSLocalizer(),
    testTags: TransactionHistoryUDSTestTags = TransactionHistoryUDSTestTags(),
    onStateChange: ((expanded: Boolean) -> Unit)? = null
) {
    // Local copy of the expanded flag, seeded from isExpanded. Because remember is keyed on
    // isExpanded, passing a different isExpanded drops the local value and starts again from the
    // new one; card taps only change this local copy, so the caller learns of them only through
    // onStateChange.
    var expanded by remember(isExpanded) { mutableStateOf(isExpanded) }
    // Expandable means collapsed with at least two entries; a null list counts as empty through
    // orEmpty. Examples: three entries while collapsed gives true, one entry gives false in either
    // state, and any expanded state gives false. This one flag drives the card's clickability, its
    // zIndex, the down chevron and whether the background layer is added.
    val expandable = expanded.not().and(listCells.orEmpty().size > 1)
    // The layer's height and bottom padding also set the overlap gap below, so the finished
    // component is exactly spaceSmall taller than the card when the layer is shown: card +
    // spaceLarge - (spaceLarge - spaceSmall).
    val backgroundLayerHeight = UnifiedDesignSystemTheme.spaces.spaceLarge
    // Example: if spaceLarge were 24 dp and spaceSmall 8 dp, the gap would be -16 dp, so the
    // layer's top starts 16 dp above the card's bottom edge and the total height is the card plus
    // 8 dp.
    val backgroundLayerBottomPadding = UnifiedDesignSystemTheme.spaces.spaceSmall

    // The card overlaps the background layer drawn below it
    ColumnWithNegativeSpacing(
        modifier = modifier
            .wrapContentHeight()
            .animateContentSize(animationSpec = tween(easing = LinearOutSlowInEasing))
            .testTag(testTags.firstTag),
        spaceBetweenItems = -(backgroundLayerHeight.minus(backgroundLayerBottomPadding))
    ) {
        // The outer card keeps its own skeleton off, so only the nested entries become
        // placeholders, and it is clickable only while expandable, enabled and not in skeleton
        // mode. When the background layer is present the card gets zIndex(1f), because the layer
        // is placed after it and would otherwise draw on top. A tap flips the local flag and then
        // reports the new value to onStateChange, if one was given.
        WidgetUDS(
            modifier = Modifier.thenComposableIf(expandable) { zIndex(1f) },
            style = WidgetStyle.Card,
            skeleton = false,
            enabled = expandable.and(enabled).and(skeleton.not()),
            onClick = {
                expanded = !expanded
                onStateChange?.invoke(expanded)
            }
        ) {
            // Everything inside the card is built from the list this lambda receives as it; the
            // chevron, the button and the entry column below all read that list rather than
            // listCells directly.
            listCells.ifNotNullOrEmpty {

                // The chevron follows the state: collapsed with more than one entry gives
                // ChevronDown with the expand localizer, expanded with more than one entry gives
                // ChevronUp with the collapse localizer, and a single entry gets no chevron at
                // all.
                if (expandable) {
                    ContentDescriptionBox(
                        localizer = localizer.localizeExpand()
                    ) {
                        // Both chevron variants use the same test tag, firstTag plus "chevron", so
                        // tests find one node whichever way it points; the icon's own description
                        // localizer is the skeleton description, while ContentDescriptionBox
                        // receives the expand or collapse localizer.
                        icon(
                            icon = Icons.ChevronDown,
                            tint = colors.on.containerMuted.muted,
                            contentDescriptionLocalizer = skeletonContentDescription,
                            modifier = Modifier
                                .testTag(testTags.firstTag + "chevron")
                                .align(AlignmentLeadingCenter())
                        )
                    }

                } else if (it.size > 1) {
                    // Reached only when not expandable; with more than one entry in the list, that
                    // means the card is expanded.
                    ContentDescriptionBox(
                        localizer = localizer.localizeCollapse()
                    ) {
                        icon(
                            icon = Icons.ChevronUp,
                            tint = colors.on.containerMuted.muted,
                            contentDescriptionLocalizer = skeletonContentDescription,
                            modifier = Modifier
                                .testTag(testTags.firstTag + "chevron")
                                .align(AlignmentLeadingCenter())
                        )
                    }
                }

                // The optional button is drawn trailing-centre in the card regardless of expanded
                // or skeleton state, tagged with testTags.button.
                button?.also { b ->
                    Button(
                        callToAction = b.button,
                        modifier = Modifier
                            .testTag(testTags.button)
                            .align(AlignmentTrailingCenter())
                    )
                }

                // Medium spacing prepared for the collapsed skeleton case of the column below.
                val arrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.spaceMedium)
                // Gap between entries: spaceXLarge when expanded, spaceMedium when collapsed in
                // skeleton mode, and none (Arrangement.Top) when collapsed normally. Expanded is
                // tested first, so an expanded skeleton also uses the extra large gap.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = if (expanded) {
                        Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.spaceXLarge)
                    } else if (skeleton) {
                        arrangement
                    } else {
                        Arrangement.Top
                    }
                ) {
                    // Walks the list by index; the index feeds the per-entry test tags and the
                    // divider colour choice.
                    it.fastForEachIndexed { index, mb ->
                        // While collapsed only the first entry is shown
                        if (expanded.not() && index > 0) {
                            // Returning from the lambda skips only this entry; the loop still
                            // visits the rest, and each is skipped the same way while collapsed.
                            return@fastForEachIndexed
                        }
                        // Each entry sits in a nested card. In skeleton mode it gets
                        // testTags.skeletonTag, and it becomes clickable only when expanded,
                        // enabled and not a skeleton, so while collapsed a tap can only reach the
                        // outer card.
                        WidgetUDS(
                            style = WidgetStyle.CardNested,
                            skeleton = skeleton,
                            localizer = null,
                            modifier = Modifier
                                .thenComposableIf(skeleton) { testTag(testTags.skeletonTag) }
                                .thenComposableIf(
                                    expanded
                                        .and(enabled)
                                        .and(skeleton.not())
                                ) {
                                    clickable {
                                        // Delegates to the entry's own onClick; tapping an entry
                                        // changes no state in this component.
                                        mb.onClick()
                                    }
                                }
                        ) {
                            // Stacks the date and amount row above its divider with a medium gap.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(
                                    UnifiedDesignSystemTheme.spaces.spaceMedium
                                )
                            ) {

                                // SpaceBetween pushes the date to the start and the amount or
                                // placeholder to the end of the full-width row, both centred
                                // vertically.
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    // A null date is replaced through orEmpty(), so the Text is
                                    // still composed and keeps its tag of testTags.date plus the
                                    // index.
                                    Text(
                                        text = mb.date.orEmpty(),
                                        style = dateTextStyle.let {
                                            // While collapsed the date colour is swapped for its
                                            // muted variant through copy, which leaves the shared
                                            // dateTextStyle unchanged; expanded entries use the
                                            // style as is.
                                            if (expanded.not()) {
                                                it.copy(
                                                    color = it.color.muted
                                                )
                                            } else it
                                        }.asComposableComponent(),
                                        modifier = Modifier
                                            .testTag("${testTags.date}$index")
                                            .onlyLocalizedSemantics(localizer.localizeHistoryEntryDate)
                                    )

                                    // In skeleton mode the amount area becomes a full-width 15 dp
                                    // bar with the skeleton background, tagged skeletonTag plus
                                    // the index, so these bars can be told apart from the nested
                                    // cards that carry the plain skeletonTag.
                                    if (skeleton) {
                                        Spacer(
                                            modifier = Modifier
                                                .testTag("${testTags.skeletonTag}$index")
                                                .fillMaxWidth()
                                                .height(15.dp)
                                                .backgroundSkeleton()
                                        )

                                    } else {
                                        // Otherwise the amount comes from contentSlot, fed with
                                        // the entry's icon, icon description, text, spacing,
                                        // trailing composable and hasIcon flag; the icon tag is
                                        // testTags.icon plus the index, so each entry's icon tag
                                        // is distinct.
                                        contentSlot(
                                            textLocalizer = localizer.localizeHistoryEntryAmount,
                                            icon = mb.icon,
                                            contentDescriptionLocalizer = mb.iconContentDescription,
                                            tag = "${testTags.icon}$index",
                                            text = mb.text,
                                            lastComposable = mb.contentLastComposable,
                                            spacing = mb.iconSpacing,
                                            hasIcon = mb.hasIcon
                                        )
                                    }
                                }

                                // A divider under each entry row. Its background is the separator
                                // stroke colour when expanded; when collapsed it picks one of two
                                // skeleton line colours by index.isEven, but only index 0 gets
                                // this far while collapsed, so only one of them can appear then.
                                // In skeleton mode it is tagged with the fixed text "secondTag".
                                HorizontalDivider(
                                    thickness = LocalWindowInfo.current.containerSize.height.div(3).let {
                                        with(density) {
                                            // expanded is checked first, so collapsed dividers
                                            // always take the thin width whatever the window size.
                                            if (expanded && it < this@WidgetUDS.thicknessThickDp.toPx()) {
                                                this@WidgetUDS.thicknessThickDp
                                            } else this@WidgetUDS.thicknessThinDp
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            color = if (expanded) colors.stroke.strokeSeparatorDefault
                                            else if (index.isEven) colors.skeleton.oddLineFirst else colors.skeleton.oddLineSecond,
                                            shape = 1.dp.roundedDp().shapeTopRounded,
                                        )
                                        .thenComposableIf(skeleton) { testTag("secondTag") },
                                )

                            }

                        }
                    }
                }
            }
        }

        // The layer is added only while expandable, that is collapsed with more than one entry.
        // Without it the column has a single child and its height is the card alone:
        // calculateHeight(1) is the card plus the negative gap, and subtracting the gap adds it
        // back.
        if (expandable) {
            // Full width and spaceLarge tall, then inset by spaceMedium on both sides and
            // spaceSmall at the bottom, so the layer is narrower than the card; the negative gap
            // pulls its top up under the card, and it is tagged testTags.secondTag.
            BackgroundLayer2(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(backgroundLayerHeight)
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.spaceMedium)
                    .padding(bottom = backgroundLayerBottomPadding)
                    .testTag(testTags.secondTag)
            )
        }

    }

}

// Each of the following builds an obfuscated character table from a seed value.

private fun charsFromSeedBf3(seed: Int): CharArray {
    val cs = CharArray(99)
    // toChar keeps only the low 16 bits, so only the seed's low 16 bits matter; and since every
    // later step is a XOR with a constant, changing a seed bit flips that same bit in each slot
    // derived from slot 51.
    cs[51] = (0xbf3 xor seed).toChar()
    cs[79] = (cs[51].code xor 0x16).toChar()
    // Chained XORs combine: slot 32 is slot 79 xor 1, that is slot 51 xor 0x16 xor 0x01 = slot 51
    // xor 0x17.
    cs[32] = (cs[79].code xor 1).toChar()
    cs[58] = (cs[51].code xor 0xb).toChar()
    cs[94] = (cs[79].code xor 0x55).toChar()
    cs[45] = (cs[32].code xor 6).toChar()
    // Slot 94 is slot 79 xor 0x55, so slot 61 is slot 79 xor (0x55 xor 0x54) = slot 79 xor 1, the
    // same char as slot 32; slot 11 near the end gets that value too.
    cs[61] = (cs[94].code xor 0x54).toChar()
    cs[48] = (cs[51].code xor 0xd).toChar()
    cs[27] = (cs[79].code xor 0xb).toChar()
    // Slots 91 and 26 are both slot 32 xor 0x40 and so always hold the same char.
    cs[91] = (cs[32].code xor 0x40).toChar()
    cs[10] = (cs[45].code xor 0x1a).toChar()
    cs[26] = (cs[32].code xor 0x40).toChar()
    cs[90] = (cs[10].code xor 0x21).toChar()
    cs[39] = (cs[94].code xor 0x5b).toChar()
    cs[97] = (cs[10].code xor 0x41).toChar()
    cs[33] = (cs[90].code xor 0x7d).toChar()
    cs[28] = (cs[90].code xor 0x36).toChar()
    cs[14] = (cs[28].code xor 0xc).toChar()
    cs[25] = (cs[10].code xor 0xa).toChar()
    cs[29] = (cs[32].code xor 0x1d).toChar()
    cs[78] = (cs[45].code xor 1).toChar()
    cs[31] = (cs[48].code xor 0x13).toChar()
    cs[38] = (cs[25].code xor 0xb).toChar()
    // XOR with 0 copies: slot 6 equals slot 78, just as slots 42 and 24 below equal slot 14 and
    // slot 50 equals slot 71.
    cs[6] = (cs[78].code xor 0).toChar()
    cs[57] = (cs[6].code xor 0xe).toChar()
    cs[76] = (cs[28].code xor 6).toChar()
    cs[82] = (cs[51].code xor 0x10).toChar()
    cs[46] = (cs[79].code xor 6).toChar()
    cs[30] = (cs[29].code xor 0x1a).toChar()
    cs[42] = (cs[14].code xor 0).toChar()
    cs[49] = (cs[33].code xor 0x41).toChar()
    cs[95] = (cs[48].code xor 0x46).toChar()
    cs[53] = (cs[26].code xor 0x6c).toChar()
    cs[69] = (cs[45].code xor 0x40).toChar()
    cs[18] = (cs[95].code xor 0x5e).toChar()
    // Slots 83 and 47 are both slot 97 xor 0x40, so they match; likewise slots 37 and 7 both come
    // from slot 65 xor 0x17.
    cs[83] = (cs[97].code xor 0x40).toChar()
    cs[19] = (cs[31].code xor 0x49).toChar()
    cs[71] = (cs[57].code xor 0x15).toChar()
    cs[63] = (cs[58].code xor 0x3e).toChar()
    cs[47] = (cs[97].code xor 0x40).toChar()
    cs[65] = (cs[63].code xor 0x35).toChar()
    cs[66] = (cs[39].code xor 4).toChar()
    cs[37] = (cs[65].code xor 0x17).toChar()
    cs[0] = (cs[25].code xor 0x1b).toChar()
    cs[64] = (cs[46].code xor 8).toChar()
    cs[81] = (cs[31].code xor 0x2f).toChar()
    cs[80] = (cs[97].code xor 0x5d).toChar()
    cs[75] = (cs[97].code xor 0x52).toChar()
    cs[89] = (cs[45].code xor 0x2c).toChar()
    cs[24] = (cs[14].code xor 0).toChar()
    cs[7] = (cs[65].code xor 0x17).toChar()
    cs[77] = (cs[78].code xor 0x1d).toChar()
    cs[68] = (cs[82].code xor 0x49).toChar()
    cs[15] = (cs[76].code xor 0xc).toChar()
    cs[8] = (cs[64].code xor 0x15).toChar()
    cs[13] = (cs[30].code xor 0x1d).toChar()
    cs[87] = (cs[33].code xor 0x57).toChar()
    cs[56] = (cs[77].code xor 0x1f).toChar()
    cs[60] = (cs[39].code xor 0x14).toChar()
    cs[44] = (cs[90].code xor 0x3d).toChar()
    cs[67] = (cs[33].code xor 0x5c).toChar()
    cs[54] = (cs[79].code xor 0xe).toChar()
    cs[50] = (cs[71].code xor 0).toChar()
    cs[17] = (cs[29].code xor 0x12).toChar()
    cs[92] = (cs[31].code xor 0xc).toChar()
    cs[4] = (cs[91].code xor 0x5c).toChar()
    cs[43] = (cs[47].code xor 0x1c).toChar()
    cs[16] = (cs[83].code xor 0x1d).toChar()
    cs[88] = (cs[83].code xor 0x26).toChar()
    cs[62] = (cs[47].code xor 0x17).toChar()
    cs[22] = (cs[14].code xor 0xb).toChar()
    cs[96] = (cs[83].code xor 0x4a).toChar()
    cs[21] = (cs[87].code xor 0x16).toChar()
    cs[74] = (cs[6].code xor 0x1a).toChar()
    cs[59] = (cs[25].code xor 0x17).toChar()
    // Slots 2 and 20 are both slot 53 xor 0x2f and therefore equal.
    cs[2] = (cs[53].code xor 0x2f).toChar()
    cs[23] = (cs[94].code xor 0x48).toChar()
    cs[55] = (cs[82].code xor 0xa).toChar()
    cs[72] = (cs[50].code xor 0x13).toChar()
    cs[86] = (cs[15].code xor 0x1d).toChar()
    cs[52] = (cs[55].code xor 0x4d).toChar()
    cs[3] = (cs[17].code xor 0x4f).toChar()
    cs[35] = (cs[82].code xor 0x1b).toChar()
    cs[1] = (cs[4].code xor 0x1d).toChar()
    cs[98] = (cs[27].code xor 0x4d).toChar()
    cs[9] = (cs[51].code xor 0x1c).toChar()
    cs[85] = (cs[24].code xor 6).toChar()
    // Two XORs with one constant cancel: slot 56 is slot 77 xor 0x1f, so slot 84 equals slot 77;
    // the same way slot 36 equals slot 39 and slot 12 equals slot 17.
    cs[84] = (cs[56].code xor 0x1f).toChar()
    cs[5] = (cs[84].code xor 0x16).toChar()
    cs[36] = (cs[60].code xor 0x14).toChar()
    cs[20] = (cs[53].code xor 0x2f).toChar()
    cs[73] = (cs[87].code xor 0x17).toChar()
    cs[41] = (cs[86].code xor 6).toChar()
    cs[12] = (cs[3].code xor 0x4f).toChar()
    cs[40] = (cs[53].code xor 0x21).toChar()
    cs[34] = (cs[24].code xor 0x1d).toChar()
    cs[11] = (cs[79].code xor 1).toChar()
    cs[93] = (cs[9].code xor 0x11).toChar()
    cs[70] = (cs[27].code xor 0x30).toChar()
    // A newly allocated array is returned on each call; nothing is cached, so every call repeats
    // the full chain.
    return cs
}

private fun charsFromSeed32a1(seed: Int): CharArray {
    // The same scheme over 104 slots, starting from slot 84; each line reads only slots set on
    // earlier lines, so the order of the lines is part of the result.
    val cs = CharArray(104)
    // Only the low 16 bits of 0x32a1 xor seed survive toChar.
    cs[84] = (0x32a1 xor seed).toChar()
    cs[75] = (cs[84].code xor 0x41).toChar()
    cs[31] = (cs[84].code xor 0xe).toChar()
    // Slot 94 folds to slot 84 xor (0x41 xor 0x7d) = slot 84 xor 0x3c.
    cs[94] = (cs[75].code xor 0x7d).toChar()
    cs[33] = (cs[84].code xor 0x47).toChar()
    cs[51] = (cs[33].code xor 0x57).toChar()
    cs[4] = (cs[31].code xor 0x15).toChar()
    cs[69] = (cs[84].code xor 0x1b).toChar()
    cs[66] = (cs[51].code xor 0xa).toChar()
    cs[64] = (cs[69].code xor 0x3a).toChar()
    cs[5] = (cs[84].code xor 0xb).toChar()
    cs[29] = (cs[33].code xor 0x5d).toChar()
    // Slots 15 and 43 are both slot 33 xor 0x41; slot 85 (slot 53 xor 0x3b, where slot 53 is slot
    // 43 xor 0x3b) equals them as well.
    cs[15] = (cs[33].code xor 0x41).toChar()
    cs[76] = (cs[31].code xor 0x33).toChar()
    cs[61] = (cs[69].code xor 0x1b).toChar()
    cs[78] = (cs[4].code xor 0x13).toChar()
    cs[58] = (cs[69].code xor 0x13).toChar()
    cs[43] = (cs[33].code xor 0x41).toChar()
    cs[103] = (cs[78].code xor 0x48).toChar()
    cs[82] = (cs[64].code xor 0x2b).toChar()
    cs[53] = (cs[43].code xor 0x3b).toChar()
    // Slot 88 copies slot 61; slot 45 is that xor 1 and slot 65 flips the bit back, so slot 65
    // also equals slot 61.
    cs[88] = (cs[61].code xor 0).toChar()
    cs[85] = (cs[53].code xor 0x3b).toChar()
    cs[38] = (cs[84].code xor 0x1a).toChar()
    // Slot 78 is slot 4 xor 0x13, so slot 35 = slot 78 xor 0x13 is slot 4 again.
    cs[35] = (cs[78].code xor 0x13).toChar()
    cs[41] = (cs[103].code xor 0x5d).toChar()
    cs[67] = (cs[43].code xor 0x1b).toChar()
    cs[72] = (cs[15].code xor 0x2b).toChar()
    cs[21] = (cs[76].code xor 0x3b).toChar()
    cs[13] = (cs[76].code xor 0x20).toChar()
    cs[34] = (cs[72].code xor 0x30).toChar()
    cs[89] = (cs[4].code xor 1).toChar()
    cs[92] = (cs[31].code xor 0x15).toChar()
    cs[45] = (cs[88].code xor 1).toChar()
    cs[0] = (cs[67].code xor 0x17).toChar()
    cs[74] = (cs[89].code xor 0x53).toChar()
    cs[59] = (cs[43].code xor 0xc).toChar()
    cs[91] = (cs[58].code xor 0xe).toChar()
    cs[30] = (cs[64].code xor 0x21).toChar()
    cs[39] = (cs[66].code xor 0x12).toChar()
    cs[65] = (cs[45].code xor 1).toChar()
    cs[63] = (cs[30].code xor 7).toChar()
    cs[9] = (cs[38].code xor 0x16).toChar()
    cs[32] = (cs[58].code xor 0xf).toChar()
    cs[96] = (cs[64].code xor 0x1b).toChar()
    cs[79] = (cs[91].code xor 1).toChar()
    cs[47] = (cs[35].code xor 1).toChar()
    cs[71] = (cs[29].code xor 0x26).toChar()
    cs[68] = (cs[63].code xor 1).toChar()
    cs[56] = (cs[38].code xor 0x1d).toChar()
    cs[95] = (cs[92].code xor 0x36).toChar()
    cs[37] = (cs[9].code xor 0xb).toChar()
    cs[7] = (cs[41].code xor 0x1a).toChar()
    cs[54] = (cs[0].code xor 0x11).toChar()
    cs[98] = (cs[95].code xor 0x2f).toChar()
    cs[25] = (cs[13].code xor 0xc).toChar()
    cs[17] = (cs[38].code xor 0x12).toChar()
    cs[86] = (cs[67].code xor 0x1a).toChar()
    cs[6] = (cs[85].code xor 6).toChar()
    cs[44] = (cs[66].code xor 0x1d).toChar()
    // Slots 42 and 24 are both slot 0 xor 0xa; further down slot 8 equals slot 13, because slot 25
    // adds 0xc and slot 8 removes it.
    cs[42] = (cs[0].code xor 0xa).toChar()
    cs[23] = (cs[41].code xor 6).toChar()
    cs[60] = (cs[58].code xor 0x15).toChar()
    cs[48] = (cs[95].code xor 0x30).toChar()
    cs[49] = (cs[5].code xor 0xd).toChar()
    cs[14] = (cs[56].code xor 7).toChar()
    cs[52] = (cs[21].code xor 0x41).toChar()
    cs[24] = (cs[0].code xor 0xa).toChar()
    cs[26] = (cs[30].code xor 0x47).toChar()
    cs[19] = (cs[72].code xor 0x6a).toChar()
    cs[100] = (cs[17].code xor 0x5b).toChar()
    cs[101] = (cs[49].code xor 0x57).toChar()
    cs[16] = (cs[75].code xor 0x46).toChar()
    cs[1] = (cs[39].code xor 0xe).toChar()
    cs[28] = (cs[34].code xor 0x11).toChar()
    cs[73] = (cs[39].code xor 0x32).toChar()
    cs[11] = (cs[101].code xor 0x56).toChar()
    cs[80] = (cs[103].code xor 0x5a).toChar()
    cs[27] = (cs[98].code xor 0xf).toChar()
    cs[70] = (cs[82].code xor 0x1a).toChar()
    cs[36] = (cs[75].code xor 0x49).toChar()
    cs[2] = (cs[58].code xor 0xc).toChar()
    cs[57] = (cs[88].code xor 0x1a).toChar()
    cs[93] = (cs[44].code xor 0x17).toChar()
    cs[8] = (cs[25].code xor 0xc).toChar()
    cs[10] = (cs[16].code xor 0x1c).toChar()
    cs[97] = (cs[34].code xor 0x5a).toChar()
    cs[81] = (cs[43].code xor 0xe).toChar()
    cs[50] = (cs[91].code xor 0x1d).toChar()
    cs[87] = (cs[39].code xor 0x29).toChar()
    cs[90] = (cs[21].code xor 0x1b).toChar()
    cs[77] = (cs[14].code xor 0x1b).toChar()
    cs[20] = (cs[80].code xor 0x1e).toChar()
    // XOR with 0 copies: slot 62 equals slot 68, which is slot 63 xor 1.
    cs[62] = (cs[68].code xor 0).toChar()
    cs[102] = (cs[27].code xor 0x53).toChar()
    cs[3] = (cs[89].code xor 0x5d).toChar()
    cs[22] = (cs[52].code xor 0x4c).toChar()
    cs[99] = (cs[86].code xor 0x1a).toChar()
    cs[40] = (cs[6].code xor 0xa).toChar()
    cs[18] = (cs[13].code xor 0x18).toChar()
    cs[83] = (cs[22].code xor 0x16).toChar()
    cs[12] = (cs[52].code xor 0x4f).toChar()
    cs[55] = (cs[31].code xor 6).toChar()
    cs[46] = (cs[38].code xor 0x1a).toChar()
    return cs
}

private fun charsFromSeed7739(seed: Int): CharArray {
    // A five-slot variant: slot 4 comes from the seed and the other four are short XOR chains off
    // it, so all five slots are written.
    val cs = CharArray(5)
    cs[4] = (0x7739 xor seed).toChar()
    cs[0] = (cs[4].code xor 0x20).toChar()
    cs[1] = (cs[4].code xor 0xd).toChar()
    // Folded: slot 3 is slot 4 xor (0x20 xor 0x29) = slot 4 xor 0x09.
    cs[3] = (cs[0].code xor 0x29).toChar()
    // Folded: slot 2 is slot 4 xor (0x0d xor 0x03) = slot 4 xor 0x0e. The four offsets from slot 4
    // (0x20, 0x0d, 0x0e, 0x09) are the same as those charsFromSeed97be ends up with, so the two
    // differ only in the starting constant.
    cs[2] = (cs[1].code xor 3).toChar()
    return cs
}

private fun charsFromSeedB344(seed: Int): CharArray {
    // 98 slots, starting from slot 74.
    val cs = CharArray(98)
    // 0xffffb344 is beyond the Int range, so it is a Long literal and toInt keeps its low 32 bits;
    // toChar then drops the upper 16, leaving the low 16 bits of 0xb344 xor seed.
    cs[74] = (0xffffb344.toInt() xor seed).toChar()
    cs[82] = (cs[74].code xor 0x12).toChar()
    // Slot 44 is slot 82 xor 0x1d, and slot 16 below is computed the same way, so the two match;
    // slots 62 and 72 copy slot 44 through xor 0.
    cs[44] = (cs[82].code xor 0x1d).toChar()
    cs[62] = (cs[44].code xor 0).toChar()
    cs[36] = (cs[44].code xor 0xf).toChar()
    cs[93] = (cs[74].code xor 0x5b).toChar()
    cs[3] = (cs[93].code xor 0x14).toChar()
    cs[59] = (cs[36].code xor 0x15).toChar()
    cs[1] = (cs[3].code xor 0x41).toChar()
    cs[9] = (cs[44].code xor 0xb).toChar()
    cs[27] = (cs[3].code xor 0x4a).toChar()
    cs[67] = (cs[82].code xor 0x53).toChar()
    cs[14] = (cs[3].code xor 0x47).toChar()
    cs[16] = (cs[82].code xor 0x1d).toChar()
    cs[77] = (cs[44].code xor 7).toChar()
    cs[89] = (cs[27].code xor 0x37).toChar()
    cs[8] = (cs[89].code xor 0x27).toChar()
    cs[22] = (cs[8].code xor 0x16).toChar()
    cs[56] = (cs[22].code xor 3).toChar()
    // XOR with 0 copies: slot 81 equals slot 77, and slot 61 just below equals slot 1.
    cs[81] = (cs[77].code xor 0).toChar()
    // Slots 15 and 49 are both slot 22 xor 0xd; slots 43 and 21 are both slot 44 xor 1.
    cs[15] = (cs[22].code xor 0xd).toChar()
    cs[43] = (cs[44].code xor 1).toChar()
    cs[6] = (cs[82].code xor 0x1a).toChar()
    cs[61] = (cs[1].code xor 0).toChar()
    cs[58] = (cs[74].code xor 0xd).toChar()
    cs[75] = (cs[43].code xor 0xc).toChar()
    cs[31] = (cs[67].code xor 0x47).toChar()
    cs[87] = (cs[82].code xor 0x26).toChar()
    cs[71] = (cs[75].code xor 2).toChar()
    cs[72] = (cs[44].code xor 0).toChar()
    cs[79] = (cs[61].code xor 1).toChar()
    cs[21] = (cs[44].code xor 1).toChar()
    cs[13] = (cs[75].code xor 0x17).toChar()
    cs[48] = (cs[67].code xor 0x54).toChar()
    cs[37] = (cs[14].code xor 7).toChar()
    cs[33] = (cs[77].code xor 0x47).toChar()
    cs[2] = (cs[81].code xor 4).toChar()
    cs[88] = (cs[59].code xor 0x30).toChar()
    cs[95] = (cs[75].code xor 0x53).toChar()
    cs[80] = (cs[9].code xor 0x2d).toChar()
    cs[70] = (cs[2].code xor 0x1f).toChar()
    cs[32] = (cs[27].code xor 0xa).toChar()
    cs[12] = (cs[13].code xor 0x15).toChar()
    // Slot 87 is slot 82 xor 0x26, so slot 38 = slot 87 xor 0x26 is slot 82 again.
    cs[38] = (cs[87].code xor 0x26).toChar()
    cs[24] = (cs[56].code xor 8).toChar()
    cs[5] = (cs[37].code xor 0xc).toChar()
    cs[97] = (cs[62].code xor 0x47).toChar()
    cs[57] = (cs[38].code xor 6).toChar()
    cs[19] = (cs[48].code xor 0x5a).toChar()
    cs[78] = (cs[88].code xor 0x2b).toChar()
    // Slots 92 and 63 are both slot 72 xor 0x1a.
    cs[92] = (cs[72].code xor 0x1a).toChar()
    cs[18] = (cs[31].code xor 0xb).toChar()
    cs[35] = (cs[95].code xor 0x42).toChar()
    cs[49] = (cs[22].code xor 0xd).toChar()
    cs[86] = (cs[38].code xor 0xa).toChar()
    cs[10] = (cs[32].code xor 0x1c).toChar()
    cs[29] = (cs[71].code xor 0x12).toChar()
    cs[91] = (cs[57].code xor 0x1e).toChar()
    cs[28] = (cs[49].code xor 0xa).toChar()
    cs[51] = (cs[8].code xor 0xd).toChar()
    cs[25] = (cs[33].code xor 0x56).toChar()
    cs[23] = (cs[37].code xor 0x1c).toChar()
    cs[53] = (cs[18].code xor 0x28).toChar()
    cs[50] = (cs[87].code xor 0x27).toChar()
    cs[0] = (cs[59].code xor 0x17).toChar()
    cs[45] = (cs[6].code xor 1).toChar()
    cs[84] = (cs[35].code xor 0x1d).toChar()
    cs[17] = (cs[21].code xor 0xe).toChar()
    cs[46] = (cs[17].code xor 8).toChar()
    cs[40] = (cs[86].code xor 0x1a).toChar()
    cs[26] = (cs[37].code xor 0x40).toChar()
    cs[83] = (cs[5].code xor 0x16).toChar()
    cs[54] = (cs[72].code xor 0xb).toChar()
    cs[94] = (cs[17].code xor 0x53).toChar()
    // Slot 7 copies slot 32, and slot 11 later copies slot 7, so all three hold one value.
    cs[7] = (cs[32].code xor 0).toChar()
    cs[65] = (cs[74].code xor 0xf).toChar()
    cs[85] = (cs[1].code xor 0x1d).toChar()
    cs[66] = (cs[17].code xor 0x15).toChar()
    cs[41] = (cs[75].code xor 0x17).toChar()
    cs[4] = (cs[65].code xor 0x1c).toChar()
    cs[76] = (cs[19].code xor 0x5a).toChar()
    cs[90] = (cs[82].code xor 0x5d).toChar()
    cs[42] = (cs[90].code xor 0x47).toChar()
    cs[73] = (cs[17].code xor 0x12).toChar()
    cs[20] = (cs[54].code xor 8).toChar()
    cs[69] = (cs[78].code xor 0x3b).toChar()
    cs[39] = (cs[9].code xor 4).toChar()
    cs[63] = (cs[72].code xor 0x1a).toChar()
    cs[60] = (cs[83].code xor 0x37).toChar()
    cs[11] = (cs[7].code xor 0).toChar()
    cs[55] = (cs[42].code xor 0xf).toChar()
    cs[52] = (cs[13].code xor 0x5a).toChar()
    cs[47] = (cs[45].code xor 0x1b).toChar()
    cs[34] = (cs[10].code xor 6).toChar()
    cs[30] = (cs[48].code xor 0x1d).toChar()
    cs[64] = (cs[97].code xor 0x4c).toChar()
    cs[68] = (cs[53].code xor 0x6c).toChar()
    cs[96] = (cs[84].code xor 0x5f).toChar()
    return cs
}

private fun charsFromSeed1450(seed: Int): CharArray {
    // Seven slots, all derived from slot 0; six of them are a single XOR away from it.
    val cs = CharArray(7)
    // Only the low 16 bits of 0x1450 xor seed are kept.
    cs[0] = (0x1450 xor seed).toChar()
    cs[3] = (cs[0].code xor 0x37).toChar()
    cs[6] = (cs[0].code xor 0x2d).toChar()
    // Slot 2 goes through slot 6: slot 0 xor 0x2d xor 0x1e = slot 0 xor 0x33. The offsets from
    // slot 0 (0x22, 0x33, 0x37, 0x2a, 0x2c, 0x2d) match those of buildXorTableD, buildCharTable7
    // and the same scheme recur.
    cs[2] = (cs[6].code xor 0x1e).toChar()
    cs[4] = (cs[0].code xor 0x2a).toChar()
    cs[1] = (cs[0].code xor 0x22).toChar()
    cs[5] = (cs[0].code xor 0x2c).toChar()
    return cs
}

private fun charsFromSeed97be(seed: Int): CharArray {
    // Five slots starting from slot 2; each slot builds on the one set just before it, so the
    // chain is strictly sequential.
    val cs = CharArray(5)
    // The Long literal's high bits vanish through toInt and toChar, leaving the low 16 bits of
    // 0x97be xor seed.
    cs[2] = (0xffff97be.toInt() xor seed).toChar()
    cs[3] = (cs[2].code xor 7).toChar()
    cs[0] = (cs[3].code xor 0x29).toChar()
    cs[4] = (cs[0].code xor 0x20).toChar()
    // Folding the chain back to slot 2: slot 3 is xor 0x07, slot 0 is xor 0x2e, slot 4 is xor 0x0e
    // and slot 1 is xor 0x03.
    cs[1] = (cs[4].code xor 0xd).toChar()
    return cs
}

private fun charsFromSeed60ca(seed: Int): CharArray {
    // Seven slots, all reached from slot 0.
    val cs = CharArray(7)
    cs[0] = (0x60ca xor seed).toChar()
    cs[1] = (cs[0].code xor 8).toChar()
    cs[2] = (cs[0].code xor 0x1d).toChar()
    cs[5] = (cs[2].code xor 0xc).toChar()
    // XOR with 0: slot 3 copies slot 1.
    cs[3] = (cs[1].code xor 0).toChar()
    // 0x2095 reaches past the low byte, so slot 6 differs from slot 1 in higher bits too, unlike
    // the small constants elsewhere here.
    cs[6] = (cs[1].code xor 0x2095).toChar()
    // Slot 4 folds to slot 0 xor (0x1d xor 0x0c xor 0x10) = slot 0 xor 0x01. Relative to slot 0
    // the offsets (0x08, 0x1d, 0x08, 0x01, 0x11, 0x209d) are the same as in buildXorTableC and
    // decodeCharsShort.
    cs[4] = (cs[5].code xor 0x10).toChar()
    return cs
}

// Private helpers that each build and return a lookup table of characters derived from a seed by chained XORs.
private fun buildCharTable109(seed: Int): CharArray { val a = CharArray(109); a[90] = (seed xor 25887).toChar(); a[65] = (a[90].code xor 9).toChar(); a[95] = (a[90].code xor 1).toChar(); a[103] = (a[95].code xor 27).toChar(); a[87] = (a[103].code xor 0).toChar(); a[31] = (a[103].code xor 19).toChar(); a[25] = (a[95].code xor 23).toChar(); a[74] = (a[31].code xor 4).toChar(); a[57] = (a[31].code xor 10).toChar(); a[102] = (a[95].code xor 4).toChar(); a[78] = (a[65].code xor 71).toChar(); a[43] = (a[103].code xor 27).toChar(); a[96] = (a[74].code xor 17).toChar(); a[77] = (a[74].code xor 4).toChar(); a[81] = (a[65].code xor 21).toChar(); a[46] = (a[95].code xor 6).toChar(); a[100] = (a[77].code xor 52).toChar(); a[50] = (a[81].code xor 0).toChar(); a[64] = (a[87].code xor 17).toChar(); a[0] = (a[87].code xor 23).toChar(); a[48] = (a[78].code xor 84).toChar(); a[14] = (a[78].code xor 73).toChar(); a[83] = (a[25].code xor 22).toChar(); a[105] = (a[64].code xor 84).toChar(); a[15] = (a[78].code xor 79).toChar(); a[69] = (a[31].code xor 17).toChar(); a[52] = (a[95].code xor 65).toChar(); a[24] = (a[69].code xor 31).toChar(); a[60] = (a[96].code xor 27).toChar(); a[8] = (a[50].code xor 6).toChar(); a[1] = (a[57].code xor 2).toChar(); a[104] = (a[96].code xor 72).toChar(); a[80] = (a[95].code xor 59).toChar(); a[27] = (a[105].code xor 85).toChar(); a[82] = (a[52].code xor 79).toChar(); a[12] = (a[95].code xor 14).toChar(); a[72] = (a[95].code xor 31).toChar(); a[5] = (a[95].code xor 13).toChar(); a[84] = (a[64].code xor 22).toChar(); a[98] = (a[81].code xor 39).toChar(); a[16] = (a[5].code xor 12).toChar(); a[29] = (a[24].code xor 26).toChar(); a[62] = (a[48].code xor 28).toChar(); a[33] = (a[65].code xor 73).toChar(); a[66] = (a[48].code xor 21).toChar(); a[67] = (a[95].code xor 27).toChar(); a[17] = (a[95].code xor 14).toChar(); a[99] = (a[84].code xor 55).toChar(); a[79] = (a[69].code xor 94).toChar(); a[4] = (a[82].code xor 19).toChar(); a[94] = (a[77].code xor 19).toChar(); a[32] = (a[82].code xor 15).toChar(); a[20] = (a[69].code xor 27).toChar(); a[86] = (a[72].code xor 19).toChar(); a[45] = (a[104].code xor 82).toChar(); a[36] = (a[14].code xor 8).toChar(); a[59] = (a[95].code xor 56).toChar(); a[47] = (a[16].code xor 29).toChar(); a[10] = (a[78].code xor 82).toChar(); a[61] = (a[95].code xor 27).toChar(); a[23] = (a[12].code xor 19).toChar(); a[93] = (a[94].code xor 7).toChar(); a[7] = (a[43].code xor 1).toChar(); a[55] = (a[103].code xor 24).toChar(); a[37] = (a[20].code xor 3).toChar(); a[91] = (a[31].code xor 47).toChar(); a[71] = (a[79].code xor 123).toChar(); a[30] = (a[67].code xor 29).toChar(); a[9] = (a[24].code xor 12).toChar(); a[11] = (a[69].code xor 24).toChar(); a[56] = (a[20].code xor 24).toChar(); a[21] = (a[52].code xor 65).toChar(); a[89] = (a[64].code xor 10).toChar(); a[19] = (a[80].code xor 122).toChar(); a[54] = (a[94].code xor 27).toChar(); a[34] = (a[62].code xor 28).toChar(); a[41] = (a[12].code xor 21).toChar(); a[6] = (a[33].code xor 71).toChar(); a[101] = (a[31].code xor 73).toChar(); a[13] = (a[101].code xor 90).toChar(); a[18] = (a[65].code xor 11).toChar(); a[63] = (a[6].code xor 39).toChar(); a[38] = (a[67].code xor 7).toChar(); a[42] = (a[0].code xor 10).toChar(); a[73] = (a[12].code xor 0).toChar(); a[39] = (a[9].code xor 4).toChar(); a[76] = (a[65].code xor 9).toChar(); a[35] = (a[72].code xor 2).toChar(); a[2] = (a[50].code xor 31).toChar(); a[40] = (a[7].code xor 13).toChar(); a[26] = (a[91].code xor 102).toChar(); a[28] = (a[95].code xor 10).toChar(); a[97] = (a[43].code xor 22).toChar(); a[53] = (a[0].code xor 32).toChar(); a[92] = (a[60].code xor 0).toChar(); a[85] = (a[4].code xor 19).toChar(); a[88] = (a[105].code xor 88).toChar(); a[70] = (a[5].code xor 7).toChar(); a[49] = (a[77].code xor 8).toChar(); a[51] = (a[6].code xor 16).toChar(); a[3] = (a[78].code xor 14).toChar(); a[108] = (a[92].code xor 64).toChar(); a[22] = (a[45].code xor 10).toChar(); a[68] = (a[30].code xor 0).toChar(); a[107] = (a[66].code xor 86).toChar(); a[44] = (a[72].code xor 30).toChar(); a[58] = (a[97].code xor 23).toChar(); a[106] = (a[31].code xor 81).toChar(); a[75] = (a[46].code xor 0).toChar(); return a }

/**
 * Seven slots from slot 2 on one line; -13152 has its high bits set, but toChar keeps only the low
 * 16 bits of seed xor -13152. Folded back to slot 2: slot 4 is xor 25, slot 3 is xor (25 xor 29) =
 * 4, slot 5 is xor 31, slot 0 is xor 51, slot 6 is xor (51 xor 45) = 30 and slot 1 is xor 17, so
 * all seven slots are written.
 */
private fun buildCharTable7(seed: Int): CharArray { val a = CharArray(7); a[2] = (seed xor -13152).toChar(); a[4] = (a[2].code xor 25).toChar(); a[3] = (a[4].code xor 29).toChar(); a[5] = (a[2].code xor 31).toChar(); a[0] = (a[2].code xor 51).toChar(); a[6] = (a[0].code xor 45).toChar(); a[1] = (a[2].code xor 17).toChar(); return a }

/**
 * 128 slots from slot 122, each statement reading only slots set earlier on the line, so they
 * cannot be freely reordered. Equalities that follow: slots 92 and 17 are both slot 122 xor 21;
 * slot 95 copies slot 79 and slot 41 copies slot 8; slots 23, 50 and 4 are all slot 47 xor 1, and
 * slot 57 (slot 4 xor 1) equals slot 47; slots 124 and 125 are both slot 127 xor 26; slot 87
 * equals slot 122 because the two xor 93 steps cancel.
 */
private fun buildCharTable128(seed: Int): CharArray { val a = CharArray(128); a[122] = (seed xor 8341).toChar(); a[92] = (a[122].code xor 21).toChar(); a[79] = (a[122].code xor 24).toChar(); a[71] = (a[79].code xor 57).toChar(); a[58] = (a[71].code xor 52).toChar(); a[127] = (a[122].code xor 93).toChar(); a[95] = (a[79].code xor 0).toChar(); a[14] = (a[58].code xor 8).toChar(); a[25] = (a[127].code xor 81).toChar(); a[114] = (a[95].code xor 3).toChar(); a[22] = (a[95].code xor 14).toChar(); a[8] = (a[114].code xor 27).toChar(); a[47] = (a[58].code xor 18).toChar(); a[23] = (a[47].code xor 1).toChar(); a[111] = (a[127].code xor 64).toChar(); a[116] = (a[14].code xor 16).toChar(); a[55] = (a[58].code xor 0).toChar(); a[51] = (a[25].code xor 1).toChar(); a[64] = (a[79].code xor 36).toChar(); a[76] = (a[47].code xor 21).toChar(); a[16] = (a[23].code xor 28).toChar(); a[67] = (a[64].code xor 60).toChar(); a[90] = (a[51].code xor 60).toChar(); a[83] = (a[64].code xor 36).toChar(); a[0] = (a[111].code xor 10).toChar(); a[62] = (a[0].code xor 12).toChar(); a[41] = (a[8].code xor 0).toChar(); a[123] = (a[122].code xor 78).toChar(); a[5] = (a[0].code xor 1).toChar(); a[100] = (a[90].code xor 55).toChar(); a[40] = (a[22].code xor 1).toChar(); a[10] = (a[40].code xor 17).toChar(); a[118] = (a[95].code xor 40).toChar(); a[33] = (a[55].code xor 79).toChar(); a[36] = (a[116].code xor 24).toChar(); a[106] = (a[123].code xor 78).toChar(); a[66] = (a[16].code xor 29).toChar(); a[48] = (a[95].code xor 24).toChar(); a[1] = (a[10].code xor 29).toChar(); a[104] = (a[111].code xor 8).toChar(); a[42] = (a[114].code xor 6).toChar(); a[21] = (a[47].code xor 28).toChar(); a[115] = (a[41].code xor 6).toChar(); a[109] = (a[83].code xor 2).toChar(); a[13] = (a[100].code xor 6).toChar(); a[91] = (a[64].code xor 48).toChar(); a[74] = (a[23].code xor 54).toChar(); a[12] = (a[74].code xor 37).toChar(); a[117] = (a[111].code xor 60).toChar(); a[94] = (a[92].code xor 17).toChar(); a[24] = (a[76].code xor 15).toChar(); a[20] = (a[5].code xor 15).toChar(); a[26] = (a[106].code xor 90).toChar(); a[84] = (a[117].code xor 33).toChar(); a[70] = (a[36].code xor 24).toChar(); a[93] = (a[55].code xor 12).toChar(); a[45] = (a[20].code xor 5).toChar(); a[126] = (a[95].code xor 92).toChar(); a[17] = (a[122].code xor 21).toChar(); a[85] = (a[26].code xor 71).toChar(); a[65] = (a[23].code xor 27).toChar(); a[11] = (a[70].code xor 23).toChar(); a[18] = (a[64].code xor 36).toChar(); a[81] = (a[20].code xor 32).toChar(); a[39] = (a[20].code xor 12).toChar(); a[77] = (a[81].code xor 44).toChar(); a[101] = (a[62].code xor 14).toChar(); a[120] = (a[116].code xor 87).toChar(); a[56] = (a[51].code xor 23).toChar(); a[43] = (a[122].code xor 27).toChar(); a[28] = (a[42].code xor 12).toChar(); a[110] = (a[11].code xor 38).toChar(); a[68] = (a[14].code xor 6).toChar(); a[75] = (a[92].code xor 4).toChar(); a[53] = (a[127].code xor 125).toChar(); a[88] = (a[41].code xor 17).toChar(); a[99] = (a[17].code xor 53).toChar(); a[78] = (a[40].code xor 22).toChar(); a[112] = (a[116].code xor 10).toChar(); a[46] = (a[106].code xor 29).toChar(); a[50] = (a[47].code xor 1).toChar(); a[80] = (a[14].code xor 29).toChar(); a[49] = (a[118].code xor 43).toChar(); a[2] = (a[65].code xor 4).toChar(); a[15] = (a[118].code xor 43).toChar(); a[113] = (a[118].code xor 48).toChar(); a[30] = (a[100].code xor 27).toChar(); a[107] = (a[117].code xor 60).toChar(); a[108] = (a[71].code xor 58).toChar(); a[52] = (a[46].code xor 71).toChar(); a[86] = (a[22].code xor 43).toChar(); a[124] = (a[127].code xor 26).toChar(); a[4] = (a[47].code xor 1).toChar(); a[105] = (a[108].code xor 12).toChar(); a[102] = (a[36].code xor 15).toChar(); a[61] = (a[90].code xor 44).toChar(); a[72] = (a[48].code xor 48).toChar(); a[54] = (a[85].code xor 27).toChar(); a[89] = (a[13].code xor 25).toChar(); a[69] = (a[99].code xor 38).toChar(); a[57] = (a[4].code xor 1).toChar(); a[125] = (a[127].code xor 26).toChar(); a[60] = (a[125].code xor 71).toChar(); a[82] = (a[43].code xor 26).toChar(); a[35] = (a[120].code xor 92).toChar(); a[27] = (a[2].code xor 9).toChar(); a[98] = (a[10].code xor 90).toChar(); a[9] = (a[67].code xor 17).toChar(); a[34] = (a[47].code xor 7).toChar(); a[6] = (a[11].code xor 7).toChar(); a[87] = (a[127].code xor 93).toChar(); a[7] = (a[116].code xor 23).toChar(); a[121] = (a[30].code xor 2).toChar(); a[31] = (a[77].code xor 6).toChar(); a[3] = (a[113].code xor 90).toChar(); a[119] = (a[35].code xor 33).toChar(); a[97] = (a[113].code xor 84).toChar(); a[37] = (a[122].code xor 26).toChar(); a[38] = (a[61].code xor 26).toChar(); a[96] = (a[17].code xor 4).toChar(); a[29] = (a[15].code xor 28).toChar(); a[59] = (a[56].code xor 13).toChar(); a[63] = (a[50].code xor 28).toChar(); a[73] = (a[124].code xor 96).toChar(); a[19] = (a[23].code xor 92).toChar(); a[103] = (a[67].code xor 7).toChar(); a[32] = (a[68].code xor 1).toChar(); a[44] = (a[91].code xor 22).toChar(); return a }

/**
 * 112 slots from slot 10. Slot 69 copies slot 10; slot 110 is slot 69 xor 67 and slot 35 is slot
 * 110 xor 67, so slot 35 and its copy slot 50 also equal slot 10. Slots 16 and 32 are both slot 69
 * xor 28, slots 57 and 47 are both slot 81 xor 83, and xor 0 copies make slot 68 equal slot 21,
 * slot 30 equal slot 6, slot 93 equal slot 7 and slot 42 equal slot 91.
 */
private fun buildCharTable112(seed: Int): CharArray { val a = CharArray(112); a[10] = (seed xor 4464).toChar(); a[60] = (a[10].code xor 6).toChar(); a[69] = (a[10].code xor 0).toChar(); a[83] = (a[69].code xor 38).toChar(); a[110] = (a[69].code xor 67).toChar(); a[109] = (a[10].code xor 70).toChar(); a[97] = (a[109].code xor 64).toChar(); a[21] = (a[69].code xor 29).toChar(); a[0] = (a[97].code xor 23).toChar(); a[87] = (a[69].code xor 1).toChar(); a[43] = (a[109].code xor 91).toChar(); a[35] = (a[110].code xor 67).toChar(); a[81] = (a[43].code xor 79).toChar(); a[96] = (a[110].code xor 66).toChar(); a[33] = (a[60].code xor 90).toChar(); a[28] = (a[110].code xor 84).toChar(); a[50] = (a[35].code xor 0).toChar(); a[6] = (a[21].code xor 6).toChar(); a[57] = (a[81].code xor 83).toChar(); a[4] = (a[43].code xor 29).toChar(); a[11] = (a[97].code xor 26).toChar(); a[8] = (a[43].code xor 27).toChar(); a[30] = (a[6].code xor 0).toChar(); a[41] = (a[0].code xor 23).toChar(); a[24] = (a[83].code xor 61).toChar(); a[68] = (a[21].code xor 0).toChar(); a[102] = (a[60].code xor 48).toChar(); a[7] = (a[8].code xor 26).toChar(); a[14] = (a[110].code xor 88).toChar(); a[75] = (a[68].code xor 29).toChar(); a[70] = (a[69].code xor 11).toChar(); a[25] = (a[68].code xor 23).toChar(); a[56] = (a[25].code xor 22).toChar(); a[37] = (a[109].code xor 90).toChar(); a[80] = (a[60].code xor 3).toChar(); a[74] = (a[4].code xor 34).toChar(); a[93] = (a[7].code xor 0).toChar(); a[47] = (a[81].code xor 83).toChar(); a[94] = (a[93].code xor 38).toChar(); a[34] = (a[56].code xor 26).toChar(); a[90] = (a[6].code xor 29).toChar(); a[15] = (a[33].code xor 65).toChar(); a[100] = (a[10].code xor 11).toChar(); a[17] = (a[109].code xor 85).toChar(); a[32] = (a[69].code xor 28).toChar(); a[84] = (a[102].code xor 54).toChar(); a[54] = (a[15].code xor 29).toChar(); a[71] = (a[33].code xor 123).toChar(); a[49] = (a[37].code xor 1).toChar(); a[1] = (a[90].code xor 27).toChar(); a[101] = (a[54].code xor 39).toChar(); a[66] = (a[43].code xor 28).toChar(); a[79] = (a[15].code xor 10).toChar(); a[67] = (a[94].code xor 60).toChar(); a[104] = (a[60].code xor 90).toChar(); a[40] = (a[4].code xor 17).toChar(); a[53] = (a[50].code xor 38).toChar(); a[12] = (a[0].code xor 2).toChar(); a[92] = (a[84].code xor 29).toChar(); a[45] = (a[97].code xor 28).toChar(); a[48] = (a[4].code xor 6).toChar(); a[65] = (a[101].code xor 60).toChar(); a[106] = (a[65].code xor 29).toChar(); a[58] = (a[110].code xor 80).toChar(); a[62] = (a[14].code xor 6).toChar(); a[5] = (a[41].code xor 22).toChar(); a[55] = (a[67].code xor 21).toChar(); a[111] = (a[106].code xor 93).toChar(); a[3] = (a[104].code xor 0).toChar(); a[98] = (a[4].code xor 29).toChar(); a[63] = (a[37].code xor 0).toChar(); a[20] = (a[56].code xor 3).toChar(); a[27] = (a[66].code xor 23).toChar(); a[51] = (a[7].code xor 23).toChar(); a[31] = (a[74].code xor 55).toChar(); a[38] = (a[40].code xor 16).toChar(); a[46] = (a[33].code xor 71).toChar(); a[108] = (a[8].code xor 64).toChar(); a[73] = (a[96].code xor 32).toChar(); a[99] = (a[56].code xor 28).toChar(); a[19] = (a[1].code xor 65).toChar(); a[16] = (a[69].code xor 28).toChar(); a[76] = (a[45].code xor 13).toChar(); a[82] = (a[66].code xor 91).toChar(); a[89] = (a[55].code xor 2).toChar(); a[39] = (a[97].code xor 21).toChar(); a[26] = (a[102].code xor 106).toChar(); a[22] = (a[7].code xor 12).toChar(); a[78] = (a[98].code xor 6).toChar(); a[61] = (a[1].code xor 6).toChar(); a[95] = (a[34].code xor 29).toChar(); a[77] = (a[71].code xor 35).toChar(); a[85] = (a[12].code xor 0).toChar(); a[18] = (a[50].code xor 30).toChar(); a[23] = (a[99].code xor 0).toChar(); a[72] = (a[66].code xor 55).toChar(); a[29] = (a[68].code xor 28).toChar(); a[52] = (a[29].code xor 93).toChar(); a[44] = (a[26].code xor 64).toChar(); a[91] = (a[58].code xor 8).toChar(); a[59] = (a[32].code xor 13).toChar(); a[13] = (a[63].code xor 26).toChar(); a[64] = (a[109].code xor 124).toChar(); a[88] = (a[62].code xor 14).toChar(); a[105] = (a[13].code xor 31).toChar(); a[86] = (a[65].code xor 7).toChar(); a[103] = (a[11].code xor 61).toChar(); a[107] = (a[11].code xor 84).toChar(); a[42] = (a[91].code xor 0).toChar(); a[2] = (a[7].code xor 3).toChar(); a[9] = (a[105].code xor 14).toChar(); a[36] = (a[93].code xor 15).toChar(); return a }

// Each function rebuilds a char array from a single key: the first slot is the key XOR a constant,
// every further slot is an earlier slot XOR a constant.
private fun decodeCharsShort(key: Int): CharArray {
    // Seven slots from slot 6, which holds the key's low 16 bits xor 17030. 8332 and 8349 exceed
    // 0xff, so slots 5 and 0 differ from slot 6 above the low byte too; relative to slot 5, slot 0
    // is xor (8332 xor 8349) = 17 and slot 4 is xor 16.
    val chars = CharArray(7);
    chars[6] = key.xor(17030).toChar();
    chars[5] = chars[6].code.xor(8332).toChar();
    chars[1] = chars[5].code.xor(25).toChar();
    chars[0] = chars[6].code.xor(8349).toChar();
    chars[4] = chars[0].code.xor(1).toChar();
    chars[2] = chars[5].code.xor(12).toChar();
    // Slots 3 and 1 are both slot 5 xor 25, so they always match.
    chars[3] = chars[5].code.xor(25).toChar();
    return chars;
}
/**
 * 99 slots from slot 25. The codeNN locals only hold the Int before toChar and are each read once,
 * on the next line, so they give the same result as the inline form.
 */
private fun decodeCharsMedium(key: Int): CharArray {
    val chars = CharArray(99);
    // key xor 1543 may be any Int; toChar keeps its low 16 bits.
    val code25 = key.xor(1543);
    chars[25] = code25.toChar();
    chars[65] = chars[25].code.xor(29).toChar();
    chars[21] = chars[25].code.xor(23).toChar();
    // Slot 21 is slot 25 xor 23, so slot 27 is slot 25 xor (23 xor 11) = slot 25 xor 28.
    val code27 = chars[21].code.xor(11);
    chars[27] = code27.toChar();
    chars[44] = chars[27].code.xor(10).toChar();
    chars[3] = chars[25].code.xor(86).toChar();
    chars[75] = chars[25].code.xor(25).toChar();
    chars[10] = chars[27].code.xor(22).toChar();
    chars[2] = chars[21].code.xor(2).toChar();
    val code57 = chars[65].code.xor(11);
    chars[57] = code57.toChar();
    chars[53] = chars[75].code.xor(36).toChar();
    chars[72] = chars[27].code.xor(5).toChar();
    chars[90] = chars[27].code.xor(55).toChar();
    chars[5] = chars[65].code.xor(7).toChar();
    val code62 = chars[72].code.xor(14);
    chars[62] = code62.toChar();
    chars[92] = chars[2].code.xor(6).toChar();
    // Slot 49 undoes the xor 11 that made slot 27, so it equals slot 21; slot 54 below (slot 21
    // xor 23) equals slot 25 for the same reason.
    val code49 = chars[27].code.xor(11);
    chars[49] = code49.toChar();
    chars[30] = chars[10].code.xor(27).toChar();
    chars[68] = chars[27].code.xor(68).toChar();
    chars[37] = chars[5].code.xor(12).toChar();
    chars[23] = chars[25].code.xor(10).toChar();
    chars[12] = chars[37].code.xor(15).toChar();
    chars[31] = chars[44].code.xor(9).toChar();
    chars[61] = chars[12].code.xor(34).toChar();
    chars[35] = chars[75].code.xor(19).toChar();
    chars[91] = chars[53].code.xor(107).toChar();
    // XOR with 0 copies here and below: slot 66 equals slot 57, slot 0 equals slot 40 and slot 77
    // equals slot 41.
    val code66 = chars[57].code.xor(0);
    chars[66] = code66.toChar();
    chars[17] = chars[92].code.xor(10).toChar();
    chars[20] = chars[49].code.xor(2).toChar();
    chars[81] = chars[10].code.xor(58).toChar();
    chars[40] = chars[5].code.xor(1).toChar();
    val code47 = chars[57].code.xor(29);
    chars[47] = code47.toChar();
    val code11 = chars[62].code.xor(1);
    chars[11] = code11.toChar();
    val code48 = chars[81].code.xor(60);
    chars[48] = code48.toChar();
    chars[64] = chars[66].code.xor(26).toChar();
    chars[63] = chars[17].code.xor(15).toChar();
    chars[60] = chars[75].code.xor(5).toChar();
    chars[52] = chars[60].code.xor(74).toChar();
    chars[74] = chars[81].code.xor(59).toChar();
    chars[95] = chars[25].code.xor(74).toChar();
    chars[96] = chars[72].code.xor(80).toChar();
    chars[67] = chars[68].code.xor(84).toChar();
    chars[71] = chars[12].code.xor(19).toChar();
    chars[45] = chars[21].code.xor(7).toChar();
    val code73 = chars[48].code.xor(26);
    chars[73] = code73.toChar();
    chars[0] = chars[40].code.xor(0).toChar();
    val code22 = chars[52].code.xor(76);
    chars[22] = code22.toChar();
    chars[56] = chars[20].code.xor(12).toChar();
    val code28 = chars[11].code.xor(11);
    chars[28] = code28.toChar();
    val code16 = chars[60].code.xor(10);
    chars[16] = code16.toChar();
    val code55 = chars[45].code.xor(24);
    chars[55] = code55.toChar();
    // Slots 41 and 13 are both slot 3 xor 90, so with the copy in slot 77 three slots share one
    // value.
    chars[41] = chars[3].code.xor(90).toChar();
    chars[80] = chars[2].code.xor(3).toChar();
    chars[69] = chars[60].code.xor(76).toChar();
    chars[29] = chars[2].code.xor(30).toChar();
    chars[77] = chars[41].code.xor(0).toChar();
    val code78 = chars[23].code.xor(27);
    chars[78] = code78.toChar();
    val code83 = chars[27].code.xor(23);
    chars[83] = code83.toChar();
    val code8 = chars[21].code.xor(27);
    chars[8] = code8.toChar();
    val code89 = chars[49].code.xor(43);
    chars[89] = code89.toChar();
    val code15 = chars[68].code.xor(79);
    chars[15] = code15.toChar();
    chars[38] = chars[0].code.xor(16).toChar();
    val code46 = chars[60].code.xor(13);
    chars[46] = code46.toChar();
    chars[93] = chars[25].code.xor(12).toChar();
    // Slots 7 and 63 are both slot 17 xor 15.
    chars[7] = chars[17].code.xor(15).toChar();
    val code19 = chars[75].code.xor(79);
    chars[19] = code19.toChar();
    val code39 = chars[62].code.xor(14);
    chars[39] = code39.toChar();
    chars[70] = chars[2].code.xor(57).toChar();
    chars[54] = chars[21].code.xor(23).toChar();
    chars[97] = chars[11].code.xor(87).toChar();
    chars[13] = chars[3].code.xor(90).toChar();
    chars[94] = chars[20].code.xor(87).toChar();
    chars[51] = chars[52].code.xor(87).toChar();
    chars[87] = chars[17].code.xor(24).toChar();
    chars[32] = chars[81].code.xor(38).toChar();
    chars[76] = chars[12].code.xor(2).toChar();
    val code33 = chars[67].code.xor(90);
    chars[33] = code33.toChar();
    val code98 = chars[0].code.xor(74);
    chars[98] = code98.toChar();
    chars[82] = chars[20].code.xor(4).toChar();
    chars[88] = chars[65].code.xor(48).toChar();
    chars[50] = chars[5].code.xor(16).toChar();
    chars[79] = chars[92].code.xor(4).toChar();
    chars[34] = chars[46].code.xor(29).toChar();
    chars[24] = chars[31].code.xor(14).toChar();
    chars[9] = chars[82].code.xor(12).toChar();
    chars[43] = chars[82].code.xor(6).toChar();
    val code84 = chars[27].code.xor(16);
    chars[84] = code84.toChar();
    chars[59] = chars[90].code.xor(54).toChar();
    val code6 = chars[97].code.xor(80);
    chars[6] = code6.toChar();
    chars[4] = chars[96].code.xor(67).toChar();
    chars[26] = chars[72].code.xor(79).toChar();
    val code86 = chars[56].code.xor(19);
    chars[86] = code86.toChar();
    val code85 = chars[10].code.xor(29);
    chars[85] = code85.toChar();
    chars[42] = chars[27].code.xor(13).toChar();
    chars[14] = chars[35].code.xor(27).toChar();
    chars[36] = chars[55].code.xor(17).toChar();
    chars[1] = chars[11].code.xor(1).toChar();
    chars[58] = chars[76].code.xor(7).toChar();
    chars[18] = chars[6].code.xor(5).toChar();
    return chars;
}
/**
 * 120 slots from slot 73, each line again reading only slots set above it.
 */
private fun decodeCharsLong(key: Int): CharArray {
    val chars = CharArray(120);
    // Slot 73 holds the key's low 16 bits xor 30006.
    val code73 = key.xor(30006);
    chars[73] = code73.toChar();
    val code33 = chars[73].code.xor(125);
    chars[33] = code33.toChar();
    chars[101] = chars[73].code.xor(61).toChar();
    val code69 = chars[33].code.xor(92);
    chars[69] = code69.toChar();
    chars[50] = chars[73].code.xor(33).toChar();
    val code45 = chars[50].code.xor(26);
    chars[45] = code45.toChar();
    // Slots 96 and 93 are both slot 101 xor 15, and slot 55 copies slot 96, so all three match.
    chars[96] = chars[101].code.xor(15).toChar();
    val code93 = chars[101].code.xor(15);
    chars[93] = code93.toChar();
    chars[115] = chars[73].code.xor(105).toChar();
    chars[107] = chars[101].code.xor(28).toChar();
    chars[61] = chars[96].code.xor(8).toChar();
    chars[25] = chars[115].code.xor(66).toChar();
    val code62 = chars[25].code.xor(23);
    chars[62] = code62.toChar();
    chars[56] = chars[115].code.xor(84).toChar();
    val code0 = chars[61].code.xor(10);
    chars[0] = code0.toChar();
    chars[29] = chars[61].code.xor(26).toChar();
    chars[94] = chars[61].code.xor(7).toChar();
    chars[55] = chars[96].code.xor(0).toChar();
    // Slots 108 and 70 are both slot 107 xor 11.
    val code108 = chars[107].code.xor(11);
    chars[108] = code108.toChar();
    chars[85] = chars[101].code.xor(3).toChar();
    chars[27] = chars[29].code.xor(23).toChar();
    chars[9] = chars[50].code.xor(23).toChar();
    chars[91] = chars[33].code.xor(122).toChar();
    chars[43] = chars[73].code.xor(60).toChar();
    chars[72] = chars[69].code.xor(54).toChar();
    val code60 = chars[85].code.xor(25);
    chars[60] = code60.toChar();
    val code48 = chars[0].code.xor(23);
    chars[48] = code48.toChar();
    chars[82] = chars[94].code.xor(43).toChar();
    // Slot 103 is slot 94 xor 7, so slot 78 (slot 103 xor 7, below) equals slot 94.
    chars[103] = chars[94].code.xor(7).toChar();
    chars[41] = chars[27].code.xor(16).toChar();
    chars[109] = chars[108].code.xor(44).toChar();
    chars[75] = chars[91].code.xor(44).toChar();
    chars[1] = chars[115].code.xor(85).toChar();
    chars[70] = chars[107].code.xor(11).toChar();
    chars[104] = chars[41].code.xor(7).toChar();
    chars[119] = chars[41].code.xor(93).toChar();
    chars[97] = chars[41].code.xor(23).toChar();
    chars[31] = chars[108].code.xor(30).toChar();
    val code64 = chars[27].code.xor(44);
    chars[64] = code64.toChar();
    // XOR with 0 copies: slot 79 equals slot 27, and further down slot 106 equals slot 62, slot 98
    // equals slot 67, slot 68 equals slot 21 and slot 46 equals slot 61.
    val code79 = chars[27].code.xor(0);
    chars[79] = code79.toChar();
    chars[34] = chars[96].code.xor(21).toChar();
    chars[74] = chars[70].code.xor(60).toChar();
    chars[59] = chars[109].code.xor(54).toChar();
    chars[67] = chars[55].code.xor(21).toChar();
    val code113 = chars[97].code.xor(8);
    chars[113] = code113.toChar();
    chars[77] = chars[94].code.xor(15).toChar();
    chars[116] = chars[101].code.xor(93).toChar();
    val code24 = chars[79].code.xor(13);
    chars[24] = code24.toChar();
    chars[28] = chars[72].code.xor(33).toChar();
    val code51 = chars[60].code.xor(13);
    chars[51] = code51.toChar();
    chars[111] = chars[64].code.xor(27).toChar();
    chars[88] = chars[0].code.xor(6).toChar();
    chars[90] = chars[93].code.xor(73).toChar();
    chars[8] = chars[97].code.xor(23).toChar();
    chars[52] = chars[79].code.xor(74).toChar();
    chars[87] = chars[27].code.xor(8).toChar();
    val code78 = chars[103].code.xor(7);
    chars[78] = code78.toChar();
    chars[40] = chars[55].code.xor(2).toChar();
    chars[65] = chars[33].code.xor(71).toChar();
    chars[118] = chars[87].code.xor(88).toChar();
    chars[102] = chars[31].code.xor(47).toChar();
    chars[23] = chars[118].code.xor(70).toChar();
    chars[32] = chars[90].code.xor(70).toChar();
    val code100 = chars[109].code.xor(58);
    chars[100] = code100.toChar();
    chars[57] = chars[113].code.xor(24).toChar();
    chars[80] = chars[85].code.xor(8).toChar();
    val code21 = chars[82].code.xor(42);
    chars[21] = code21.toChar();
    chars[47] = chars[109].code.xor(38).toChar();
    chars[4] = chars[97].code.xor(17).toChar();
    chars[106] = chars[62].code.xor(0).toChar();
    chars[105] = chars[79].code.xor(16).toChar();
    chars[83] = chars[56].code.xor(22).toChar();
    chars[98] = chars[67].code.xor(0).toChar();
    chars[38] = chars[83].code.xor(11).toChar();
    chars[39] = chars[61].code.xor(8).toChar();
    chars[11] = chars[52].code.xor(64).toChar();
    chars[99] = chars[38].code.xor(26).toChar();
    chars[54] = chars[55].code.xor(19).toChar();
    chars[3] = chars[107].code.xor(92).toChar();
    chars[84] = chars[104].code.xor(18).toChar();
    chars[16] = chars[8].code.xor(26).toChar();
    chars[30] = chars[107].code.xor(27).toChar();
    chars[68] = chars[21].code.xor(0).toChar();
    chars[44] = chars[60].code.xor(26).toChar();
    chars[46] = chars[61].code.xor(0).toChar();
    chars[37] = chars[31].code.xor(9).toChar();
    chars[114] = chars[118].code.xor(64).toChar();
    chars[17] = chars[118].code.xor(85).toChar();
    chars[95] = chars[0].code.xor(16).toChar();
    chars[110] = chars[82].code.xor(1).toChar();
    chars[18] = chars[70].code.xor(21).toChar();
    // Slot 3 is slot 107 xor 92, so slot 10 is slot 107 again.
    chars[10] = chars[3].code.xor(92).toChar();
    chars[26] = chars[60].code.xor(90).toChar();
    chars[66] = chars[41].code.xor(7).toChar();
    chars[63] = chars[57].code.xor(29).toChar();
    chars[22] = chars[84].code.xor(3).toChar();
    chars[6] = chars[16].code.xor(7).toChar();
    chars[92] = chars[57].code.xor(1).toChar();
    chars[49] = chars[16].code.xor(1).toChar();
    chars[86] = chars[79].code.xor(20).toChar();
    chars[2] = chars[57].code.xor(30).toChar();
    chars[15] = chars[32].code.xor(1).toChar();
    chars[42] = chars[84].code.xor(8).toChar();
    chars[7] = chars[4].code.xor(28).toChar();
    chars[53] = chars[41].code.xor(32).toChar();
    chars[71] = chars[26].code.xor(123).toChar();
    chars[35] = chars[71].code.xor(39).toChar();
    chars[19] = chars[31].code.xor(73).toChar();
    chars[20] = chars[7].code.xor(3).toChar();
    chars[112] = chars[111].code.xor(125).toChar();
    chars[76] = chars[53].code.xor(36).toChar();
    chars[89] = chars[0].code.xor(67).toChar();
    chars[36] = chars[92].code.xor(19).toChar();
    chars[14] = chars[21].code.xor(6).toChar();
    chars[13] = chars[63].code.xor(26).toChar();
    chars[58] = chars[35].code.xor(19).toChar();
    chars[5] = chars[68].code.xor(13).toChar();
    chars[12] = chars[38].code.xor(18).toChar();
    chars[117] = chars[83].code.xor(77).toChar();
    chars[81] = chars[20].code.xor(9).toChar();
    return chars;
}
/**
 * 119 slots from slot 3, written inline without intermediate locals.
 */
private fun decodeCharsExtraLong(key: Int): CharArray {
    val chars = CharArray(119);
    // Slot 3 holds the key's low 16 bits xor 19348; each slot written below is a fixed XOR of it.
    chars[3] = key.xor(19348).toChar();
    // Slot 4 is slot 3 xor 92, so slot 33 (slot 4 xor 92) is slot 3 again, and slot 50 copies slot
    // 4.
    chars[4] = chars[3].code.xor(92).toChar();
    chars[6] = chars[4].code.xor(27).toChar();
    chars[105] = chars[3].code.xor(65).toChar();
    chars[88] = chars[6].code.xor(73).toChar();
    chars[112] = chars[3].code.xor(69).toChar();
    // Slots 48 and 113 are both slot 88 xor 84; slot 34 copies slot 48.
    chars[48] = chars[88].code.xor(84).toChar();
    chars[22] = chars[105].code.xor(13).toChar();
    chars[63] = chars[4].code.xor(28).toChar();
    chars[95] = chars[105].code.xor(14).toChar();
    chars[40] = chars[48].code.xor(23).toChar();
    chars[69] = chars[88].code.xor(82).toChar();
    chars[57] = chars[3].code.xor(93).toChar();
    chars[31] = chars[48].code.xor(19).toChar();
    chars[117] = chars[69].code.xor(71).toChar();
    // Slots 17 and 76 are both slot 4 xor 19.
    chars[17] = chars[4].code.xor(19).toChar();
    chars[15] = chars[69].code.xor(29).toChar();
    chars[37] = chars[17].code.xor(15).toChar();
    chars[50] = chars[4].code.xor(0).toChar();
    chars[33] = chars[4].code.xor(92).toChar();
    chars[56] = chars[88].code.xor(78).toChar();
    chars[60] = chars[22].code.xor(22).toChar();
    chars[113] = chars[88].code.xor(84).toChar();
    chars[86] = chars[57].code.xor(31).toChar();
    chars[104] = chars[33].code.xor(90).toChar();
    chars[29] = chars[60].code.xor(7).toChar();
    chars[62] = chars[117].code.xor(90).toChar();
    chars[76] = chars[4].code.xor(19).toChar();
    chars[11] = chars[6].code.xor(7).toChar();
    chars[77] = chars[113].code.xor(16).toChar();
    chars[66] = chars[4].code.xor(1).toChar();
    chars[72] = chars[63].code.xor(42).toChar();
    chars[59] = chars[11].code.xor(13).toChar();
    chars[58] = chars[15].code.xor(14).toChar();
    chars[108] = chars[112].code.xor(62).toChar();
    chars[5] = chars[117].code.xor(87).toChar();
    chars[73] = chars[56].code.xor(61).toChar();
    chars[0] = chars[105].code.xor(12).toChar();
    chars[27] = chars[76].code.xor(5).toChar();
    chars[49] = chars[86].code.xor(3).toChar();
    chars[39] = chars[50].code.xor(19).toChar();
    chars[83] = chars[77].code.xor(5).toChar();
    chars[8] = chars[31].code.xor(19).toChar();
    chars[30] = chars[48].code.xor(29).toChar();
    chars[35] = chars[72].code.xor(54).toChar();
    chars[19] = chars[77].code.xor(74).toChar();
    chars[93] = chars[8].code.xor(26).toChar();
    chars[101] = chars[95].code.xor(41).toChar();
    chars[89] = chars[69].code.xor(90).toChar();
    chars[87] = chars[35].code.xor(23).toChar();
    chars[65] = chars[95].code.xor(8).toChar();
    chars[91] = chars[5].code.xor(16).toChar();
    chars[103] = chars[30].code.xor(26).toChar();
    chars[64] = chars[93].code.xor(38).toChar();
    // Slots 79 and 16 are both slot 91 xor 28.
    chars[79] = chars[91].code.xor(28).toChar();
    chars[115] = chars[64].code.xor(124).toChar();
    chars[16] = chars[91].code.xor(28).toChar();
    chars[116] = chars[22].code.xor(83).toChar();
    chars[109] = chars[62].code.xor(43).toChar();
    // Slot 109 is slot 62 xor 43, so slot 75 equals slot 62.
    chars[75] = chars[109].code.xor(43).toChar();
    chars[46] = chars[49].code.xor(6).toChar();
    chars[1] = chars[79].code.xor(1).toChar();
    chars[82] = chars[3].code.xor(86).toChar();
    chars[78] = chars[35].code.xor(27).toChar();
    chars[13] = chars[3].code.xor(90).toChar();
    chars[24] = chars[87].code.xor(12).toChar();
    chars[84] = chars[109].code.xor(41).toChar();
    chars[98] = chars[57].code.xor(26).toChar();
    chars[74] = chars[72].code.xor(8).toChar();
    chars[42] = chars[69].code.xor(27).toChar();
    chars[41] = chars[35].code.xor(6).toChar();
    chars[94] = chars[101].code.xor(59).toChar();
    chars[92] = chars[116].code.xor(80).toChar();
    chars[99] = chars[103].code.xor(28).toChar();
    chars[34] = chars[48].code.xor(0).toChar();
    chars[61] = chars[59].code.xor(10).toChar();
    chars[20] = chars[42].code.xor(4).toChar();
    chars[38] = chars[69].code.xor(1).toChar();
    chars[97] = chars[5].code.xor(22).toChar();
    chars[106] = chars[13].code.xor(6).toChar();
    chars[54] = chars[1].code.xor(29).toChar();
    chars[10] = chars[46].code.xor(27).toChar();
    chars[18] = chars[95].code.xor(13).toChar();
    chars[118] = chars[48].code.xor(93).toChar();
    chars[32] = chars[24].code.xor(7).toChar();
    chars[53] = chars[84].code.xor(57).toChar();
    chars[43] = chars[27].code.xor(11).toChar();
    chars[96] = chars[56].code.xor(13).toChar();
    chars[80] = chars[115].code.xor(83).toChar();
    chars[70] = chars[94].code.xor(10).toChar();
    chars[23] = chars[58].code.xor(19).toChar();
    chars[51] = chars[70].code.xor(0).toChar();
    chars[25] = chars[64].code.xor(48).toChar();
    chars[55] = chars[89].code.xor(73).toChar();
    chars[44] = chars[63].code.xor(0).toChar();
    chars[45] = chars[16].code.xor(6).toChar();
    chars[68] = chars[93].code.xor(1).toChar();
    chars[114] = chars[20].code.xor(87).toChar();
    chars[12] = chars[53].code.xor(53).toChar();
    chars[47] = chars[19].code.xor(93).toChar();
    chars[67] = chars[44].code.xor(26).toChar();
    chars[71] = chars[63].code.xor(59).toChar();
    chars[14] = chars[66].code.xor(26).toChar();
    chars[9] = chars[46].code.xor(12).toChar();
    chars[7] = chars[72].code.xor(42).toChar();
    chars[90] = chars[33].code.xor(122).toChar();
    chars[102] = chars[117].code.xor(92).toChar();
    chars[28] = chars[93].code.xor(11).toChar();
    chars[107] = chars[54].code.xor(11).toChar();
    chars[81] = chars[57].code.xor(54).toChar();
    chars[52] = chars[45].code.xor(70).toChar();
    // Slot 47 is slot 19 xor 93, so slot 26 equals slot 19.
    chars[26] = chars[47].code.xor(93).toChar();
    chars[21] = chars[80].code.xor(8).toChar();
    chars[100] = chars[103].code.xor(29).toChar();
    chars[111] = chars[27].code.xor(74).toChar();
    chars[36] = chars[29].code.xor(18).toChar();
    chars[2] = chars[78].code.xor(4).toChar();
    chars[110] = chars[44].code.xor(61).toChar();
    chars[85] = chars[7].code.xor(30).toChar();
    return chars;
}

// Private helpers that derive character tables from a seed value by chained XOR.

private fun buildXorTableA(i: Int): CharArray {
    // 120 slots from slot 0x01, with hex indices; some constants are written as char literals,
    // whose .code is the Int used in the XOR.
    val values = CharArray(120)
    // Slot 0x01 holds the low 16 bits of 0x6d20 xor i.
    values[0x01] = (0x6d20 xor i).toChar()
    values[0x68] = (values[0x01].code xor 0x1c).toChar()
    values[0x09] = (values[0x68].code xor 0x16).toChar()
    values[0x48] = (values[0x09].code xor 0x21).toChar()
    // '\''.code is 0x27, so slot 0x40 is slot 0x01 xor 0x27; slot 0x15 below XORs 0x27 again and
    // so equals slot 0x01.
    values[0x40] = (values[0x01].code xor '\''.code).toChar()
    // XOR with 0 copies: slot 0x26 equals slot 0x68; likewise slot 0x1c equals slot 0x09, slot
    // 0x67 equals slot 0x1e, slot 0x54 equals slot 0x5d, slot 0x70 equals slot 0x21 and slot 0x1a
    // equals slot 0x13.
    values[0x26] = (values[0x68].code xor 0x0).toChar()
    values[0x66] = (values[0x68].code xor ';'.code).toChar()
    // Slots 0x1e and 0x3d are both slot 0x40 xor '!'.code (0x21); slots 0x32 and 0x36 are both
    // slot 0x40 xor ':'.code (0x3a).
    values[0x1e] = (values[0x40].code xor '!'.code).toChar()
    // Slots 0x4b and 0x0e are both slot 0x26 xor 0x1a, and slots 0x63 and 0x18 copy slot 0x4b, so
    // four slots share one value.
    values[0x4b] = (values[0x26].code xor 0x1a).toChar()
    values[0x14] = (values[0x09].code xor 0x8).toChar()
    values[0x52] = (values[0x09].code xor ' '.code).toChar()
    values[0x15] = (values[0x40].code xor '\''.code).toChar()
    values[0x23] = (values[0x66].code xor ':'.code).toChar()
    values[0x29] = (values[0x52].code xor '1'.code).toChar()
    values[0x5a] = (values[0x01].code xor 'G'.code).toChar()
    values[0x1c] = (values[0x09].code xor 0x0).toChar()
    values[0x0a] = (values[0x15].code xor '\u001d'.code).toChar()
    // Slots 0x28 and 0x61 are both slot 0x5a xor 'K'.code (0x4b).
    values[0x28] = (values[0x5a].code xor 'K'.code).toChar()
    values[0x63] = (values[0x4b].code xor 0x0).toChar()
    values[0x16] = (values[0x5a].code xor 'J'.code).toChar()
    values[0x08] = (values[0x68].code xor 0x7).toChar()
    values[0x4f] = (values[0x08].code xor 0x18).toChar()
    values[0x30] = (values[0x09].code xor 0x11).toChar()
    values[0x5d] = (values[0x01].code xor 0xe).toChar()
    values[0x2c] = (values[0x63].code xor 0x7).toChar()
    values[0x3d] = (values[0x40].code xor '!'.code).toChar()
    // Slot 0x3e is slot 0x30 xor 0x1b, so slot 0x72 (slot 0x3e xor 0x1b) equals slot 0x30.
    values[0x3e] = (values[0x30].code xor 0x1b).toChar()
    values[0x32] = (values[0x40].code xor ':'.code).toChar()
    values[0x4a] = (values[0x1c].code xor '!'.code).toChar()
    values[0x34] = (values[0x4f].code xor 'B'.code).toChar()
    values[0x5b] = (values[0x4f].code xor '8'.code).toChar()
    values[0x3c] = (values[0x4f].code xor 0x18).toChar()
    values[0x22] = (values[0x15].code xor 0x1b).toChar()
    values[0x18] = (values[0x4b].code xor 0x0).toChar()
    values[0x60] = (values[0x5a].code xor 'I'.code).toChar()
    values[0x75] = (values[0x60].code xor 'X'.code).toChar()
    values[0x67] = (values[0x1e].code xor 0x0).toChar()
    values[0x61] = (values[0x5a].code xor 'K'.code).toChar()
    values[0x73] = (values[0x5b].code xor 'n'.code).toChar()
    values[0x0f] = (values[0x23].code xor '\u001d'.code).toChar()
    values[0x72] = (values[0x3e].code xor 0x1b).toChar()
    values[0x0e] = (values[0x26].code xor 0x1a).toChar()
    values[0x02] = (values[0x26].code xor 0x1e).toChar()
    values[0x54] = (values[0x5d].code xor 0x0).toChar()
    values[0x3b] = (values[0x40].code xor '+'.code).toChar()
    values[0x65] = (values[0x1e].code xor 7).toChar()
    values[0x00] = (values[0x08].code xor 0x17).toChar()
    values[0x50] = (values[0x40].code xor '-'.code).toChar()
    values[0x19] = (values[0x15].code xor 0x17).toChar()
    values[0x03] = (values[0x48].code xor 'j'.code).toChar()
    values[0x2b] = (values[0x03].code xor 'A'.code).toChar()
    values[0x04] = (values[0x30].code xor 0x6).toChar()
    values[0x33] = (values[0x4a].code xor '='.code).toChar()
    values[0x13] = (values[0x3b].code xor 'M'.code).toChar()
    values[0x56] = (values[0x4f].code xor 0x1c).toChar()
    values[0x53] = (values[0x50].code xor '\u001d'.code).toChar()
    values[0x4e] = (values[0x65].code xor 0xc).toChar()
    values[0x6a] = (values[0x61].code xor 0xc).toChar()
    values[0x38] = (values[0x01].code xor 0x1).toChar()
    values[0x36] = (values[0x40].code xor ':'.code).toChar()
    values[0x5f] = (values[0x08].code xor 0x7).toChar()
    values[0x21] = (values[0x50].code xor 'K'.code).toChar()
    values[0x46] = (values[0x40].code xor '1'.code).toChar()
    values[0x6c] = (values[0x26].code xor 0xa).toChar()
    values[0x49] = (values[0x56].code xor '#'.code).toChar()
    values[0x59] = (values[0x6a].code xor 'O'.code).toChar()
    values[0x1b] = (values[0x33].code xor '\u001d'.code).toChar()
    values[0x31] = (values[0x3d].code xor 0x6).toChar()
    values[0x4d] = (values[0x23].code xor 0x13).toChar()
    values[0x41] = (values[0x50].code xor 0xc).toChar()
    values[0x70] = (values[0x21].code xor 0x0).toChar()
    values[0x37] = (values[0x52].code xor '$'.code).toChar()
    values[0x3f] = (values[0x66].code xor '&'.code).toChar()
    values[0x1d] = (values[0x16].code xor 0x11).toChar()
    values[0x2a] = (values[0x68].code xor 0x1a).toChar()
    values[0x27] = (values[0x59].code xor 'A'.code).toChar()
    values[0x55] = (values[0x4a].code xor ')'.code).toChar()
    values[0x64] = (values[0x13].code xor 'A'.code).toChar()
    values[0x77] = (values[0x34].code xor 0x7).toChar()
    values[0x6e] = (values[0x13].code xor 'j'.code).toChar()
    values[0x62] = (values[0x5f].code xor 0x7).toChar()
    values[0x11] = (values[0x3d].code xor 0x8).toChar()
    values[0x10] = (values[0x50].code xor 0xb).toChar()
    values[0x25] = (values[0x23].code xor 0x1c).toChar()
    values[0x0b] = (values[0x75].code xor 'W'.code).toChar()
    values[0x43] = (values[0x18].code xor 0x1d).toChar()
    values[0x39] = (values[0x14].code xor 0x1e).toChar()
    values[0x3a] = (values[0x29].code xor '\u0015'.code).toChar()
    values[0x1a] = (values[0x13].code xor 0x0).toChar()
    values[0x2d] = (values[0x50].code xor 0xd).toChar()
    values[0x0c] = (values[0x75].code xor 'X'.code).toChar()
    values[0x12] = (values[0x25].code xor 0x2).toChar()
    values[0x07] = (values[0x4a].code xor '*'.code).toChar()
    values[0x47] = (values[0x00].code xor '6'.code).toChar()
    values[0x5c] = (values[0x15].code xor 0x1d).toChar()
    values[0x76] = (values[0x4d].code xor 'Q'.code).toChar()
    values[0x57] = (values[0x6a].code xor 0x3).toChar()
    values[0x69] = (values[0x3a].code xor '\u0015'.code).toChar()
    values[0x35] = (values[0x0f].code xor ';'.code).toChar()
    values[0x2e] = (values[0x31].code xor 0x6).toChar()
    values[0x42] = (values[0x32].code xor 0x1).toChar()
    values[0x71] = (values[0x5f].code xor 0x18).toChar()
    values[0x6b] = (values[0x54].code xor 0x13).toChar()
    values[0x58] = (values[0x46].code xor 0x1c).toChar()
    values[0x05] = (values[0x4a].code xor '&'.code).toChar()
    values[0x2f] = (values[0x59].code xor 'S'.code).toChar()
    values[0x45] = (values[0x49].code xor '!'.code).toChar()
    values[0x74] = (values[0x42].code xor '@'.code).toChar()
    values[0x1f] = (values[0x08].code xor 0x13).toChar()
    values[0x51] = (values[0x4e].code xor 0x6).toChar()
    values[0x44] = (values[0x19].code xor 0x17).toChar()
    values[0x6d] = (values[0x3c].code xor '!'.code).toChar()
    values[0x24] = (values[0x6b].code xor 0x13).toChar()
    values[0x06] = (values[0x4f].code xor 0x5).toChar()
    values[0x6f] = (values[0x76].code xor 'c'.code).toChar()
    values[0x5e] = (values[0x5c].code xor 0x1c).toChar()
    values[0x17] = (values[0x65].code xor 0x1c).toChar()
    values[0x20] = (values[0x2d].code xor 0x6).toChar()
    values[0x4c] = (values[0x3c].code xor 0x7).toChar()
    values[0x0d] = (values[0x40].code xor '<'.code).toChar()
    return values
}

/**
 * 129 slots, indices 0x00 to 0x80, starting from slot 0x16.
 */
private fun buildXorTableB(i: Int): CharArray {
    val values = CharArray(129)
    // 0xfffff063 is a Long literal; after toInt and toChar only the low 16 bits of 0xf063 xor i
    // remain.
    values[0x16] = (0xfffff063.toInt() xor i).toChar()
    values[0x71] = (values[0x16].code xor 0x11).toChar()
    values[0x7f] = (values[0x71].code xor 'E'.code).toChar()
    values[0x62] = (values[0x71].code xor 'S'.code).toChar()
    // XOR with 0 copies slot 0x71 into slot 0x26; slots 0x30 and 0x29 are both that xor 0x7, and
    // slot 0x58 copies slot 0x30.
    values[0x26] = (values[0x71].code xor 0x0).toChar()
    values[0x3e] = (values[0x62].code xor 'O'.code).toChar()
    values[0x5c] = (values[0x62].code xor 'X'.code).toChar()
    values[0x30] = (values[0x26].code xor 0x7).toChar()
    values[0x2e] = (values[0x5c].code xor 0x11).toChar()
    values[0x0a] = (values[0x62].code xor 'R'.code).toChar()
    values[0x2d] = (values[0x71].code xor 0x1b).toChar()
    values[0x55] = (values[0x3e].code xor 0x3).toChar()
    values[0x17] = (values[0x30].code xor 0x6).toChar()
    values[0x0b] = (values[0x5c].code xor 0x16).toChar()
    // Slot 0x72 is slot 0x71 xor 0x7, so slot 0x2f (slot 0x72 xor 0x7) and slot 0x42 near the end
    // equal slot 0x71, while slot 0x08 and slot 0x22 equal slot 0x72.
    values[0x72] = (values[0x71].code xor 0x7).toChar()
    values[0x4d] = (values[0x71].code xor 0x12).toChar()
    values[0x27] = (values[0x16].code xor 0x3).toChar()
    values[0x58] = (values[0x30].code xor 0x0).toChar()
    values[0x2f] = (values[0x72].code xor 0x7).toChar()
    values[0x29] = (values[0x26].code xor 0x7).toChar()
    values[0x50] = (values[0x0b].code xor 0x1a).toChar()
    values[0x53] = (values[0x55].code xor 0x2).toChar()
    values[0x18] = (values[0x27].code xor 0x8).toChar()
    values[0x21] = (values[0x50].code xor 'Z'.code).toChar()
    values[0x47] = (values[0x2e].code xor '<'.code).toChar()
    values[0x2c] = (values[0x7f].code xor 'X'.code).toChar()
    // Slot 0x55 is slot 0x3e xor 0x3, so slot 0x2b equals slot 0x3e.
    values[0x2b] = (values[0x55].code xor 0x3).toChar()
    values[0x59] = (values[0x29].code xor 0x11).toChar()
    values[0x1d] = (values[0x17].code xor 0x1).toChar()
    values[0x74] = (values[0x2e].code xor 0x1b).toChar()
    values[0x57] = (values[0x53].code xor '\''.code).toChar()
    values[0x2a] = (values[0x50].code xor 0x1d).toChar()
    // Slot 0x24 copies slot 0x27, as does slot 0x69; slots 0x18 and 0x0e are both slot 0x27 xor
    // 0x8.
    values[0x24] = (values[0x27].code xor 0x0).toChar()
    values[0x14] = (values[0x24].code xor 0xc).toChar()
    values[0x00] = (values[0x2a].code xor 0xa).toChar()
    values[0x3d] = (values[0x14].code xor 0x4).toChar()
    values[0x6f] = (values[0x2b].code xor '\''.code).toChar()
    values[0x5a] = (values[0x2e].code xor 0x4).toChar()
    values[0x60] = (values[0x2f].code xor 0x1f).toChar()
    values[0x46] = (values[0x21].code xor 'W'.code).toChar()
    values[0x10] = (values[0x18].code xor 0x7).toChar()
    values[0x35] = (values[0x46].code xor '-'.code).toChar()
    values[0x49] = (values[0x10].code xor '='.code).toChar()
    // Slots 0x01 and 0x73 are both slot 0x50 xor 0x1b, and slot 0x31 copies slot 0x01.
    values[0x01] = (values[0x50].code xor 0x1b).toChar()
    values[0x33] = (values[0x59].code xor 0x1c).toChar()
    values[0x6c] = (values[0x6f].code xor '!'.code).toChar()
    values[0x45] = (values[0x5a].code xor 0x1f).toChar()
    values[0x1b] = (values[0x26].code xor 0x17).toChar()
    values[0x41] = (values[0x5a].code xor 0x4).toChar()
    values[0x38] = (values[0x46].code xor 0x17).toChar()
    values[0x1c] = (values[0x5c].code xor 0x1d).toChar()
    values[0x31] = (values[0x01].code xor 0x0).toChar()
    values[0x64] = (values[0x2f].code xor '\''.code).toChar()
    values[0x68] = (values[0x53].code xor 0x1d).toChar()
    values[0x54] = (values[0x46].code xor 0x1e).toChar()
    values[0x4c] = (values[0x17].code xor 0x14).toChar()
    values[0x4f] = (values[0x29].code xor 0x18).toChar()
    values[0x5b] = (values[0x50].code xor '1'.code).toChar()
    values[0x77] = (values[0x29].code xor '0'.code).toChar()
    values[0x69] = (values[0x27].code xor 0x0).toChar()
    values[0x3a] = (values[0x55].code xor 0xd).toChar()
    values[0x11] = (values[0x1b].code xor 0x5).toChar()
    values[0x73] = (values[0x50].code xor 0x1b).toChar()
    values[0x65] = (values[0x14].code xor 0x1f).toChar()
    values[0x3f] = (values[0x1d].code xor 0x1d).toChar()
    values[0x66] = (values[0x3a].code xor 0x0).toChar()
    values[0x02] = (values[0x47].code xor '8'.code).toChar()
    values[0x22] = (values[0x72].code xor 0x0).toChar()
    values[0x23] = (values[0x29].code xor 0x6).toChar()
    values[0x79] = (values[0x7f].code xor 0x18).toChar()
    values[0x67] = (values[0x33].code xor 0x17).toChar()
    values[0x7a] = (values[0x7f].code xor ']'.code).toChar()
    values[0x08] = (values[0x71].code xor 0x7).toChar()
    values[0x20] = (values[0x7a].code xor 0x5).toChar()
    values[0x19] = (values[0x47].code xor '-'.code).toChar()
    // Slots 0x48 and 0x4a are both slot 0x60 xor '('.code (0x28).
    values[0x48] = (values[0x60].code xor '('.code).toChar()
    values[0x07] = (values[0x18].code xor 0x7).toChar()
    values[0x70] = (values[0x31].code xor 0x6).toChar()
    values[0x25] = (values[0x1d].code xor 0x1d).toChar()
    values[0x34] = (values[0x68].code xor ']'.code).toChar()
    values[0x7d] = (values[0x1d].code xor '@'.code).toChar()
    values[0x4a] = (values[0x60].code xor '('.code).toChar()
    values[0x4e] = (values[0x6f].code xor '='.code).toChar()
    values[0x6d] = (values[0x00].code xor '\u000c'.code).toChar()
    values[0x51] = (values[0x6c].code xor ':'.code).toChar()
    values[0x1f] = (values[0x2f].code xor '\u0014'.code).toChar()
    values[0x5d] = (values[0x16].code xor 0x3).toChar()
    values[0x75] = (values[0x24].code xor 0x18).toChar()
    values[0x7e] = (values[0x4c].code xor 'V'.code).toChar()
    values[0x05] = (values[0x4f].code xor 0xe).toChar()
    values[0x3b] = (values[0x7f].code xor 'U'.code).toChar()
    values[0x3c] = (values[0x00].code xor 0x17).toChar()
    values[0x13] = (values[0x69].code xor 'O'.code).toChar()
    values[0x61] = (values[0x79].code xor 'K'.code).toChar()
    values[0x15] = (values[0x45].code xor 0x1d).toChar()
    values[0x5f] = (values[0x24].code xor 0x11).toChar()
    values[0x28] = (values[0x73].code xor 0xc).toChar()
    values[0x0e] = (values[0x27].code xor 0x8).toChar()
    values[0x63] = (values[0x64].code xor '|'.code).toChar()
    values[0x4b] = (values[0x4d].code xor 0x4).toChar()
    values[0x06] = (values[0x3e].code xor 0x6).toChar()
    values[0x7c] = (values[0x66].code xor '['.code).toChar()
    values[0x0f] = (values[0x27].code xor 0xe).toChar()
    values[0x1e] = (values[0x5f].code xor 0x19).toChar()
    values[0x0d] = (values[0x24].code xor 0x15).toChar()
    values[0x32] = (values[0x06].code xor 0x1b).toChar()
    values[0x12] = (values[0x67].code xor 0x2).toChar()
    values[0x1a] = (values[0x0b].code xor '@'.code).toChar()
    values[0x04] = (values[0x74].code xor 0x0).toChar()
    values[0x52] = (values[0x60].code xor 0x5).toChar()
    values[0x43] = (values[0x45].code xor 0x6).toChar()
    values[0x0c] = (values[0x13].code xor 'O'.code).toChar()
    values[0x03] = (values[0x00].code xor 'M'.code).toChar()
    values[0x56] = (values[0x14].code xor 0x8).toChar()
    values[0x78] = (values[0x24].code xor '2'.code).toChar()
    values[0x09] = (values[0x23].code xor 0x17).toChar()
    values[0x5e] = (values[0x7e].code xor ']'.code).toChar()
    values[0x7b] = (values[0x1c].code xor 0x11).toChar()
    values[0x44] = (values[0x02].code xor 0x2).toChar()
    // Slot 0x7c is slot 0x66 xor '['.code, so XOR-ing '[' again makes slot 0x37 equal slot 0x66,
    // which itself copies slot 0x3a.
    values[0x37] = (values[0x7c].code xor '['.code).toChar()
    values[0x40] = (values[0x7c].code xor 'r'.code).toChar()
    values[0x36] = (values[0x41].code xor 0x1b).toChar()
    values[0x76] = (values[0x15].code xor ':'.code).toChar()
    values[0x42] = (values[0x72].code xor 0x7).toChar()
    // 0x80 is the last index of the 129-slot array.
    values[0x80] = (values[0x60].code xor 0x45).toChar()
    values[0x39] = (values[0x2a].code xor 0x1a).toChar()
    values[0x6a] = (values[0x55].code xor 0xf).toChar()
    values[0x6e] = (values[0x30].code xor 0x1a).toChar()
    values[0x6b] = (values[0x14].code xor 0x19).toChar()
    return values
}

private fun buildXorTableC(i: Int): CharArray {
    // Seven slots from slot 0x00. Folded back to it: slot 5 is xor 0x11, slot 4 is xor 0x01, slot
    // 1 is xor (0x11 xor 0x19) = 0x08, slot 2 is xor 0x1d and slot 3 is xor (0x01 xor 0x09) =
    // 0x08, so slots 1 and 3 are equal.
    val values = CharArray(7)
    values[0x00] = (0x60e5 xor i).toChar()
    values[0x05] = (values[0x00].code xor 0x11).toChar()
    // 0x209d goes past the low byte, so slot 6 differs from slot 0 in higher bits as well.
    values[0x06] = (values[0x00].code xor 0x209d).toChar()
    values[0x04] = (values[0x00].code xor 0x1).toChar()
    values[0x01] = (values[0x05].code xor 0x19).toChar()
    values[0x02] = (values[0x01].code xor 0x15).toChar()
    values[0x03] = (values[0x04].code xor 0x9).toChar()
    return values
}

private fun buildXorTableD(i: Int): CharArray {
    // Seven slots from slot 0x04, the Long literal leaving the low 16 bits of 0x97af xor i.
    // Relative to slot 0x05 (slot 4 xor 6): slot 0 is xor 0x2c, slot 1 is xor 0x0e, slot 2 is xor
    // 0x1f, slot 6 is xor (0x1f xor 0x1e) = 0x01 and slot 3 is xor (0x0e xor 0x15) = 0x1b.
    val values = CharArray(7)
    values[0x04] = (0xffff97af.toInt() xor i).toChar()
    values[0x05] = (values[0x04].code xor 0x6).toChar()
    values[0x00] = (values[0x05].code xor 0x2c).toChar()
    values[0x01] = (values[0x05].code xor 0xe).toChar()
    values[0x02] = (values[0x05].code xor 0x1f).toChar()
    values[0x06] = (values[0x02].code xor 0x1e).toChar()
    values[0x03] = (values[0x01].code xor 0x15).toChar()
    return values
}
