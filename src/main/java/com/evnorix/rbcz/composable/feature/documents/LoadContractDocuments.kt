/*
 * Shows the loading state, then fetches the first page of contract documents.
 */
package com.evnorix.rbcz.composable.feature.documents

suspend fun DocumentsListViewModel.loadContractDocuments() {
    startLoading()
    invokeContractDocumentsPage(1)
}
