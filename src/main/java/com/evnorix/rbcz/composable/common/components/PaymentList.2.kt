package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.util.modifyIf

@Composable
fun <T : Any?> PaymentListStatic(
    headerText: String?,
    data: List<PaymentListItem<T>>,
    emptyText: String? = null,
    scrollable: Boolean = false,
    style: PaymentListItemStyle? = PaymentListItemStyle.THREE_LINE,
    callback: PaymentItemCallback<T>
) {
    // With empty data but no emptyText, this falls through and shows a card holding only the
    // header.
    if (data.isEmpty() && emptyText != null) {
        EmptyState(message = emptyText, isCentered = true)
        return
    }

    // All rows are composed at once, not lazily.
    Column(modifier = modifyIf(Modifier, scrollable) {
        it.verticalScroll(ScrollState(0))
    }) {
        WidgetUDSCard(elevated = false) {
            Column {
                if (headerText != null) {
                    ListSubHeaderUDS(
                        label = headerText,
                        showDivider = true,
                        subheaderSize = ListSubHeaderSize.Large
                    )
                }

                // One selection list is shared by every row and survives recomposition; nothing
                // here clears it when data changes.
                val selectedIds = remember { mutableStateListOf<T>() }
                // Only the final row gets isLast, e.g. index 2 of three items.
                data.forEachIndexed { index, item ->
                    PaymentItem(
                        item = item,
                        onItemClick = callback,
                        style = style,
                        selectedIds = selectedIds,
                        isLast = index == data.size - 1
                    )
                }
            }
        }
    }
}
