/*
 * Provides two composable lambdas with one signature (checked, enabled, test tags) that draw a
 * choice cell's leading control, so callers can swap checkbox for radio.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.controls.RadioButtonUDS

object ListCellChoiceLeadingUDSKt {

    /**
     * Passes all three arguments unchanged to renderCheckbox.
     */
    internal val listCellLambda: @Composable (
        isChecked: Boolean,
        isEnabled: Boolean,
        testtags: ListCellChoiceUDSTestTags,
    ) -> Unit = { checked, enabled, tags ->
        ComposableSingletonsListCellChoiceLeadingUDS.renderCheckbox(checked, enabled, tags)
    }

    /**
     * Applies the radio variant's leading-cell modifier to a bare Modifier, then adds
     * radioButtonTag; onClick is null, so no click handler is passed here.
     */
    internal val radioCellLambda: @Composable (
        isChecked: Boolean,
        isEnabled: Boolean,
        testtags: ListCellChoiceUDSTestTags,
    ) -> Unit =
        { checked, enabled, tags ->
            val choiceModifier = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio
                .applyLeadingChoiceCellModifier(Modifier)
                .testTag(tags.radioButtonTag)
            RadioButtonUDS(
                selected = checked,
                onClick = null,
                modifier = choiceModifier,
                enabled = enabled,
            )
        }
}
