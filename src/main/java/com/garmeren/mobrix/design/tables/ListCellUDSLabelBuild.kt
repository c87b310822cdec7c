package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shows this label as a list cell: [ListCellUDSLocalized] with the label in front. */
@Composable
fun ListCellUDSLabel.build(
    modifier: Modifier = Modifier,
    leading: ListCellUDSLeading = ListCellUDSLeading.None,
    trailing: ListCellUDSTrailing? = null,
    showDivider: Boolean = false,
    onClick: (() -> Unit)? = null,
) = ListCellUDSLocalized(
    label = this,
    modifier = modifier,
    leading = leading,
    trailing = trailing,
    showDivider = showDivider,
    onListCellClick = onClick,
)
