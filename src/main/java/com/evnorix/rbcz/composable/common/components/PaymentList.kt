package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

@Composable
private fun HeaderSection(
    headerText: String?,
    fullTextPlaceholder: String,
    emptyText: String,
    isEmpty: Boolean,
    onFilter: (() -> Unit)?,
    onFullTextClick: (() -> Unit)?,
    isDataFiltered: Boolean = false,
    trailingHeaderSum: String? = null,
) {
    // A null headerText drops the whole subheader row, so the filter button and the sum pill are
    // not shown either.
    headerText?.let { title ->
        ListSubHeaderUDS(
            title = title,
            iconStart = true,
            size = ListSubHeaderSize.Large,
            // The filter button takes precedence over the sum pill
            trailing = onFilter?.let {
                ListSubHeaderUDSTrailing.Button(stringResource(R.string.button_filter), it)
            } ?: trailingHeaderSum?.let { sum -> ListSubHeaderUDSTrailing.Pill(sum, PillUDSDefaults.pillColors()) }
        )
    }

    // With no click handler, the search bar and its placeholder text are left out.
    if (onFullTextClick != null) {
        SearchBarPlaceholder(
            modifier = Modifier.padding(
                top = UnifiedDesignSystemTheme.spacing.medium,
                bottom = UnifiedDesignSystemTheme.spacing.medium
            ),
            placeholder = fullTextPlaceholder,
            onClick = onFullTextClick
        )
    }

    // The empty-state text appears only when the list is empty and a filter is active, so an
    // unfiltered empty list gets no message from this section.
    if (isEmpty && isDataFiltered) {
        EmptyStateText(
            text = emptyText,
            paddings = PaddingValues(
                horizontal = UnifiedDesignSystemTheme.spacing.screenEdge,
                vertical = UnifiedDesignSystemTheme.spacing.small
            )
        )
    }
}
