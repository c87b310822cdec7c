/*
 * Builds one input chip for a single item by checking whether the item is in the selected list,
 * assembling the icons and click handler, and passing everything to ChipUDS. The click handler is
 * a ChipsSelectionToggleLambda over the same selected list. The trailing slot is either a
 * ChipsDeleteIconLambda or an empty lambda, so ChipUDS always receives a non-null slot.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

import com.garmeren.mobrix.design.util.Localizer

internal class ChipsInputItemLambda<T : Any>(
    private val selected: List<T>,
    private val chipsContent: ChipsContent<T>,
    private val testTags: InputChipUDSTestTags,
    private val animated: Boolean,
    private val deletable: Boolean,
    private val enabled: Boolean,
    private val skeleton: Boolean,
    private val skeletonContentDescription: Localizer,
    private val items: List<T>,
    private val onSelectionChanged: (T, Boolean) -> Unit
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Membership uses equals on T, so an item counts as selected whenever an equal value is in
        // the list.
        val isSelected = selected.contains(chipsContent.content)
        val appearance = if (isSelected) {
            ChipAppearance.Selected
        } else {
            ChipAppearance.Default
        }
        // Copies the four tags into the chip's own tag type in the same order.
        val ownTags = ChipUDSTestTags(
            testTags.chipTag,
            testTags.labelTag,
            testTags.leadingIconTag,
            testTags.trailingIconTag,
        )
        val description: String =
            chipsContent.description
        val leadingIcon =
            chipIcon(chipsContent.iconRes, chipsContent.painter, chipsContent.flag, animated, true)
        val onClick = ChipsSelectionToggleLambda(
            selected = selected,
            onSelectionChanged = onSelectionChanged,
            chipsContent = chipsContent
        )
        val trailingIcon: @Composable (String) -> Unit =
            if (deletable) {
                ChipsDeleteIconLambda(
                    chipsContent = chipsContent,
                    enabled = enabled,
                    items = items
                )
            } else {
                { _: String -> }
            }
        ChipUDS(
            description = description,
            enabled = enabled,
            selected = isSelected,
            appearance = appearance,
            udsTestTags = ownTags,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            animated = animated,
            skeleton = skeleton,
            skeletonContentDescription = skeletonContentDescription,
            onClick = onClick,
        )
    }
}
