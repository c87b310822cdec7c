/*
 * Renders a paged tooltip card: a shaped container, optionally with a shadow, that holds an
 * optional image, two text lines, a close button and, when enabled, a page control. RbTooltip
 * keeps no state of its own. The current page comes in as index, and the back and forward buttons
 * only report the requested page through onIndexChanged, so the caller must store that value and
 * pass it back in for the view to change. PagesControl clamps the index before it decides which
 * buttons are enabled, and PageIndicator shows it as a one-based counter. Two char-table helpers
 * build the close icon's content description and the counter's separator text each time they are
 * called.
 */
package com.evnorix.rbcz.composable.common.components.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.garmeren.mobrix.design.button.IconButtonShape
import com.garmeren.mobrix.design.button.IconButtonType
import com.garmeren.mobrix.design.button.IconButtonUDS
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.button.IconButtonUDSTestTag
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDSTestTags
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.util.modifyIf
import cz.rb.app.smartphonebanking.R

@Composable
fun RbTooltip(
    modifier: Modifier = Modifier,
    tooltipContent: TooltipContent,
    index: Int,
    onIndexChanged: (Int) -> Unit,
    tooltipPagesCount: Int,
    backContentDescription: String? = null,
    forwardContentDescription: String? = null,
    showShadow: Boolean = false,
    showPagesControl: Boolean = true,
    onCloseClicked: (() -> Unit)? = null,
    testTags: TooltipUDSTestTags = TooltipUDSTestTags(),
) {
    // The shape is built once from pointerPosition and passed to both the shadow and the clip, so
    // the shadow outline and the clipped background follow the same path.
    val shape = RbTooltipShape(tooltipContent.pointerPosition)
    // Modifier order matters here. The outer medium padding sits outside the shadow and clip, so
    // it acts as a margin. The shadow comes before clip, so it is not cut away. Clip comes before
    // background, so the colour fills only the shape. The large and small paddings come after
    // background, so they are inside the coloured area.
    Column(
        modifier = modifier
            .padding(UnifiedDesignSystemTheme.spaces.medium)
            .modifyIf(showShadow) {
                Modifier.shadow(
                    elevation = UnifiedDesignSystemTheme.elevation.shadowLevel,
                    shape = shape,
                )
            }
            .clip(shape)
            .background(tooltipContent.content())
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.large)
            .padding(vertical = UnifiedDesignSystemTheme.spaces.small)
            .testTag(testTags.tagOne),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Exactly one of the two pointerHeight spacers is emitted, at the top or at the bottom
        // depending on pointerPosition.top, which keeps the content on the side away from that
        // gap.
        if (tooltipContent.pointerPosition.top) {
            Spacer(Modifier.height(RbTooltipShape.pointerHeight))
        }
        // The image appears only when a painter is supplied. tooltipContent.label serves as its
        // accessibility description.
        tooltipContent.painter?.let {
            Image(
                painter = it,
                contentDescription = tooltipContent.label,
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(UnifiedDesignSystemTheme.spaces.medium),
                    )
                    .padding(bottom = UnifiedDesignSystemTheme.spaces.small)
                    .testTag(testTags.tagTwo),
            )
        }
        // IntrinsicSize.Max sizes this row to its content's maximum intrinsic height instead of
        // leaving the height open.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // RbTooltipTexts takes a weight of 1, so the texts get whatever width remains
                    // after the spacer and the close box are measured, and the close icon ends up
                    // at the row's end.
                    RbTooltipTexts(tooltipContent.tipContent, testTags)
                    Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.small))
                    // The close box is clickable even when onCloseClicked is null. In that case
                    // the safe call makes a tap do nothing.
                    Box(
                        modifier = Modifier
                            .clip(
                                shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.small),
                            )
                            .wrapContentHeight()
                            .clickable {
                                onCloseClicked?.invoke()
                            }
                            .padding(bottom = UnifiedDesignSystemTheme.spaces.small),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The icon is drawn at half the alpha of textPrimary. Its content
                        // description is rebuilt from closeDescriptionChars on each composition
                        // and then interned.
                        Icon(
                            modifier = Modifier
                                .padding(UnifiedDesignSystemTheme.spaces.extraSmall)
                                .size(UnifiedDesignSystemTheme.spaces.large)
                                .testTag(testTags.tagFour),
                            painter = painterResource(R.drawable.ui_ic_close),
                            contentDescription = String(closeDescriptionChars(504258149 + 330402386 - 95)).intern(),
                            tint = UnifiedDesignSystemTheme.colors.textPrimary.copy(alpha = .5f)
                        )
                    }
                }

                // When showPagesControl is false, the counter and both buttons are left out
                // entirely, and index, tooltipPagesCount and onIndexChanged go unused.
                if (showPagesControl) {
                    PagesControl(
                        totalDots = tooltipPagesCount,
                        selectedIndex = index,
                        backContentDescription = backContentDescription,
                        forwardContentDescription = forwardContentDescription,
                        onIndexChanged = onIndexChanged,
                        testTags = testTags,
                    )
                }
            }
        }

        if (!tooltipContent.pointerPosition.top) {
            Spacer(Modifier.height(RbTooltipShape.pointerHeight))
        }
    }
}

/**
 * This is declared on RowScope because the weight modifier below exists only inside a Row.
 */
