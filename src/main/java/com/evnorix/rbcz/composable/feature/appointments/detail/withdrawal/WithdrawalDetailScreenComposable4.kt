package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

// Screen content after a successful cancellation
internal val withdrawalDetailScreenComposable4: @Composable () -> Unit = {
    WithdrawalDetailScreen(
        navController = rememberNavController(),
        state = WithdrawalDetailUiState.CancelSuccess
    )
}
