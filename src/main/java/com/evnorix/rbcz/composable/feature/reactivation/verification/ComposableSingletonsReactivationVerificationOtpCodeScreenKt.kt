package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * Holds one shared composable lambda; as a var, it can be reassigned anywhere.
 */
object ComposableSingletonsReactivationVerificationOtpCodeScreenKt {
	// Shared content lambda: shows the screen with a fresh nav controller and the flag off
	var `lambda_OtpCodeScreen`: @Composable () -> Unit = {
			showErrorResultScreen(rememberNavController(), false)
	}
}
