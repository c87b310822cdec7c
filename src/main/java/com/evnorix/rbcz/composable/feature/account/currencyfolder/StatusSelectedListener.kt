/*
 * Handles a pick from a catalog bottom sheet of strings. It stores the item's data as the status
 * and then collapses the bottom sheet in the given scope.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class StatusSelectedListener(
    private val setStatus: (String) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) :
    (GenericCatalogsBottomSheetItem<String>) -> Unit {

    override operator fun invoke(item: GenericCatalogsBottomSheetItem<String>) {
        onStatusSelected(item)
    }

    private fun onStatusSelected(item: GenericCatalogsBottomSheetItem<String>) {
        // Only item.data is passed to setStatus.
        setStatus(item.data)
        // This runs after setStatus, so the sheet collapses after every pick.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
