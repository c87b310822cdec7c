/*
 * Wraps collapsing the bottom sheet as a no-argument function object, so the held scaffold state
 * and coroutine scope can be passed wherever a plain () -> Unit callback is expected.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class BottomSheetCollapser(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
