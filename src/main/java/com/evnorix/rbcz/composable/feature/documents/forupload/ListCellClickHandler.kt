/*
 * On click, stores the cell's docTypeId in the shared state, then passes that id to the callback
 * only for documents without a page count, else passes null.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.MutableState

class ListCellClickHandler(
    private val info: DocumentForUploadInfo,
    private val onListCellClick: (Int?) -> Unit,
    private val selectedDocTypeId: MutableState<Int?>
) : Function0<Unit> {
    override fun invoke() {
        selectedDocTypeId.value = info.docTypeId
        if (info.hasPageCount()) {
            onListCellClick.invoke(null)
        } else {
            onListCellClick.invoke(selectedDocTypeId.value)
        }
    }
}
