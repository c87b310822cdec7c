/*
 * Callback that marks the accounts bottom sheet as the one to show and then expands the scaffold's
 * sheet in the stored coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class ExpandAccountsAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountsBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is written first, so anything observing it already sees true when expansion is
        // requested.
        showAccountsBottomSheet.value = true
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
