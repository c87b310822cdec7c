/*
 * Picks the leading selection control for a list cell, either a checkbox or a radio button. Each
 * variant supplies a semantics Role and a composable that draws the control from the selected and
 * enabled flags plus optional test tags. The shared modifier helper adds end spacing after the
 * control.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Leading choice control of a list cell: either a checkbox or a radio button.
 */
sealed class ListCellChoiceLeadingUDS {

    /**
     * Selection state is shown only through the indicator type: CHECK when selected, EMPTY
     * otherwise. Both branches pass the same enabled flag, id and description.
     */
    data object ListCellChoiceLeadingCheckbox : ListCellChoiceLeadingUDS(){
        override val role: Role
            get() = Role.Checkbox

        override val content: @Composable (Boolean, Boolean, ListCellChoiceUDSTestTags?) -> Unit
            get() = @Composable { isSelected: Boolean, isEnabled: Boolean, testTags: ListCellChoiceUDSTestTags? ->
                when (isSelected) {
                    true -> {
                        ListTableCellCheckboxUDS(
                            isEnabled = isEnabled,
                            indicatorType = CheckboxIndicatorType.CHECK,
                            id = testTags?.cell,
                            contentDescriptionText = testTags?.contentDescription
                        )
                    }
                    false -> {
                        ListTableCellCheckboxUDS(
                            isEnabled = isEnabled,
                            indicatorType = CheckboxIndicatorType.EMPTY,
                            id = testTags?.cell,
                            contentDescriptionText = testTags?.contentDescription

                        )
                    }
                }
            }

    }

    /**
     * Unlike the checkbox, the selected flag is passed straight to the radio button, and the
     * enabled flag goes in as `eligible`.
     */
    data object ListCellChoiceLeadingRadio : ListCellChoiceLeadingUDS(){
        override val role: Role
            get() = Role.RadioButton

        override val content: @Composable (Boolean, Boolean, ListCellChoiceUDSTestTags?) -> Unit
            get() = @Composable { isSelected: Boolean, isEnabled: Boolean, testTags: ListCellChoiceUDSTestTags? ->

                ListTableCellRadioButtonUDS(
                    isSelected = isSelected,
                    eligible = isEnabled,
                    id = testTags?.cell,
                    contentDescriptionText = testTags?.contentDescription
                )

            }
    }

    abstract val role: Role

    /**
     * Arguments are positional: selected, then enabled, then tags. Swapping the two booleans at a
     * call site still compiles. Null tags give a null id and a null description.
     */
    abstract val content: @Composable ((isSelected: Boolean, isEnabled: Boolean, testTags: ListCellChoiceUDSTestTags?) -> Unit)

    /**
     * The theme spacing is read inside the `composed` factory, so it is resolved during
     * composition rather than when this is called. The end padding is chained after whatever the
     * given modifier already holds.
     */
    fun applyLeadingChoiceCellModifier(modifier: Modifier): Modifier {
        return modifier.composed {
            padding(
                end = UnifiedDesignSystemTheme.spaces.value
            )
        }
    }
}
