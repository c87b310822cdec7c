/*
 * Renders the building savings widget for a lazy list item from constructor-held data, and routes
 * its one-off and standing order payment clicks to navigation with the selected payment account.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToRstsDomesticPayment
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToRstsStandingOrder
import com.evnorix.rbcz.composable.feature.widget.RstsWidget
import com.evnorix.rbcz.composable.feature.widget.RstsWidgetData
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail

// Lazy list item showing the building savings widget with its payment actions.
internal class RstsItemLambda(
    private val item: RstsWidgetData,
    private val shouldShowPaymentInfoAndButtons: State<Boolean>,
    private val navController: NavHostController,
    private val rsts: BuildingSavingDetail,
    private val paymentAccount: State<BankAccountWithCurrency?>
) {
    @Composable
    fun RstsItemContent(scope: LazyItemScope) {
        val data = item
        // Reading the State here subscribes this composable to it, so toggling the flag recomposes
        // the widget with payment info shown or hidden.
        val shouldShow = shouldShowPaymentInfoAndButtons.value
        // The click lambdas read paymentAccount.value only when tapped, so navigation gets the
        // account current at that moment, possibly null.
        RstsWidget(
            item = data,
            isClickable = false,
            showPaymentInfoAndButtons = shouldShow,
            isLoading = false,
            onPaymentClick = { navigateToRstsDomesticPayment(navController, paymentAccount.value, rsts) },
            onPeriodPaymentClick = { navigateToRstsStandingOrder(navController, rsts, paymentAccount.value) },
        )
    }
}