@Composable
private fun RowScope.RbTooltipTexts(tooltipContent: TipContent, testTags: TooltipUDSTestTags) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The description is optional and is drawn in the title colour and style above the title.
        // The small spacer after it is added only when it is present, so no gap is left when it is
        // missing.
        tooltipContent.description?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .testTag(testTags.tagFive),
                color = UnifiedDesignSystemTheme.colors.titleColor,
                style = UnifiedDesignSystemTheme.typography.titleStyle,
            )
            Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.extraSmall))
        }
        Text(
            text = tooltipContent.title,
            modifier = Modifier
                .testTag(testTags.tagSix),
            color = UnifiedDesignSystemTheme.colors.textPrimary,
            style = UnifiedDesignSystemTheme.typography.bodyStyle,
        )
    }
}

@Composable
private fun PagesControl(
    totalDots: Int,
    selectedIndex: Int,
    backContentDescription: String? = null,
    forwardContentDescription: String? = null,
    testTags: TooltipUDSTestTags = TooltipUDSTestTags(),
    onIndexChanged: (Int) -> Unit,
) {

    // A selectedIndex above the last page is clamped down. For example, with totalDots 3 and
    // selectedIndex 5, maxIndex is 2 and index becomes 2.
    val maxIndex = (totalDots - 1)
    val index = if (selectedIndex > maxIndex) {
        maxIndex
    } else {
        selectedIndex
    }
    // Back is disabled on the first page and forward on the last. With totalDots 3 and index 2,
    // back is enabled and forward is disabled.
    val backEnabled = index != 0
    val forwardEnabled = index != maxIndex

    // Both buttons share these colours. A disabled button shows primary at a quarter of its alpha.
    val colors = IconButtonUDSDefaults.colors(
        contentColor = UnifiedDesignSystemTheme.colors.primary,
        containerColor = UnifiedDesignSystemTheme.colors.surface,
        disabledContentColor = UnifiedDesignSystemTheme.colors.primary.copy(alpha = 0.25f),
    )

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // This Box fills the row height and aligns the counter to its bottom-start corner, so the
        // text lines up with the bottom of the buttons beside it.
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.BottomStart,
        ) {
            PageIndicator(
                totalDots = totalDots,
                selectedIndex = index,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The back handler reports the previous page and never goes below 0. From index 2 it
            // reports 1, and from index 0 it would report 0.
            IconButtonUDS(
                type = IconButtonType.Large(),
                shape = IconButtonShape.RoundedCorners,
                colors = colors,
                testTag = IconButtonUDSTestTag(testTags.tagNine),
                enabled = backEnabled,
                icon = R.drawable.ui_ic_back,
                contentDescription = backContentDescription,
                onClick = {
                    onIndexChanged(
                        if (index > 0) {
                            index.dec()
                        } else {
                            0
                        }
                    )
                },
            )
            Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.small))
            // The forward handler reports the next page and never goes past maxIndex. With
            // maxIndex 2, index 1 reports 2 and index 2 reports 2.
            IconButtonUDS(
                type = IconButtonType.Large(),
                shape = IconButtonShape.RoundedCorners,
                colors = colors,
                enabled = forwardEnabled,
                icon = R.drawable.ui_ic_forward,
                contentDescription = forwardContentDescription,
                testTag = IconButtonUDSTestTag(testTags.tagTen),
                onClick = {
                    onIndexChanged(
                        if (index != maxIndex) {
                            index.inc()
                        } else {
                            maxIndex
                        }
                    )
                },
            )
        }
    }
}

@Composable
private fun PageIndicator(
    totalDots: Int,
    selectedIndex: Int,
) {
    // The counter is one-based: it joins selectedIndex + 1, the separator from pageSeparatorChars,
    // and totalDots. For selectedIndex 1 of 3 it starts with 2 and ends with 3.
    Text(
        text = "${selectedIndex + 1}" + String(pageSeparatorChars((34 - 2063212402) xor 0xff29f850.toInt())).intern() + totalDots,
        color = UnifiedDesignSystemTheme.colors.textPrimary,
        style = UnifiedDesignSystemTheme.typography.titleStyle,
    )
}

// Rebuilds the close icon's content description from its encoded char table.
private fun closeDescriptionChars(i: Int): CharArray {
    // Only cs[0] depends on the argument. Every later element is XORed from an element that has
    // already been assigned, so the assignments must stay in this order. Reordering them would
    // read a slot that is still zero.
    val cs = CharArray(13)
    cs[0] = (-6100 xor i).toChar()
    cs[4] = (cs[0].code xor 0).toChar()
    cs[3] = (cs[4].code xor 24).toChar()
    cs[10] = (cs[0].code xor 27).toChar()
    cs[11] = (cs[10].code xor 28).toChar()
    cs[1] = (cs[0].code xor 27).toChar()
    cs[9] = (cs[3].code xor 0).toChar()
    cs[2] = (cs[4].code xor 27).toChar()
    cs[12] = (cs[2].code xor 10).toChar()
    cs[6] = (cs[3].code xor 28).toChar()
    cs[8] = (cs[9].code xor 15).toChar()
    cs[7] = (cs[4].code xor 43).toChar()
    cs[5] = (cs[7].code xor 54).toChar()
    return cs
}

// Rebuilds the text placed between the current page and the page count.
private fun pageSeparatorChars(i: Int): CharArray {
    val cs = CharArray(3)
    // Only cs[1] comes from the argument. cs[0] is derived from cs[1], and cs[2] is copied from
    // cs[0], so cs[2] always equals cs[0].
    cs[1] = (6351 xor i).toChar()
    cs[0] = (cs[1].code xor 15).toChar()
    cs[2] = (cs[0].code xor 0).toChar()
    return cs
}
