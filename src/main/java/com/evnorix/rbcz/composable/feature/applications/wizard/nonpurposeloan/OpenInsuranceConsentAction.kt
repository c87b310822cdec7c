/*
 * Opens the insurance consent sheet by raising the shared show flag and then expanding the bottom
 * sheet through the scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

private class OpenInsuranceConsentAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showInsuranceConsentBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Set before expanding, so the sheet already reads true as it opens; the document click
        // action clears this same flag.
        showInsuranceConsentBottomSheet.value = true
        coroutineScope.expandBottomSheet(bottomSheetScaffoldState)
    }
}
