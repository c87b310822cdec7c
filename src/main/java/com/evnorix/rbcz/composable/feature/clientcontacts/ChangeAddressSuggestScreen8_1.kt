/*
 * Shows a search bar with a list of suggested addresses below it. Typed text goes out through
 * onSearch, and the caller supplies the addresses. A null list shows only the search bar. A
 * non-empty list is rendered into a LazyColumn by ChangeAddressSuggestScreen8_1_1_1, which also
 * receives onAddressChangeClick. An empty list shows a no-results empty state instead.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbSearchBar
import com.evnorix.rbcz.data.mch.model.SuggestedAddress

import cz.rb.app.smartphonebanking.R

/**
 * The three inputs are fixed for each instance, so showing new results needs a new instance built
 * by the caller.
 */
internal class ChangeAddressSuggestScreen8_1(
    private val onSearch: (String) -> Unit,
    private val addresses: List<SuggestedAddress>?,
    private val onAddressChangeClick: (SuggestedAddress, Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RbSearchBar(
                onValueChanged = onSearch
            )

            if (addresses != null) {
                LazyColumn {
                    // The helper is first built from the list and callback, then applied to this
                    // LazyListScope to add the rows.
                    ChangeAddressSuggestScreen8_1_1_1(addresses, onAddressChangeClick)(this)
                }
            }

            // Only a loaded but empty result shows the "no results" state
            if (addresses != null) {
                // An empty LazyColumn has already been composed above, so the empty state is drawn
                // beneath it in the Column.
                if (addresses.isEmpty()) {
                    NewEmptyState(
                        Modifier,
                        stringResource(R.string.contacts_change_address_form_no_results_title),
                        stringResource(R.string.contacts_change_address_form_no_results),
                        false,
                        UnifiedDesignSystemTheme.colors.backgroundColor
                    )
                }
            }
        }
    }
}
