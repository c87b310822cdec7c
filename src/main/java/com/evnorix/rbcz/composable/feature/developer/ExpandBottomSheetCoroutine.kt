/*
 * Wraps the sheet-state expand in a suspend invoke, so it must run inside a coroutine, as
 * ExpandBottomSheetAction does.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.material3.ExperimentalMaterial3Api
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

@OptIn(ExperimentalMaterial3Api::class)
internal class ExpandBottomSheetCoroutine(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) {
    suspend operator fun invoke() = bottomSheetScaffoldState.sheetState.expand()
}
