package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * `onDocumentClick` callback: clears the shown document, expands the bottom sheet and then
 * starts loading the document through [OverdraftStepSummaryViewModel.loadDocument].
 */
internal class OverdraftStepSummaryOnDocumentClick(
    private val documentViewModel: MicroDocumentViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val viewModel: OverdraftStepSummaryViewModel
) : (() -> Unit) {
    override fun invoke() {
        // Clearing first keeps the previous document from showing in the sheet before the new one
        // arrives.
        documentViewModel.clearDocument()
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
        viewModel.loadDocument()
    }
}
