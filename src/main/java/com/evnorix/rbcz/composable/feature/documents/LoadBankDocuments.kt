/*
 * Shows the loading state, then fetches the first page of bank documents.
 */
package com.evnorix.rbcz.composable.feature.documents

suspend fun DocumentsListViewModel.loadBankDocuments() {
    startLoading()
    invokeBankDocumentsPage(1)
}
