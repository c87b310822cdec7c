/*
 * Renders one action chip of a stack: its text, icon and test tags come from the chip's content
 * and tag set. A click hands the content to onSelect through ChipsActionStackSelect. The class
 * keeps no state, and each invoke builds a fresh click handler and icon.
 */
package com.garmeren.mobrix.design.controls

import com.garmeren.mobrix.design.theme.LocalSkeleton
import androidx.compose.runtime.Composable

import com.garmeren.mobrix.design.util.Localizer

internal class ChipsActionStackItem(
    private val chipsContent: ChipsContent<out Any>,
    private val animated: Boolean,
    private val testTags: ActionChipUDSTestTags,
    private val enabled: Boolean,
    private val skeleton: Boolean,
    private val skeletonContentDescription: Localizer?,
    private val onSelect: (Any?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Appearance is always Default, and chipTag becomes the action tag. A null
        // skeletonContentDescription falls back to the LocalSkeleton description read during
        // composition.
        ChipUDS(
            text = chipsContent.description,
            enabled = enabled,
            appearance = ChipAppearance.Default,
            testTags = ChipUDSTestTags(
                label = testTags.labelTag,
                icon = testTags.iconTag,
                action = testTags.chipTag,
            ),
            startContent = chipIcon(
                iconRes = chipsContent.iconRes,
                painter = chipsContent.painter,
                flag = chipsContent.flag,
                animated = animated,
            ),
            onClick = ChipsActionStackSelect(
                onSelect = onSelect,
                chipsContent = chipsContent,
            ),
            animated = animated,
            skeleton = skeleton,
            skeletonContentDescription = skeletonContentDescription ?: LocalSkeleton.current.contentDescription,
        )
    }
}
