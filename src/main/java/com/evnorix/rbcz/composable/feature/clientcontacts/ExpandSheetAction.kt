package com.evnorix.rbcz.composable.feature.clientcontacts

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class ExpandSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
