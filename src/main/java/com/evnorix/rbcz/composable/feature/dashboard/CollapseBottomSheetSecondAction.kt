/*
 * Holds the same state and scope pair as CollapseBottomSheetAction and makes the same
 * collapseBottomSheet call when invoked, so the two classes collapse the sheet the same way.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CollapseBottomSheetSecondAction(
  private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
  private val coroutineScope: CoroutineScope
) : () -> Unit {
  override fun invoke() {
    bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
  }
}
