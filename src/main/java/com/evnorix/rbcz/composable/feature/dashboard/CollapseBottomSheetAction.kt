/*
 * Wraps a bottom sheet state and a coroutine scope as a plain () -> Unit value, so the collapse
 * can be handed to anything that accepts a no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CollapseBottomSheetAction(
  private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
  private val coroutineScope: CoroutineScope
) : () -> Unit {
  override fun invoke() {
    // The stored scope is passed along on every call, so callers need no scope of their own.
    bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
  }
}
