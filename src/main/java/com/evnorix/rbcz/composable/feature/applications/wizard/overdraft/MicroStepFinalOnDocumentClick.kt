/*
 * Handles a document click as a no-argument callback. It starts loading the document data, asks
 * for the bottom sheet to expand in the given scope, and then marks the step's view model as
 * locked.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class MicroStepFinalOnDocumentClick(
    private val documentViewModel: MicroDocumentViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val viewModel: MicroStepFinalViewModel<*>
) : () -> Unit {
    override operator fun invoke() {
        documentViewModel.loadData()
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
        viewModel.markLocked()
    }
}
