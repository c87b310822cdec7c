/*
 * Draws one chip tied to a choice state that other chips may share. The chip counts as selected
 * when its content equals the state's value. A tap runs ChipToggleAction, which stores this
 * content, or clears the state to null when unSelectable and the chip is already chosen. Every
 * chip reading that state then recomposes.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.controls.ChipAppearance
import com.garmeren.mobrix.design.controls.ChipUDS
import com.garmeren.mobrix.design.controls.ChipsContent
import com.garmeren.mobrix.design.util.Localizer

internal class ChipsContentItem(
    private val chipsContent: ChipsContent<*>,
    private val choice: MutableState<Any?>,
    private val appearance: ChipAppearance,
    private val enabled: Boolean,
    private val animated: Boolean,
    private val skeleton: Boolean,
    private val skeletonContentDescription: Localizer,
    private val unSelectable: Boolean,
) {

    @Composable
    operator fun invoke() {
        val isSelected = chipsContent.content == choice.value
        // remember is keyed on isSelected, so the semantics block is rebuilt only when the
        // selection flips.
        ChipUDS(
            text = chipsContent.description,
            modifier = Modifier
                .semantics(properties = remember(isSelected) { ChipSelectedSemantics(isSelected) }),
            appearance = if (isSelected) {
                appearance
            } else {
                // Unselected chips ignore the supplied appearance and use the default one.
                ChipAppearance.Default
            },
            enabled = enabled,
            onClick = ChipToggleAction(choice, unSelectable, chipsContent),
            animated = animated,
            skeleton = skeleton,
            skeletonContentDescription = skeletonContentDescription
        )
    }
}
