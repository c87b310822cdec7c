/*
 * Holds one reusable composable lambda that shows ReturnPaymentAlreadyRequestedScreen, passing a
 * newly remembered nav controller and false.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object `ComposableSingletons$ReturnPaymentAlreadyRequestedScreenKt`    {
	val `lambda-1`: @Composable () -> Unit =
		@Composable { ReturnPaymentAlreadyRequestedScreen(
			rememberNavController(),
			false,
		) }
}
