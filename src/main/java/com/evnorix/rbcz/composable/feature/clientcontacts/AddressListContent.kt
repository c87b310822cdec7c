/*
 * Adds one list row per suggested address to a lazy list scope, each showing the formatted address
 * with a picker accessory. Tapping a row calls the shared callback through OnAddressPicked with
 * that address and false.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier

import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.data.mch.model.SuggestedAddress

internal class AddressListContent(
    private val addresses: List<SuggestedAddress>,
    private val onAddressChangeClick: (SuggestedAddress?, Boolean) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Every row except the last gets a separator: with three addresses, rows 0 and 1 get one
        // and row 2 does not. An empty list adds no rows.
        scope.itemsIndexed(
            items = addresses,
        ) { idx, addr ->
            ListCellUDSLocalized(
                title = ListCellUDSLabel.Label(addr.formattedAddress),
                modifier = Modifier.height(ListCellUDSDefaults.smallHeight),
                trailingAccessory = ListCellUDSTrailing.Picker(),
                leadingAccessory = EmptyLeading,
                onClick = OnAddressPicked(onAddressChangeClick, addr),
                displaySeparator = idx != addresses.lastIndex,
            )
        }
    }
}
