/*
 * Renders a card with an optional sub header, a list of cells and an optional text button that
 * switches between showing only the leading cells and showing all of them. ExpandableWidgetUDS
 * keeps the expanded flag in remembered state and splits the cells at the collapsed limit. It
 * hands both parts to Content, which always draws the first part and animates the second in and
 * out. The button's click flips the flag and reports the new value through onStateChange.
 * ExpandableWidgetUDSExample drives the widget with a flag it holds itself, and the char-array
 * helpers build its sample texts from numeric seeds.
 */
package com.garmeren.mobrix.design.expandablewidget

import androidx.annotation.IntRange
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.painter
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * Draws an expandable collapsable widget.
 * While collapsed, only the first maxNumberOfShownItemsInCollapsedState list cells are displayed.
 * If maxNumberOfShownItemsInCollapsedState is bigger than total items, all items are visible.
 * The button which expands the others gets shown if is set and if there are more list items than is maxNumberOfShownItemsInCollapsedState
 *
 * @param listCells are all the list cells which belong to the expandableWidgetUDS
 * @param button contains everything needed to display a button which shows/hides cells mentioned above
 * @param maxNumberOfShownItemsInCollapsedState states how much list cells are shown if collapsed
 * @param isExpanded initial expanded state; the remaining list cells are shown when expanded
 * @param testTags you shall provide a test tag
 * @param listSubHeader optional sub header shown above the list cells
 * @param onStateChange called when [button] is clicked
 */
@Composable
fun ExpandableWidgetUDS(
    listCells: List<ExpandableWidgetListCell>,
    modifier: Modifier = Modifier,
    listSubHeader: ExpandableWidgetListSubHeader? = null,
    button: ExpandableWidgetButton? = null,
    @IntRange(from = 1, to = 5)
    maxNumberOfShownItemsInCollapsedState: Int = 3,
    isExpanded: Boolean = false,
    enabled: Boolean = true,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    testTags: ExpandableWidgetUDSTestTags = ExpandableWidgetUDSTestTags(),
    onStateChange: ((Boolean) -> Unit)? = null
) {
    // Keyed on isExpanded, so whenever the caller passes a different value the local state is
    // recreated from it; between such changes only the button click changes it.
    val expandableState = remember(isExpanded) { mutableStateOf(isExpanded) }
    // True only while collapsed with more cells than the limit, and the click handler stores this
    // value, so each click toggles the state: for example, 5 cells with limit 3 give true when
    // collapsed and false when expanded.
    val isExpandable = !expandableState.value &&
            listCells.size > maxNumberOfShownItemsInCollapsedState
    Box(
        modifier = modifier
            .wrapContentHeight()
            .testTag(testTags.tag),
    ) {
        WidgetUDSCard(
            widgetStyle = WidgetStyle.Card,
            isClickable = false,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                listSubHeader?.content?.invoke()
                // Clamped to the list size so subList never runs past the end: with limit 3 and 2
                // cells, fromIndex is 2, every cell shows and the expanded part is empty; with 5
                // cells, indices 0 to 2 always show and 3 to 4 only when expanded.
                val fromIndex = minOf(maxNumberOfShownItemsInCollapsedState, listCells.size)
                Content(
                    listCellsVisibleWhenCollapsed = listCells.subList(0, fromIndex),
                    listCellsVisibleWhenExpanded = listCells.subList(fromIndex, listCells.size),
                    expanded = expandableState.value,
                    enabled = enabled,
                    skeleton = skeleton,
                    skeletonContentDescription = skeletonContentDescription,
                )
                // Same size check as isExpandable, so when no cells are hidden neither the button
                // nor the bottom spacer is drawn.
                if (listCells.size > maxNumberOfShownItemsInCollapsedState) {
                    button?.let {
                        // Skeleton takes precedence over disabled, and the caller's own button
                        // state applies only when both are off.
                        val buttonState = when {
                            skeleton -> ButtonState.Loading
                            !enabled -> ButtonState.Disabled
                            else -> button.state
                        }
                        // onClick captures isExpandable from this composition, so the stored flag
                        // and the callback always receive the same value.
                        buttonUDSAnimated(
                            text = button.label,
                            modifier = button.modifier,
                            trailingIcon = button.trailingIconRes,
                            leadingIcon = button.leadingIconRes,
                            style = ButtonStyle.Text,
                            state = buttonState,
                            onClick = {
                                expandableState.value = isExpandable
                                onStateChange?.invoke(isExpandable)
                            }
                        )
                    }
                    // Added whenever the cells exceed the limit, even when button is null.
                    Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.bottomSpacing))
                }
            }
        }
    }
}

/**
 * Shows the collapsed cells always and animates the remaining cells in and out with [expanded].
 */
@Composable
private fun Content(
    listCellsVisibleWhenCollapsed: List<ExpandableWidgetListCell>,
    listCellsVisibleWhenExpanded: List<ExpandableWidgetListCell>,
    expanded: Boolean,
    enabled: Boolean,
    skeleton: Boolean,
    skeletonContentDescription: Localizer
) {
    // Each cell is copied with the widget-level enabled flag and skeleton values before its
    // content runs, so these override whatever the cell carried.
    listCellsVisibleWhenCollapsed.forEach { listCell ->
        listCell.copy(
            enabled = enabled,
            skeletonContent = { skeleton },
            skeletonDescriptionContent = { skeletonContentDescription }
        ).content()
    }

    // On enter, fade and expand run together over 1000 ms. On exit the fade ends at 800 ms while
    // the shrink runs the full 1000 ms, so the cells vanish before their space finishes closing.
    AnimatedVisibility(
        visible = expanded,
        enter = fadeIn(animationSpec = tween(durationMillis = 1000)) +
                expandVertically(animationSpec = tween(durationMillis = 1000)),
        exit = shrinkVertically(animationSpec = tween(durationMillis = 1000)) +
                fadeOut(animationSpec = tween(durationMillis = 800)),
    ) {
        // A Column stacks the expanded cells vertically inside the single animated block.
        Column {
            listCellsVisibleWhenExpanded.forEach { listCell ->
                listCell.copy(
                    enabled = enabled,
                    skeletonContent = { skeleton },
                    skeletonDescriptionContent = { skeletonContentDescription }
                ).content()
            }
        }
    }
}

