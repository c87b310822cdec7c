/*
 * Marks insurance consent as signed in the shared state, then collapses the bottom sheet through
 * the scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private class SignInsuranceConsentAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val insuranceConsentSigned: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Set before collapsing, so a later continue action reads true and skips the question
        // recommendation reset.
        insuranceConsentSigned.value = true
        coroutineScope.collapseBottomSheet(bottomSheetScaffoldState)
    }
}
