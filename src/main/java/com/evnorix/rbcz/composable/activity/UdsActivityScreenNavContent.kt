package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.NewWithdrawalPage3Screen

internal class UdsActivityScreenNavContent(
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke() {
        // No ViewModel owner is provided here, so the caller's LocalViewModelStoreOwner stays in
        // effect.
        NewWithdrawalPage3Screen(navController)
    }
}
