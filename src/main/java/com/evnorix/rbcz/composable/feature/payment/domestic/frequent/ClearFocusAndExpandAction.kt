/*
 * Clears the current focus and then asks for the bottom sheet to expand, as a no-argument callback
 * that can be passed wherever a () -> Unit is expected.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic.frequent

import androidx.compose.ui.focus.FocusManager
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class ClearFocusAndExpandAction(
    private val focusManager: FocusManager,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Focus is cleared first, so no input field stays focused while the sheet expands.
        focusManager.clearFocus()
        expandBottomSheet(
            state = bottomSheetScaffoldState,
            coroutineScope = coroutineScope,
        )
    }
}
