/*
 * Decides what the step-one continue action does. When the insurance state is true, it opens the
 * insurance sheet instead of advancing. Otherwise it moves the wizard straight to the next step.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class NonPurposeLoanStep1OnContinue(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val viewModel: NonPurposeLoanStep1ViewModel,
    private val showInsuranceState: State<Boolean>,
    private val showInsuranceBottomSheetState: MutableState<Boolean>,
    private val showAccountsBottomSheetState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (showInsuranceState.value) {
            showInsuranceBottomSheetState.value = true
            // Clearing the accounts flag keeps the accounts content from staying flagged alongside
            // insurance when the shared scaffold sheet expands.
            showAccountsBottomSheetState.value = false
            expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
        } else {
            viewModel.goToNextStep()
        }
    }
}
