/*
 * Puts the view model into loading before awaiting its read-only documents-for-sign call.
 */
package com.evnorix.rbcz.composable.feature.documents

internal suspend fun loadBankDocumentsStep4(viewModel: DocumentsListViewModel) {
	viewModel.startLoading()
	viewModel.invokeReadOnlyDocumentsForSign()
}
