/*
 * Callback that sets showAccountsBottomSheet to false and useSourceCurrencyFolders to true, then
 * expands the bottom sheet using the stored coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class ExpandSourceFoldersAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountsBottomSheet: MutableState<Boolean>,
    private val useSourceCurrencyFolders: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Values are assigned, not toggled, so calling this twice gives the same flags; both are
        // written before the expand call is made.
        showAccountsBottomSheet.value = false
        useSourceCurrencyFolders.value = true
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
