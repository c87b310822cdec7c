/*
 * Keys document list items by document ID; the index is unused.
 */
package com.evnorix.rbcz.composable.feature.documents

object DocumentItemKey {
    fun itemKey(index: Int, item: DocumentListItem): Any {
        return item.document.documentId
    }
}
