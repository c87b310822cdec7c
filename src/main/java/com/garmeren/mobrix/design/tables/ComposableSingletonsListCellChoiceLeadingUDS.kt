/*
 * Keeps one module-internal composable lambda that draws a choice list cell's leading checkbox
 * from checked and enabled flags and test tags.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.controls.CheckboxUDS

internal object ComposableSingletonsListCellChoiceLeadingUDS {
    val renderCheckbox: @Composable ((Boolean, Boolean, ListCellChoiceUDSTestTags) -> Unit) = { checked: Boolean, enabled: Boolean, tags: ListCellChoiceUDSTestTags ->
        val modifier = ListCellChoiceLeadingUDS.ListCellChoiceLeadingCheckbox.applyLeadingChoiceCellModifier(Modifier).testTag(tags.tagTwo)
        CheckboxUDS(checked, modifier, enabled, onCheckedChange = null)
    }
}
