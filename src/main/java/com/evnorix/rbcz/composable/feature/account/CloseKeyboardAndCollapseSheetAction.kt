/*
 * Works as a no-argument callback that clears focus, hides the software keyboard if a controller
 * exists, and then collapses the bottom sheet using the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CloseKeyboardAndCollapseSheetAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit{
    override fun invoke() {
        focusManager.clearFocus()
        // The keyboard controller is nullable. When it is null, focus is still cleared and the
        // sheet still collapses.
        keyboardController?.hide()
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
