/*
 * Collapses the bottom sheet through collapseBottomSheet when invoked. This gives dismiss events
 * their own no-argument callback built from the scaffold state and a scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class NonPurposeLoanStep1SheetDismiss(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() = run { collapseBottomSheet(bottomSheetScaffoldState, coroutineScope) }
}
