/*
 * Callback that sets both stored flags, showAccountsBottomSheet and useSourceCurrencyFolders, to
 * false, then expands the scaffold's bottom sheet in the stored coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class ExpandAllAccountsAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountsBottomSheet: MutableState<Boolean>,
    private val useSourceCurrencyFolders: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Both flags are assigned outright rather than toggled, so repeated invocations always
        // leave the same state before expanding.
        showAccountsBottomSheet.value = false
        useSourceCurrencyFolders.value = false
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
