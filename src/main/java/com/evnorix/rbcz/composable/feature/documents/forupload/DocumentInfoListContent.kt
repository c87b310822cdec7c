/*
 * Renders the state's documents as a column of picker list cells, one per entry, in list order.
 * Each cell's label and leading content come from its title, page count and whether it has a page
 * count. Clicks go through a remembered ListCellClickHandler that writes into the caller's
 * selectedDocTypeId state.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing

class DocumentInfoListContent(
    private val state: DocumentDetailForUploadState,
    private val onListCellClick: (Int?) -> Unit,
    private val selectedDocTypeId: MutableState<Int?>
) {
    @Composable
    operator fun invoke() {
        Column {
            state.documents.forEachIndexed { index, info ->
                val label = documentCellLabel(info.title ?: "", info.pageCount)
                val leading = documentCellLeading(info.hasPageCount())
                val trailing = ListCellUDSTrailing.Picker()
                // every cell except the last one shows a divider
                val showDivider = index != state.documents.lastIndex
                // Keyed on info and the callback, so the handler is rebuilt only when either
                // changes; selectedDocTypeId is not a key.
                val handlerRemember = remember<Function0<Unit>>(info, onListCellClick) {
                    ListCellClickHandler(info, onListCellClick, selectedDocTypeId)
                }
                ListCellUDS(
                    label = label,
                    leading = leading,
                    trailing = trailing,
                    showDivider = showDivider,
                    onClick = handlerRemember
                )
            }
        }
    }
}
