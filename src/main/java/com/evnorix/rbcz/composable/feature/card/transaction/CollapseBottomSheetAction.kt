/*
 * Wraps the collapse of a BottomSheetScaffoldStateUDS as a no-argument OnClickAction. The collapse
 * runs in the supplied coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CollapseBottomSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : OnClickAction {

    override fun invoke() =
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)

}
