/*
 * Renders one row of a lazy documents list: invoke takes the item at the given index, gives it a
 * shadowed-row modifier, and passes its document to showDocumentItem with a DocumentClickHandler
 * built from the selected tab, NavController and download callback.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.evnorix.rbcz.composable.utils.lazyColumnShadowedItem
import com.evnorix.rbcz.data.mch.model.response.Document

class DocumentsListItemContent(
    private val items: List<DocumentListItem>,
    private val documentList: List<Document>,
    private val selectedTab: DocumentsListTabType,
    private val navController: NavController,
    private val downloadDocument: (String) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items; an out-of-range index throws rather than rendering an
        // empty row.
        val item = items[index]
        showDocumentItem(
            modifier = Modifier.lazyColumnShadowedItem(
                isLast = index == documentList.lastIndex
            ),
            doc = item.document,
            isLast = index == documentList.lastIndex,
            documentClickHandler = DocumentClickHandler(selectedTab, navController, downloadDocument)
        )
    }

}
