/*
 * Handles picking a document upload method from the bottom sheet. It collapses the sheet, writes
 * the chosen method into the shared Compose state, then asks the view model to store its current
 * data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.documents.DocumentUploadMethod
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class OnMethodSelected(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val selectedMethod: MutableState<DocumentUploadMethod>,
    private val viewModel: RstsMinorsStepChildPersonalViewModel,
) : (DocumentUploadMethod) -> Unit {
    @Override
    override fun invoke(method: DocumentUploadMethod) {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        // The same method picked twice is written again, and storeCurrentData still runs each
        // time.
        selectedMethod.value = method
        viewModel.storeCurrentData()
    }
}
