/*
 * Handles the choice between single and bulk payments waiting for signature. It collapses the
 * sheet and then opens the matching list for the account. navigateToPaymentsForSign stores the
 * list's input in AccountPaymentsScreenData before navigating, so that data is in place when the
 * destination opens.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData.BatchPaymentListData
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData.PaymentListData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.utils.collapseBottomSheet
import gnodelntl.ak
import kotlinx.coroutines.CoroutineScope

class PaymentTypeSelectedAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bankAccount: BankAccountWithCurrency?,
    private val navController: NavHostController,
) : (PaymentsForSignBottomSheetType) -> Unit {
    override fun invoke(type: PaymentsForSignBottomSheetType) {
        // The sheet collapses even when bankAccount is null; in that case only the navigation is
        // skipped.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        bankAccount?.let {
            navigateToPaymentsForSign(type, it, navController)
        }
    }
}

/**
 * Opens the account's payments waiting for signature, single or batch, the same way as the cells of
 * the account's payments tab.
 */
internal fun navigateToPaymentsForSign(
    type: PaymentsForSignBottomSheetType,
    bankAccount: BankAccountWithCurrency,
    navController: NavHostController,
) {
    // The single case stores PaymentListData and navigates with the route string. The bulk case
    // stores BatchPaymentListData and goes through the navigateTo helper instead. Each case sets
    // its own AccountPaymentsScreenData field before navigating.
    when (type) {
        PaymentsForSignBottomSheetType.Single -> {
            AccountPaymentsScreenData.paymentList = PaymentListData(bankAccount, ak.a(799))
            navController.navigate(NavigationScreen.PaymentsToSign.route)
        }
        PaymentsForSignBottomSheetType.Bulk -> {
            AccountPaymentsScreenData.batchPaymentList = BatchPaymentListData(bankAccount)
            navigateTo(navController, NavigationScreen.BatchPaymentList)
        }
    }
}
