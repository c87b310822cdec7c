/*
 * Renders one chip of a single-choice stack. The chip compares its own content with a shared
 * mutable choice to decide whether it is selected, and passes that same state to
 * ChipsChoiceStackOnClick for clicks. The selection result drives the semantics flag, the
 * appearance and the check mark together.
 */
package com.garmeren.mobrix.design.controls

import com.garmeren.mobrix.design.theme.LocalSkeleton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.util.Localizer

internal class ChipsChoiceStackItemLambda<T>(
    private val chipsContent: ChipsContent<out T>,
    private val choice: MutableState<T>,
    private val appearance: ChipAppearance,
    private val animated: Boolean,
    private val showCheckMarkOnSelection: Boolean,
    private val enabled: Boolean,
    private val skeleton: Boolean,
    private val skeletonContentDescription: Localizer?,
    private val unSelectable: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
    // Plain equality against the shared value means chips with duplicate contents would all show
    // as selected at once.
    val isSelected: Boolean = chipsContent.content == choice.value
    ChipUDS(
        text = chipsContent.description,
        modifier = Modifier.semantics { selected = isSelected },
        enabled = enabled,
        appearance = if (isSelected) appearance else ChipAppearance.Default,
        startContent = chipIcon(
            iconRes = chipsContent.iconRes,
            painter = chipsContent.painter,
            flag = chipsContent.flag,
            animated = animated,
            showCheck = isSelected && showCheckMarkOnSelection
        ),
        animated = animated,
        skeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription ?: LocalSkeleton.current.contentDescription,
        onClick = ChipsChoiceStackOnClick(choice, unSelectable, chipsContent)
    )
}
}
