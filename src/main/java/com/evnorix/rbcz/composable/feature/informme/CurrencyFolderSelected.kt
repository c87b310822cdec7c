/*
 * Takes a picked currency folder, keeps only its currency code for the edit view model and then
 * collapses the sheet.
 */
package com.evnorix.rbcz.composable.feature.informme

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the currency of the chosen folder and collapses the bottom sheet.
 */
internal class CurrencyFolderSelected(
    private val viewModel: InformMeEditViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : (BankAccountCurrencyFolder) -> Unit {
    override fun invoke(folder: BankAccountCurrencyFolder) {
        // Only currencyCode is read, so the rest of the folder never reaches the view model
        // through this path.
        viewModel.setCurrencyCode(folder.currencyCode)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
