/*
 * Puts the view model into loading before awaiting its documents-for-upload call.
 */
package com.evnorix.rbcz.composable.feature.documents

internal suspend fun loadBankDocumentsStep5(viewModel: DocumentsListViewModel) {
	viewModel.startLoading()
	viewModel.invokeDocumentsForUpload()
}
