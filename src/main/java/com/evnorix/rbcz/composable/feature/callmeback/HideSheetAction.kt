package com.evnorix.rbcz.composable.feature.callmeback

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback which asks the scope to close the call-me-back bottom sheet via a fresh coroutine.
 */
internal class HideSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
) : () -> Unit {
    /**
     * Returns at once without waiting for the sheet; if the scope is already cancelled, the
     * launched body never runs and the sheet stays open.
     */
    override fun invoke() {
        coroutineScope.launch {
            HideSheetCoroutine(bottomSheetScaffoldState).execute()
        }
    }
}
