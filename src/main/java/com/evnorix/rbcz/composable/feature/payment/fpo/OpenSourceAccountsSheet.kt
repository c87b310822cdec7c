/*
 * Opens the shared bottom sheet on the source-account list by setting showBottomSheetType first
 * and then expanding the sheet in the given scope.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class OpenSourceAccountsSheet(
        private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
        private val coroutineScope: CoroutineScope,
        private val showBottomSheetType: MutableState<BottomSheetType>,
) : () -> Unit {
    override operator fun invoke() {
        onOpenSourceAccountsSheet()
    }

    private fun onOpenSourceAccountsSheet() {
        // The type is written before expanding, so the sheet opens with the accounts list and not
        // the content set by an earlier opener.
        showBottomSheetType.value = BottomSheetType.SourceAccounts
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
