/*
 * Returns a composable lambda that shows the second withdrawal page, closing over the given
 * navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.NewWithdrawalPage2Screen

internal fun newWithdrawalRouteContent(
    navController: RbNavHostController,
): @Composable () -> Unit = {
    NewWithdrawalPage2Screen(navController)
}
