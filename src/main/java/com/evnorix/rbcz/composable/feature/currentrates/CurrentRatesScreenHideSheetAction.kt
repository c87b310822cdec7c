/*
 * Turns hiding a bottom sheet into a no-argument function: each call launches a coroutine in the
 * given scope that hides the scaffold's sheet, so the caller returns at once without waiting for
 * the sheet to close.
 */
package com.evnorix.rbcz.composable.feature.currentrates

import androidx.compose.material3.ExperimentalMaterial3Api

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class CurrentRatesScreenHideSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
): () -> Unit
{
    override operator fun invoke()
    {
        hideSheet()
    }

    private fun hideSheet()
    {
        coroutineScope.launch {
            bottomSheetScaffoldState.sheetState.hide()
        }
    }
}
