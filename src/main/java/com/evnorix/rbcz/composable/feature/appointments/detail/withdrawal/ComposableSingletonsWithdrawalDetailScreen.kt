/*
 * Holds composable lambdas as shared object-level values, so screen code can reuse one instance
 * instead of building a new one on each composition. Six entries wrap separate lambda objects
 * through the Compose runtime under fixed integer keys, while the seventh renders the withdrawal
 * detail screen directly.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.compose.rememberNavController

object ComposableSingletonsWithdrawalDetailScreen {
    /**
     * Each entry passes false as the tracked flag and is cast to the function form that takes a
     * Composer and an Int of changed flags, so callers can invoke it directly.
     */
    val `lambda-1` = composableLambdaInstance(-58479681, false, WithdrawalDetailComposableLambda1.INSTANCE) as Function2<Composer, Int, Unit>
    val `lambda-2` = composableLambdaInstance(2139293858, false, WithdrawalDetailComposableLambda2.INSTANCE) as Function2<Composer, Int, Unit>
    val `lambda-3` = composableLambdaInstance(2333985, false, WithdrawalDetailComposableLambda3.INSTANCE) as Function2<Composer, Int, Unit>
    val `lambda-4` = composableLambdaInstance(615432603, false, WithdrawalDetailComposableLambda4.INSTANCE) as Function2<Composer, Int, Unit>
    val `lambda-5` = composableLambdaInstance(-1444691744, false, WithdrawalDetailComposableLambda5.INSTANCE) as Function2<Composer, Int, Unit>
    val `lambda-6` = composableLambdaInstance(-63235116, false, WithdrawalDetailComposableLambda6.INSTANCE) as Function2<Composer, Int, Unit>

    // Withdrawal detail screen shown with the empty UI state; all other arguments use their defaults.
    val `lambda-7`: @Composable () -> Unit = {
        WithdrawalDetailScreen(
            rememberNavController(),
            uiState = WithdrawalDetailUiState.Empty
        )
    }
}
