/*
 * Shows a step-by-step tutorial overlay: a half-transparent black backdrop with one tooltip placed
 * against the measured bounds of the current target. TutorialSpotlight keeps the current index and
 * the measured tooltip height as state, picks the item at that index, logs its page id, then
 * computes a vertical offset and a width fraction and animates the tooltip to that offset.
 * SpotlightTooltip passes these values to RbTooltip, whose page control reports a new index back,
 * which selects another item and restarts placement. SpotlightBackgroundBox supplies the backdrop
 * and the BoxScope used for alignment.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.evnorix.rbcz.composable.common.components.tooltip.RbTooltip
import com.evnorix.rbcz.composable.common.components.tooltip.TipContent
import com.evnorix.rbcz.composable.common.components.tooltip.TooltipContent
import com.evnorix.rbcz.composable.common.components.tooltip.TooltipPointerPosition
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * spotlightItems must hold an entry at every index reached; an empty list fails on the first read
 * at index 0.
 */
@Composable
fun TutorialSpotlight(
    spotlightItems: List<DimensionedSpotlightDataItem>,
    onSpotlightPageLogged: ((screenName: PageId) -> Unit)? = null,
    onSpotlightDismiss: () -> Unit,
    onIndexChanged: ((Int) -> Unit)? = null,
    showPagesControl: Boolean? = null,
) {
    // Starts at the first item and changes only through the tooltip's page control.
    var currentTooltipIndex by remember { mutableIntStateOf(0) }
    // Written by onGloballyPositioned after each layout, so it is 0 until the tooltip has been
    // measured once.
    var tooltipHeight by remember { mutableIntStateOf(0) }
    val configuration = LocalConfiguration.current
    // Screen height in dp plus the status bar's top padding, in pixels; for example, 800 dp plus
    // 24 dp at density 2 gives 1648 px.
    val screenHeightWithoutNavigationBar = with(LocalDensity.current) {
        (configuration.screenHeightDp.dp +
                WindowInsets.statusBars.asPaddingValues().calculateTopPadding()).roundToPx()
    }
    val screenWidth = with(LocalDensity.current) {
        configuration.screenWidthDp.dp.roundToPx()
    }

    // Keyed on both the index and the list, so a new list or page reselects the item and
    // relaunches the logging effect below.
    val spotlightItem by remember(currentTooltipIndex, spotlightItems) {
        mutableStateOf(spotlightItems[currentTooltipIndex])
    }

    // Runs once for each item shown; items without a page id are never logged.
    LaunchedEffect(spotlightItem) {
        spotlightItem.dataItem.pageId?.let { screenName ->
            onSpotlightPageLogged?.invoke(screenName)
        }
    }

    SpotlightBackgroundBox {
        // Items whose pointer position is in pointerPositions sit just below the target (y +
        // height). Others sit above it, shifted up by the last measured tooltip height.
        val tooltipYPosition = remember(spotlightItem) {
            mutableIntStateOf(if (pointerPositions.contains(spotlightItem.dataItem.pointerPosition))
                spotlightItem.y + spotlightItem.height
            else
                spotlightItem.y - tooltipHeight)
        }
        // Recomputed only when the computed y changes. It is true when that y lies past the screen
        // height.
        val isTooltipInTopArea = remember(tooltipYPosition.intValue) {
            mutableStateOf(tooltipYPosition.intValue > screenHeightWithoutNavigationBar)
        }

        // Only TopEnd items are narrowed, to the screen width not covered by the target. For
        // example, (1080 - 280) / 1080 ≈ 0.74 of the width.
        val tooltipWidth = (if (spotlightItem.dataItem.alignment == Alignment.TopEnd)
            (screenWidth - spotlightItem.width).toFloat() / screenWidth
        else
            1f)

        // A tooltip that would fall below the visible screen is centred vertically instead.
        val targetPosition: Int = if (isTooltipInTopArea.value) screenHeightWithoutNavigationBar / 2 else tooltipYPosition.intValue
        // The label is built by decodeChars and interned. Moving to another item slides the
        // tooltip to its new y instead of jumping.
        val animatedOffset by animateIntAsState(
            targetValue = targetPosition,
            label = decodeChars(-57 - 2082121130 xor 0x892e26f4.toInt()).let { String(it).intern() },
        )

        // The order matters: the height is measured first, then the offset is applied on top of
        // the BoxScope alignment, and the width fraction is applied last.
        val tooltipModifier = Modifier
            .onGloballyPositioned { coordinates ->
                tooltipHeight = coordinates.size.height
            }
            .offset {
                IntOffset(0, animatedOffset)
            }
            .align(spotlightItem.dataItem.alignment)
            .fillMaxWidth(fraction = tooltipWidth)

        // When the tooltip is centred, the pointer is forced to TOP_CENTER. The caller's
        // onIndexChanged runs before the local index changes. Without an explicit flag, the page
        // control appears only for more than one item.
        SpotlightTooltip(
            modifier = tooltipModifier,
            title = stringResource(spotlightItem.dataItem.title),
            caption = stringResource(spotlightItem.dataItem.description),
            pointerPosition = if (isTooltipInTopArea.value) TooltipPointerPosition.TOP_CENTER else spotlightItem.dataItem.pointerPosition,
            index = currentTooltipIndex,
            onIndexChanged = { index ->
                onIndexChanged?.invoke(index)
                currentTooltipIndex = index
            },
            tooltipPagesCount = spotlightItems.size,
            showPagesControl = showPagesControl ?: (spotlightItems.size > 1),
            onCloseClicked = onSpotlightDismiss,
        )
    }
}

/**
 * The clickable modifier has no indication, so the backdrop absorbs taps without a ripple; by
 * default a tap does nothing.
 */
@Composable
fun SpotlightBackgroundBox(
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    return Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * A null title is passed on as an empty string, so RbTooltip always gets a non-null title.
 */
@Composable
fun SpotlightTooltip(
    modifier: Modifier = Modifier,
    title: String?,
    caption: String,
    pointerPosition: TooltipPointerPosition = TooltipPointerPosition.TOP_CENTER,
    index: Int = 0,
    onIndexChanged: (Int) -> Unit = {},
    tooltipPagesCount: Int = 1,
    showPagesControl: Boolean = true,
    onCloseClicked: (() -> Unit)? = null,
) {
    RbTooltip(
        modifier = modifier,
        tooltipContent = TooltipContent(
            tipContent = TipContent(
                title = title ?: "",
                description = caption,
            ),
            pointerPosition = pointerPosition,
        ),
        index = index,
        onIndexChanged = onIndexChanged,
        tooltipPagesCount = tooltipPagesCount,
        showPagesControl = showPagesControl,
        onCloseClicked = onCloseClicked,
    )
}

/**
 * Builds eight characters from one integer. Slot 7 comes from the argument XOR a constant, and
 * each other slot is derived from an already-filled slot, so the assignments must run in this
 * order.
 */
private fun decodeChars(stringedParam: Int): CharArray {
    val charArray = CharArray(8)
    charArray[7] = (stringedParam xor 0x7c9d).toChar()
    charArray[3] = (charArray[7].code xor 0x12).toChar()
    charArray[5] = (charArray[7].code xor 0x7).toChar()
    charArray[0] = (charArray[5].code xor 0xa).toChar()
    charArray[6] = (charArray[7].code xor 0x11).toChar()
    charArray[2] = (charArray[5].code xor 0x1c).toChar()
    charArray[1] = (charArray[6].code xor 0x3a).toChar()
    charArray[4] = (charArray[5].code xor 0x15).toChar()
    return charArray
}
