package com.garmeren.mobrix.design.tables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * ERROR level makes every call site fail to compile, so these wrappers only point callers at
 * AccordionUDS and cannot run from new code.
 */
@Deprecated(
    message = "Use AccordionUDS with explicit `expanded` and `onToggle` state instead.",
    level = DeprecationLevel.ERROR,
)
@Composable
fun ExpandableAccordionCell(
    baseCell: @Composable (isExpanded: Boolean) -> Unit,
    showShadow: Boolean,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = false,
    enabled: Boolean = true,
    leadingCompose: (@Composable (isExpanded: Boolean) -> Unit)? = null,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    content: @Composable (isExpanded: Boolean) -> Unit,
) {
    // Local expansion state, reset whenever initiallyExpanded changes
    val expanded = remember(initiallyExpanded) { mutableStateOf(initiallyExpanded) }
    // Expansion is owned here, not by the caller, so the parent cannot read or drive it; onToggle
    // flips the local value instead of reporting it upward.
    AccordionUDS(
        baseCell = baseCell,
        showShadow = showShadow,
        expanded = expanded.value,
        onToggle = { expanded.value = !expanded.value },
        modifier = modifier,
        enabled = enabled,
        leadingCompose = leadingCompose,
        testTags = testTags,
        contentAlignment = contentAlignment,
        content = content,
    )
}

@Deprecated(
    message = "Use AccordionUDS with explicit `expanded` and `onToggle` state instead.",
    level = DeprecationLevel.ERROR,
)
@Composable
fun ExpandableAccordionIconCell(
    baseCell: @Composable (isExpanded: Boolean) -> Unit,
    showShadow: Boolean,
    expanded: Boolean,
    onToggle: (expanded: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes leadingDrawableRes: Int? = null,
    @StringRes leadingDrawableContentDescription: Int? = null,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    content: @Composable (isExpanded: Boolean) -> Unit,
) {
    // With no drawable there is no leading slot at all, and the content description is dropped
    // because it only labels that icon.
    val leadingCompose = leadingDrawableRes?.let {
        listItemIcon(it, leadingDrawableContentDescription)
    }
    // Expansion state stays with the caller, who must feed the toggled value back through
    // expanded.
    AccordionUDS(
        baseCell = baseCell,
        showShadow = showShadow,
        expanded = expanded,
        onToggle = onToggle,
        modifier = modifier,
        enabled = enabled,
        leadingCompose = leadingCompose,
        testTags = testTags,
        contentAlignment = contentAlignment,
        content = content,
    )
}
