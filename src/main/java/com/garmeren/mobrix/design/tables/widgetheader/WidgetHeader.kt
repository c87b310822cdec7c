package com.garmeren.mobrix.design.tables.widgetheader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.button.IconButtonType
import com.garmeren.mobrix.design.button.IconButtonUDS
import com.garmeren.mobrix.design.button.IconButtonUDSTestTag
import com.garmeren.mobrix.design.controls.CheckboxUDS
import com.garmeren.mobrix.design.controls.RadioButtonUDS
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.ProvideSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import com.garmeren.mobrix.design.util.textSkeleton
import com.garmeren.mobrix.design.util.thenComposableIf
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * UDS Widget header component.
 *
 * Widget headers have a title as well as an optional action on the right side.
 *
 * The widget header is skeleton-aware via [LocalSkeleton]; while in skeleton state it
 * announces the provided skeleton content description.
 *
 * @param title The title text displayed on the widget header.
 * @param modifier The modifier for the entire widget header.
 * @param rightSlot An optional action that is shown on the right side of the widget header
 * @param enabled Whether the right slot action is enabled
 * @param skeleton Whether the widget is in a skeleton loading state.
 * @param skeletonContentDescription The accessibility announcement description when in skeleton state.
 * @param size The size of the widget header
 * @param selectable If true, the component shows a [CheckboxUDS] if [multiSelect] is true, otherwise a [RadioButtonUDS]
 * @param selected The state if the header is selected or not, using in combination with [selectable] = true
 * @param multiSelect true if multiple entries can be selected within the widget header
 * @param onInfoAction Callback for the info icon. If provided, an [IconButtonUDS] with
 * [com.garmeren.mobrix.icons.base.UdsIcon].[com.garmeren.mobrix.icons.base.UdsIcon.InfoOutlined] is displayed
 * after the title.
 * @param infoActionDescription Content description for the info action.
 * @param testTags Test tags for testing.
 */
@Composable
public fun WidgetHeaderUDS(
    title: String,
    modifier: Modifier = Modifier,
    rightSlot: ActionSlot? = null,
    enabled: Boolean = true,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    size: WidgetHeaderSize = WidgetHeaderSize.Large,
    selectable: Boolean? = null,
    selected: Boolean? = null,
    multiSelect: Boolean? = null,
    onInfoAction: (() -> Unit)? = null,
    infoActionDescription: String? = null,
    testTags: WidgetHeaderUDSTestTags = WidgetHeaderUDSTestTags(),
) {
    // Descendants that read LocalSkeleton get these values, so a caller's explicit skeleton or
    // description overrides what was inherited.
    ProvideSkeleton(skeleton = skeleton, contentDescription = skeletonContentDescription) {
        // Resolved here because the semantics block below is a plain lambda, not part of
        // composition. It is resolved even when skeleton is false.
        val contentDesc = skeletonContentDescription.resolveComposable()
        Column(
            modifier = modifier
                .testTag(testTags.tagOne)
                .thenComposableIf(skeleton) { Modifier.semantics { contentDescription = contentDesc } },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = UnifiedDesignSystemTheme.spaces.rowMinHeight()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The selection flags are nullable, and null counts as false. Only an explicit
                // true shows a control, and multiSelect decides which one; null or false gives a
                // radio button.
                if (selectable == true) {
                    if (multiSelect == true) {
                        // A null onCheckedChange makes the checkbox display-only. The checked
                        // state comes only from selected, which defaults to unchecked when null.
                        CheckboxUDS(
                            modifier = Modifier
                                .padding(horizontal = UnifiedDesignSystemTheme.spaces.gap())
                                .testTag(testTags.tagTwo),
                            checked = selected ?: false,
                            onCheckedChange = null,
                        )
                    } else {
                        RadioButtonUDS(
                            modifier = Modifier
                                .padding(horizontal = UnifiedDesignSystemTheme.spaces.gap())
                                .testTag(testTags.tagTwo),
                            selected = selected ?: false,
                            onClick = null,
                        )
                    }
                }
                // A weight of 1 with fill takes all remaining width, which pushes the right slot
                // to the trailing edge.
                Row(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(vertical = UnifiedDesignSystemTheme.spaces.spacing())
                        .padding(
                            start = if (selectable == true) {
                                // The selection control already carries horizontal gap padding, so
                                // the title adds no start spacing of its own.
                                0.dp
                            } else UnifiedDesignSystemTheme.spaces.spacing(),
                            end = if (rightSlot != null) {
                                // End spacing is dropped when a right slot follows the title.
                                0.dp
                            } else UnifiedDesignSystemTheme.spaces.spacing(),
                        )
                        .semantics(mergeDescendants = true) {
                            // The merged row announces infoActionDescription only when an info
                            // callback is also set. Otherwise only the merged child text, such as
                            // the title, is announced.
                            if (onInfoAction != null && infoActionDescription != null) {
                                contentDescription = infoActionDescription
                            }
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The shimmer uses the same text style as the title, so the skeleton
                    // placeholder matches the text's size.
                    Text(
                        modifier = Modifier
                            .textSkeleton(style = size.textStyle())
                            .testTag(testTags.tagThree),
                        text = title,
                        color = UnifiedDesignSystemTheme.colors.textPrimary(),
                        style = size.textStyle(),
                    )
                    if (onInfoAction != null) {
                        Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.gap()))
                        // The icon's content description is null because the merged semantics of
                        // the enclosing row describe it.
                        IconButtonUDS(
                            UdsIcon.InfoOutlined.icon,
                            null,
                            type = IconButtonType.Medium(),
                            testTag = IconButtonUDSTestTag(secondTag = testTags.tagFour),
                            onClick = onInfoAction,
                        )
                    }
                }
                // A slot whose content() returns null renders nothing. enabled reaches only the
                // slot content, not the selection control or info button.
                rightSlot?.also { widget ->
                    widget.content()?.also { content -> content(enabled, testTags.tagFive) }
                }
            }
        }
    }
}

