package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.annotation.StringRes
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.navigateToNewWithdrawalPage1
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentNew
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToMandatePayment
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToPayMe
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToStandingOrder
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * One entry of the intro screen's "other payments" list: its label and where a tap leads.
 */
sealed class OtherPaymentItem(@StringRes val labelRes: Int) {

    abstract fun action(navController: NavHostController)

    /** Foreign payment; the label resource is given by the list that holds it. */
    class Fpo(@StringRes headerRes: Int) : OtherPaymentItem(headerRes) {
        override fun action(navController: NavHostController) = navigateToFpoPaymentNew(navController)
    }

    object StandingOrder : OtherPaymentItem(R.string.standing_orders_new_title) {
        override fun action(navController: NavHostController) = navigateToStandingOrder(navController)
    }

    object MandatePayment : OtherPaymentItem(R.string.mandates_new_title) {
        override fun action(navController: NavHostController) = navigateToMandatePayment(navController)
    }

    object Withdrawal : OtherPaymentItem(R.string.appointments_withdrawal_new_title) {
        override fun action(navController: NavHostController) {
            navController.navigateToNewWithdrawalPage1()
        }
    }

    /** Currency exchange between the folders of one account; fpoFirst tells which ordering listed it. */
    class Exchange(val fpoFirst: Boolean) : OtherPaymentItem(R.string.currency_rates_menu_RB_exchange) {
        override fun action(navController: NavHostController) {
            navController.navigate(NavigationScreen.RbExchangeForm.route)
        }
    }

    object PayMe : OtherPaymentItem(R.string.pay_me_title) {
        override fun action(navController: NavHostController) = navigateToPayMe(navController)
    }
}
