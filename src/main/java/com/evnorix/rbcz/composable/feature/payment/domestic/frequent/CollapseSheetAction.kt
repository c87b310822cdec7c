/*
 * Callback that collapses the bottom sheet by passing the stored sheet state and coroutine scope
 * to collapseBottomSheet.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic.frequent

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CollapseSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {

    /**
     * The expression body must yield Unit to satisfy () -> Unit.
     */
    override fun invoke() = collapseBottomSheet(
        state = bottomSheetScaffoldState,
        coroutineScope = coroutineScope,
    )
}