/**
 * The expanded flag lives here and is passed back as isExpanded, and onStateChange toggles it, so
 * the widget's remembered state is rebuilt from this flag after every click.
 */
@Composable
internal fun ExpandableWidgetUDSExample() {
    val expanded = remember {
        mutableStateOf(false)
    }
    // The title string is rebuilt from its seed on every recomposition.
    val expandableWidgetListSubHeader = ExpandableWidgetListSubHeader(
        title = String(subHeaderTitleChars(332990895 + 30669570 - 45)).intern()
    )

    // Builds five cells, each using the same generated text as both its label and its trailing
    // label.
    val list = List(5) { idx ->
        val cellText = String(cellTextChars(2119402640 - 28954295 + 102)).intern()
        ExpandableWidgetListCell(
            label = ListCellUDSLabel.Label(cellText),
            leadingPart = ListCellUDSLeading.Icon(
                painter = UdsIcon.SettingsOutlined.painter(),
                null
            ),
            trailingPart = ListCellUDSTrailing.Label(text = cellText),
            isVisibleWhenCollapsed = if (expanded.value) idx != 4 else idx != 2
        )
    }

    // The label and the trailing icon both follow the expanded flag, so the button changes its
    // text and icon with the state.
    val expandableWidgetButton = ExpandableWidgetButton(
        label = if (expanded.value) {
            String(expandedLabelChars(207019946 - 41840773 + 116)).intern()
        } else {
            String(collapsedLabelChars((0x7e980f1 xor 0x54e4a663) - 120)).intern()
        },
        trailingIconRes = if (expanded.value) {
            UdsIcon.SelectHide
        } else {
            UdsIcon.SelectOpenDown
        }.resId
    )
    ExpandableWidgetUDS(
        listCells = list,
        listSubHeader = expandableWidgetListSubHeader,
        button = expandableWidgetButton,
        isExpanded = expanded.value,
        onStateChange = {
            expanded.value = !expanded.value
        }
    )
}

/**
 * Runs the example inside designSystemTheme so the preview renders with the design system theme.
 */
@Preview
@Composable
fun ExpandableWidgetUDSPreview() {
    designSystemTheme {
        ExpandableWidgetUDSExample()
    }
}

// Example texts are built from a seed by chained xor steps.
private fun subHeaderTitleChars(seed: Int): CharArray {
    // Slot 3 comes straight from the seed, and every other slot is derived by xor from a slot
    // already filled, so the order of assignments matters: each right-hand side must read a slot
    // set earlier.
    val cs = CharArray(5)
    cs[3] = (0x4e8 xor seed).toChar()
    cs[1] = (cs[3].code xor 5).toChar()
    cs[2] = (cs[1].code xor 0x1d).toChar()
    cs[4] = (cs[1].code xor 0xc).toChar()
    cs[0] = (cs[1].code xor 0x3d).toChar()
    return cs
}

/**
 * Uses the same scheme with five chars, starting at slot 2 and xoring the seed with a negative
 * constant; toChar keeps only the low 16 bits of each result.
 */
private fun cellTextChars(seed: Int): CharArray {
    val cs = CharArray(5)
    cs[2] = (0xffffb65d.toInt() xor seed).toChar()
    cs[1] = (cs[2].code xor 3).toChar()
    cs[3] = (cs[2].code xor 7).toChar()
    cs[0] = (cs[2].code xor 0x2e).toChar()
    cs[4] = (cs[1].code xor 0xd).toChar()
    return cs
}

/**
 * A nine-char variant seeded at slot 4. Slot 5 is filled last because it depends on slot 8, which
 * in turn depends on slot 3.
 */
private fun expandedLabelChars(seed: Int): CharArray {
    val cs = CharArray(9)
    cs[4] = (0x6fb9 xor seed).toChar()
    cs[2] = (cs[4].code xor 0x4f).toChar()
    cs[7] = (cs[2].code xor 0x1c).toChar()
    cs[3] = (cs[7].code xor 4).toChar()
    cs[6] = (cs[4].code xor 0x45).toChar()
    cs[8] = (cs[3].code xor 4).toChar()
    cs[0] = (cs[2].code xor 0x3c).toChar()
    cs[1] = (cs[0].code xor 0x3b).toChar()
    cs[5] = (cs[8].code xor 0x1f).toChar()
    return cs
}

/**
 * A nine-char variant seeded at slot 2. Slot 4 is derived from slot 5, so slots 6 and 7, which
 * chain off slot 4, come last.
 */
private fun collapsedLabelChars(seed: Int): CharArray {
    val cs = CharArray(9)
    cs[2] = (0x2675 xor seed).toChar()
    cs[1] = (cs[2].code xor 7).toChar()
    cs[3] = (cs[1].code xor 0x1f).toChar()
    cs[5] = (cs[1].code xor 5).toChar()
    cs[4] = (cs[5].code xor 0x4d).toChar()
    cs[8] = (cs[2].code xor 0xa).toChar()
    cs[0] = (cs[1].code xor 0x3b).toChar()
    cs[6] = (cs[4].code xor 0x4f).toChar()
    cs[7] = (cs[6].code xor 0x1d).toChar()
    return cs
}
