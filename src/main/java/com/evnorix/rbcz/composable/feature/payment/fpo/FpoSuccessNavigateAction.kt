/*
 * Wraps a NavHostController as a no-argument function that, when invoked, calls
 * navigateToFpoPaymentNew with it.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentNew

public class FpoSuccessNavigateAction(
    private val navController: NavHostController,
) : () -> Unit {
    public override operator fun invoke(): Unit = navigateToFpoPaymentNew(navController)
}
