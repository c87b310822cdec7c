/*
 * Collapses the bottom sheet with the given scope and changes no other state; its body matches
 * CollapseSheet and the first step of CollapseAndPopIfNoAlertType.
 */
package com.evnorix.rbcz.composable.feature.informme

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CollapseSheetOnly(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
