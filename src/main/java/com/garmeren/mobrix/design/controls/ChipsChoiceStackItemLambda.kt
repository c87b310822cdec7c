package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.util.Localizer

internal class ChipsChoiceStackItemLambda(
    private val chipsContent: ChipsContent,
    private val choice: MutableState<Any?>,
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
    // Selection is == between this chip's content and the shared choice. Reading choice.value here
    // makes the chip recompose whenever any chip in the stack changes it.
    val isSelected: Boolean = chipsContent.content == choice.value
    // Unselected chips always fall back to ChipAppearance.Default. The given appearance applies
    // only while selected.
    ChipUDS(
        count = chipsContent.description,
        modifier = Modifier.semantics { selected = isSelected },
        isEnabled = enabled,
        appearance = if (isSelected) appearance else ChipAppearance.Default,
        prependix = chipIcon(
            iconRes = chipsContent.iconRes,
            iconPainter = chipsContent.painter,
            iconFlag = chipsContent.flag,
            isVisible = animated,
            showCheck = isSelected && showCheckMarkOnSelection
        ),
        isChecked = animated,
        isSkeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription,
        onClick = ChipsChoiceStackOnClick(choice, unSelectable, chipsContent)
    )
}
}
