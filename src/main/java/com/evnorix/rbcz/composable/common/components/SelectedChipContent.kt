/*
 * Renders one chip whose look follows a choice state shared by its caller: equality with that
 * state picks the leading image, appearance and semantics, a remembered requester lets the chip be
 * scrolled into view, and clicks pass the state to selectedChipClick.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.garmeren.mobrix.design.controls.ChipAppearance
import com.garmeren.mobrix.design.controls.ChipUDS
import com.garmeren.mobrix.design.controls.ChipsContent

import cz.rb.app.smartphonebanking.R

@Composable
fun SelectedChipContent(
    chipsContent: ChipsContent,
    choice: MutableState<Any?>,
    showCheckMarkOnSelection: Boolean,
    appearance: ChipAppearance,
    enabled: Boolean,
    unSelectable: Boolean
) {
    // Equality, not identity, decides selection, so any chip whose value equals the current choice
    // counts as selected.
    val isSelected = chipsContent.value == choice.value
    val iconRes = if(showCheckMarkOnSelection) R.drawable.ui_ic_checkmark_outlined else null

    // A selected chip shows the checkmark (if enabled), otherwise its own icon
    var imageId = if(isSelected) iconRes else chipsContent.iconRes
    // Remembered so the modifier and the effect share one requester across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()

    // Keyed on the state holder rather than its value, so it runs on entering composition or when
    // a different holder is passed.
    LaunchedEffect(choice) {
        selectedIntoViewEffect(isSelected, scope, bringIntoViewRequester)
    }

    ChipUDS(
        text = chipsContent.description,
        modifier = Modifier
            .semantics(
                properties = remember(isSelected) {
                    selectedChipSemantics(isSelected)
                }
            )
            .bringIntoViewRequester(bringIntoViewRequester),
        enabled = enabled,
        appearance = if(isSelected) appearance else ChipAppearance.Default.instance,
        startContent = leadingChipContent(imageId, chipsContent.painter),
        onClick = {selectedChipClick(choice, unSelectable, chipsContent)}
    )
}
