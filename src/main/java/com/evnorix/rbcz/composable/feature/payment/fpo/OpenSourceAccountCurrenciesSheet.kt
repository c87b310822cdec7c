/*
 * Opens the shared bottom sheet on the source-account currency list by setting showBottomSheetType
 * first and then expanding the sheet in the given scope.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class OpenSourceAccountCurrenciesSheet(
        private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
        private val coroutineScope: CoroutineScope,
        private val showBottomSheetType: MutableState<BottomSheetType>,
) : () -> Unit {
    override operator fun invoke() {
        onOpenSourceAccountCurrenciesSheet()
    }

    private fun onOpenSourceAccountCurrenciesSheet() {
        // The type must be written before the sheet expands, or the sheet could open showing
        // content from an earlier type.
        showBottomSheetType.value = BottomSheetType.SourceAccountCurrencies
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
