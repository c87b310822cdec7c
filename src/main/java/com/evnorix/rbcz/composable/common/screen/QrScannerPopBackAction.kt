package com.evnorix.rbcz.composable.common.screen

import androidx.navigation.NavHostController

/**
 * Action on [QrScannerScreen] that pops the back stack.
 */
internal class QrScannerPopBackAction(
    private val navHostController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        // The Boolean from popBackStack is discarded, so a failed pop goes unreported.
        navHostController.popBackStack()
    }
}
