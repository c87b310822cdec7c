/*
 * Opens the account information sheet. It sets the shared bottom sheet type to AccountInfo, then
 * expands the scaffold's sheet in the supplied coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class OpenAccountInfoSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>
) : () -> Unit {
    override fun invoke() {
        bottomSheetType.value = BottomSheetType.AccountInfo
        // Expanding follows the type change, the same order used by the filter and interest FAQ
        // actions.
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