@Composable
private fun SelectableWidgetHeaderUDSExample() {
    // The title and action text are built at runtime from seed arithmetic. Changing a seed
    // expression changes every character derived from it.
    WidgetHeaderUDS(
        title = String(selectableExampleTitleChars(52161952 + 450358131 - 88)).intern(),
        size = WidgetHeaderSize.Default,
        rightSlot = ActionSlot.TextAction(
            text = String(selectableExampleActionTextChars((0x25e49b1 xor 0x2b4ea267) - 80)).intern(),
        ) { },
        selectable = true,
        selected = true,
    )
}

@Composable
private fun WidgetHeaderUDSExample() {
    WidgetHeaderUDS(
        title = String(exampleTitleChars(673736593 + 1199116304 - 56)).intern(),
        size = WidgetHeaderSize.Default,
        rightSlot = ActionSlot.TextAction(
            text = String(exampleActionTextChars((107 - 1188218001) xor 0xbf25aad6.toInt())).intern(),
        ) { },
    )
}

// region Previews

@Preview
@Composable
fun SwiperUDSExamplePreview() {
    // Both examples are rendered once per theme, so layout and colours can be compared side by
    // side.
    AllThemesColumnUDS {
        WidgetHeaderUDSExample()
        SelectableWidgetHeaderUDSExample()
    }
}

// endregion

// Encoded example texts, decoded from the given seed
private fun exampleTitleChars(seed: Int): CharArray {
    val cs = CharArray(12)
    cs[1] = (0x7700 xor seed).toChar()
    cs[11] = (cs[1].code xor 0xc).toChar()
    cs[4] = (cs[1].code xor 0xc).toChar()
    cs[9] = (cs[11].code xor 0x11).toChar()
    cs[10] = (cs[9].code xor 0x18).toChar()
    cs[2] = (cs[10].code xor 8).toChar()
    cs[7] = (cs[10].code xor 0x18).toChar()
    cs[0] = (cs[11].code xor 0x32).toChar()
    cs[8] = (cs[7].code xor 0x1d).toChar()
    cs[6] = (cs[0].code xor 0x77).toChar()
    cs[3] = (cs[11].code xor 2).toChar()
    cs[5] = (cs[4].code xor 0x11).toChar()
    return cs
}

private fun selectableExampleTitleChars(seed: Int): CharArray {
    val cs = CharArray(12)
    // toChar keeps only the low 16 bits of the Int, so the high bits of the constant and the seed
    // have no effect on the result.
    cs[0] = (0xffffd8ec.toInt() xor seed).toChar()
    cs[7] = (cs[0].code xor 0x23).toChar()
    cs[6] = (cs[7].code xor 0x54).toChar()
    cs[3] = (cs[6].code xor 0x47).toChar()
    cs[4] = (cs[3].code xor 2).toChar()
    cs[2] = (cs[0].code xor 0x33).toChar()
    cs[1] = (cs[6].code xor 0x49).toChar()
    cs[9] = (cs[4].code xor 0x11).toChar()
    cs[10] = (cs[7].code xor 0x18).toChar()
    cs[11] = (cs[9].code xor 0x11).toChar()
    cs[8] = (cs[10].code xor 5).toChar()
    cs[5] = (cs[6].code xor 0x54).toChar()
    return cs
}

private fun exampleActionTextChars(seed: Int): CharArray {
    val cs = CharArray(6)
    // Same scheme over six slots. Slot 1 is set first and anchors the chain.
    cs[1] = (0xffff916f.toInt() xor seed).toChar()
    cs[5] = (cs[1].code xor 0xd).toChar()
    cs[0] = (cs[1].code xor 0x22).toChar()
    cs[3] = (cs[5].code xor 7).toChar()
    cs[4] = (cs[5].code xor 1).toChar()
    cs[2] = (cs[3].code xor 0x1d).toChar()
    return cs
}

private fun selectableExampleActionTextChars(seed: Int): CharArray {
    val cs = CharArray(6)
    // Slot 0 anchors this chain. Slots 2 and 4 depend on slot 1, so slot 1 must be assigned before
    // them.
    cs[0] = (0xffffebc7.toInt() xor seed).toChar()
    cs[3] = (cs[0].code xor 0x28).toChar()
    cs[1] = (cs[0].code xor 0x22).toChar()
    cs[5] = (cs[0].code xor 0x2f).toChar()
    cs[2] = (cs[1].code xor 0x17).toChar()
    cs[4] = (cs[1].code xor 0xc).toChar()
    return cs
}
