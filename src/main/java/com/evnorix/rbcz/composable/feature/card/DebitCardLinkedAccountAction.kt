/*
 * Selection handler that receives a LinkedAccountState and lets that state open its own account
 * detail through the nav controller.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.LinkedAccountState

internal class DebitCardLinkedAccountAction(
    private val navController: NavHostController
) : (LinkedAccountState) -> Unit {
    override fun invoke(account: LinkedAccountState) {
        // Only forwards, so callers can use the function type or the named method.
        onLinkedAccountSelected(account)
    }

    fun onLinkedAccountSelected(account: LinkedAccountState) {
        account.openAccountDetail(navController)
    }
}
