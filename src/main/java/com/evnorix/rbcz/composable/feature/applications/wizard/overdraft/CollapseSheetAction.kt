/*
 * Collapses the bottom sheet when invoked. It is a no-argument callback that hands its stored
 * sheet state and coroutine scope to collapseBottomSheet.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

internal class CollapseSheetAction(
  private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
  private val coroutineScope: CoroutineScope,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
