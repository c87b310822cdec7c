/*
 * Sets the accounts sheet flag and clears the insurance one, so only the accounts content is
 * marked for display. It then calls expandBottomSheet with the scaffold state and coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class ShowAccountsSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountsBottomSheet: MutableState<Boolean>,
    private val showInsuranceBottomSheet: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showAccountsBottomSheet.value = true
        // Clearing the insurance flag keeps the two flags from both being true.
        showInsuranceBottomSheet.value = false
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
