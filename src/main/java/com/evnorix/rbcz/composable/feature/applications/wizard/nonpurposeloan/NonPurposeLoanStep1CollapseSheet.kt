/*
 * Wraps the shared collapseBottomSheet helper as a no-argument callback that collapses the given
 * scaffold's sheet in the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class NonPurposeLoanStep1CollapseSheet(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() = run { collapseBottomSheet(bottomSheetScaffoldState, coroutineScope) }
}
