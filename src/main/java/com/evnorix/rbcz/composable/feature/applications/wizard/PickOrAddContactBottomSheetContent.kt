package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import cz.rb.app.smartphonebanking.R

/**
 * Sheet content that picks one of the given contacts (or other items): one row per item with its
 * icon, title and optional caption; the row whose data equals selectedDataItem is ticked. When an
 * add-new title and callback are both given, a last row offers to add a new contact.
 */
@Composable
fun <T> PickOrAddContactBottomSheetContent(
    data: List<GenericContactBottomSheetItem<T>>?,
    selectedDataItem: T?,
    itemSelected: (GenericContactBottomSheetItem<T>) -> Unit,
    @StringRes addNewContactTitle: Int? = null,
    onAddNewClick: (() -> Unit)? = null,
) {
    val items = data.orEmpty()
    val showAddNew = addNewContactTitle != null && onAddNewClick != null
    Column {
        items.forEachIndexed { index, item ->
            ListCellUDSLocalized(
                label = item.caption?.let { ListCellUDSLabel.LabelCaption(item.title, it) }
                    ?: ListCellUDSLabel.Label(item.title),
                leading = ListCellUDSLeading.Icon(painterResource(item.icon), null),
                trailing = ListCellUDSTrailing.Tickbox(selectedDataItem != null && item.data == selectedDataItem),
                showDivider = showAddNew || index != items.lastIndex,
                onListCellClick = { itemSelected(item) },
            )
        }
        if (addNewContactTitle != null && onAddNewClick != null) {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(addNewContactTitle)),
                leading = ListCellUDSLeading.Icon(painterResource(R.drawable.ui_ic_add), null),
                onListCellClick = onAddNewClick,
            )
        }
    }
}
