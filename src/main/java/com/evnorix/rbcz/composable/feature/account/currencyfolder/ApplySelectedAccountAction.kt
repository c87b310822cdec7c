/*
 * Writes the account id chosen in the account sheet to the interest or fee slot, as
 * selectingAccount says, and then collapses the bottom sheet in the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class ApplySelectedAccountAction(
    private val selectingAccount: SelectingAccount?,
    private val setInterestAccountId: (interestAccountId: Long) -> Unit,
    private val selectedAccountId: Long,
    private val setFeeAccountId: (feeAccountId: Long) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override operator fun invoke() {
        // If the value is null or any other constant, nothing is set, but the sheet below still
        // collapses.
        when (selectingAccount) {
            SelectingAccount.INTEREST -> setInterestAccountId(selectedAccountId)
            SelectingAccount.FEE -> setFeeAccountId(selectedAccountId)
            else -> {
            }
        }
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
