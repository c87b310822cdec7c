package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.api.model.appointments.CancelPossibilityStatus

// Screen content in the data state for an appointment that can be cancelled
internal val withdrawalDetailScreenComposable3: @Composable () -> Unit = {
    WithdrawalDetailScreen(
        navController = rememberNavController(),
        isLoggedIn = true,
        state = WithdrawalDetailUiState.Data(
            model = prepareModel(CancelPossibilityStatus.CANCEL_OK)
        )
    )
}
