/*
 * A () -> Unit callback that collapses the given bottom sheet scaffold state with the coroutine
 * scope passed in at construction. It keeps no state of its own.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class LopPaymentFormScreenCollapse
constructor(private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS, private val coroutineScope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
