/*
 * Binds a navigation controller into a no-argument action that pops the back stack once per call.
 */
package com.evnorix.rbcz.composable.feature.qrreceipt

import androidx.navigation.NavHostController

private class QrReceiptPopBackAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }

}
