/*
 * Wraps expandBottomSheet as a no-argument action usable as a () -> Unit handler; each call
 * forwards the stored sheet state and coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.loan

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class ExpandBottomSheetAction(
    private val bottomSheetState: BottomSheetScaffoldStateUDS,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        expandBottomSheet(bottomSheetState, scope)
    }
}
