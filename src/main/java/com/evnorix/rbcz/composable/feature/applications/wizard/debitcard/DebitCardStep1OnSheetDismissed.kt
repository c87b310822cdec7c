/*
 * Collapses the bottom sheet on dismissal, as a no-argument callback that makes no selection and
 * never touches the view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class DebitCardStep1OnSheetDismissed(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Uses the same collapse helper and scope as both selection handlers.
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
