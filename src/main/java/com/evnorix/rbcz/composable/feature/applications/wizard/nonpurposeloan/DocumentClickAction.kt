package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.MicroDocumentViewModel
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

private class DocumentClickAction(
    private val documentViewModel: MicroDocumentViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val viewModel: NonPurposeLoanStepSummaryViewModel,
    private val showInsuranceConsentBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Clears the consent flag and loads the document before expanding, so the sheet opens on
        // the document content; marking it signed runs last.
        showInsuranceConsentBottomSheet.value = false
        documentViewModel.loadData()
        coroutineScope.expandBottomSheet(bottomSheetScaffoldState)
        viewModel.markAlreadySigned()
    }
}
