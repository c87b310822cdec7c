/*
 * Shows the loading state, then requests signable documents for signing, passing no page number.
 */
package com.evnorix.rbcz.composable.feature.documents

suspend fun DocumentsListViewModel.loadSignableDocuments() {
    startLoading()
    invokeSignableDocumentsForSign()
}
