/*
 * Handles a pick from the currency-type catalog sheet by passing the chosen item to the supplied
 * setter and then hiding the sheet. An instance is itself a function of one item, so it can be
 * passed wherever a selection callback is expected.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.currentrates

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.api.model.currentrates.CurrentRatesType
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CurrentRatesScreenCurrencyTypeSelector(
    private val setCurrencyType: (
        GenericCatalogsBottomSheetItem<CurrentRatesType>) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
): (GenericCatalogsBottomSheetItem<CurrentRatesType>) -> Unit
{
    override fun invoke(
        item: GenericCatalogsBottomSheetItem<CurrentRatesType>
    )
    {
        onCurrencyTypeSelected(item)
    }

    private fun onCurrencyTypeSelected(
        item: GenericCatalogsBottomSheetItem<CurrentRatesType>
    )
    {
        setCurrencyType(item)
        // Hiding suspends while the sheet animates, so it is launched in the given scope, and the
        // setter has already run by the time it starts.
        coroutineScope.launch {
            bottomSheetScaffoldState.sheetState.hide()
        }
    }
}
