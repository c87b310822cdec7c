/*
 * Draws a picker-style list cell showing the selected offer's price program name; tapping it
 * expands the bottom sheet through ExpandBottomSheetAction, which receives this cell's scaffold
 * state and coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountOfferProduct

import kotlinx.coroutines.CoroutineScope

class PriceProgramCell(
    private val selected: State<CurrentAccountOfferProduct?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    fun Content() {
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(
                labelText = selected.value?.priceProgramName ?: ""
            ),
            leading = EmptyLeading,
            trailing = ListCellUDSTrailing.Picker(),
            onClick = ExpandBottomSheetAction(bottomSheetScaffoldState, coroutineScope)
        )
    }
}
