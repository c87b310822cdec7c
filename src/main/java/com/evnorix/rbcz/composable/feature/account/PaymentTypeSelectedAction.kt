package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Handler for picking a payment type from the bottom sheet.
 */
class PaymentTypeSelectedAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bankAccount: BankAccountWithCurrency?,
    private val navController: NavHostController,
) : (PaymentsForSignBottomSheetType) -> Unit {
    override fun invoke(type: PaymentsForSignBottomSheetType) {
        // The sheet collapses even without an account; navigation happens only when bankAccount is
        // non-null.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        bankAccount?.let {
            navigateToPaymentsForSign(type, it, navController)
        }
    }
}
