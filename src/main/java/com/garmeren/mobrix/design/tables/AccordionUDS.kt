package com.garmeren.mobrix.design.tables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.util.Localizer

/**
 * Holds the expanded state itself and hands it to the overload that takes the current value and a
 * toggle callback.
 */
@Composable
public fun AccordionUDS(
    uds: AccordionListCellUDS,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = false,
    enabled: Boolean = true,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    expandedDescription: Localizer? = Localizer.Res(R.string.ui_accordion_expanded),
    collapsedDescription: Localizer? = Localizer.Res(R.string.ui_accordion_closed),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    content: @Composable (expanded: Boolean) -> Unit,
) {
    // Keyed on initiallyExpanded, so a new initial value throws away the user's toggles and
    // restarts from that value.
    var expandedState = remember(initiallyExpanded) { mutableStateOf (initiallyExpanded) }
    // toggles the expanded state; the passed value is ignored
    val onToggle = remember(expandedState) { { _: Boolean -> isExpanded(expandedState).not().run { writeExpanded(expandedState, this) } } }

    // Passes the current value and onToggle to the overload that takes them, so toggling updates
    // this remembered state.
    AccordionUDS(uds,
                 modifier,
                 readExpanded(expandedState),
                 onToggle,
                 enabled,
                 testTags,
                 expandedDescription,
                 collapsedDescription,
                 contentAlignment,
                 content)
}

@Composable @Deprecated("")
fun AccordionUDSLegacy(
    baseCell: @Composable (expanded: Boolean) -> Unit,
    showShadow: Boolean,
    modifier: Modifier = Modifier,
    @DrawableRes leadingDrawableRes: Int? = null,
    @StringRes leadingDrawableContentDescription: Int? = null,
    initiallyExpanded: Boolean = false,
    enabled: Boolean = true,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    content: @Composable (expanded: Boolean) -> Unit,
) {
    // no leading icon without a drawable resource
    val leadingIcon = leadingDrawableRes?.run{ leadingDrawableContent(leadingDrawableRes, leadingDrawableContentDescription) }

    // Only the initial value is passed here; any later expanded state is left to
    // ExpandableAccordionCell.
    ExpandableAccordionCell(
        baseCell,
        showShadow,
        modifier,
        initiallyExpanded,
        enabled,
        leadingIcon,
        testTags,
        contentAlignment,
        content)
}
