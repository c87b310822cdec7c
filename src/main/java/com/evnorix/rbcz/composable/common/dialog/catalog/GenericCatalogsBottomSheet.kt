package com.evnorix.rbcz.composable.common.dialog.catalog

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing

/**
 * The content of a bottom sheet that picks one catalog item: a row per item, titled by it, with a
 * radio button marking the item whose data is [selectedItem]. A tap on a row reports its item
 * through [onItemSelected]. Nothing is shown while [items] is null.
 */
@Composable
fun <T> GenericCatalogsBottomSheet(
    items: List<GenericCatalogsBottomSheetItem<T>>?,
    selectedItem: T? = null,
    onItemSelected: (GenericCatalogsBottomSheetItem<T>) -> Unit,
) {
    Column {
        items?.forEachIndexed { index, item ->
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(item.title),
                trailing = ListCellUDSTrailing.Radio(item.data == selectedItem),
                showDivider = index < items.lastIndex,
                onListCellClick = { onItemSelected(item) },
            )
        }
    }
}
