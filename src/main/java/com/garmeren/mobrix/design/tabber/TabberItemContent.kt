/*
 * Renders one tab label of a pager-driven tab row. Each call builds a modifier chain that tags,
 * centers, pads, sizes and transforms the label, makes it clickable, and then draws the text at
 * the given index. The constructor captures the pager state, coroutine scope and layout values
 * shared by every item. The invoke call must run inside composition, and taps launch their scroll
 * on the supplied scope.
 */
package com.garmeren.mobrix.design.tabber

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.carousel.pageOffset
import com.garmeren.mobrix.design.pager.PagerOrientation
import com.garmeren.mobrix.design.pager.applyPageTransformation
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One instance serves the whole row and is invoked once per tab index, so data must hold an entry
 * for every index passed in.
 */
internal class TabberItemContent(
    private val columnScope: ColumnScope,
    private val testTags: TabberUDSTestTag,
    private val topPadding: Dp,
    private val state: PagerState,
    private val textWidth: Dp,
    private val data: List<String>,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    operator fun invoke(index: Int) {
        // The chain starts inside the column scope because align(CenterHorizontally) is only
        // available on ColumnScope; the remaining modifiers are appended after leaving that scope.
        val modifier = with(columnScope) {
            // Later in the chain, the page offset for this index is read from the pager state and
            // passed to the page transformation, so the label's look follows the pager's scroll
            // position.
            Modifier
                .semantics(mergeDescendants = false) {
                    // Appending the index to the shared prefix gives each item a distinct tag,
                    // e.g. prefix tab_ and index 2 give tab_2; descendants are not merged into
                    // this node.
                    testTag = "${testTags.itemTag}$index"
                }
                .align(Alignment.CenterHorizontally)
        }
            .let {
                // Tapping a tab scrolls the pager to that page, without a ripple.
                it.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it runs in a coroutine launched on
                            // the supplied scope rather than directly in the click callback.
                            state.animateScrollToPage(index)
                        }
                    },
                )
            }
            .padding(vertical = UnifiedDesignSystemTheme.spaces.smallSpace)
            .padding(top = topPadding)
            .applyPageTransformation(
                PagerOrientation.Horizontal,
                state.pageOffset(pageIndex = index),
                null,
                0.5f,
                null,
            )
            .width(textWidth)

        // data[index] throws IndexOutOfBoundsException for an index outside the list; the label
        // stays on one centered line and ends in an ellipsis when it is wider than textWidth.
        Text(
            text = data[index],
            modifier = modifier,
            color = UnifiedDesignSystemTheme.colors.textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = UnifiedDesignSystemTheme.typography.textStyle,
        )
    }
}
