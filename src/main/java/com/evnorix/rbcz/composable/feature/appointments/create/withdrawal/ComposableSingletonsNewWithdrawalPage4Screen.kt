/*
 * Holds parameterless composable lambdas as fields of a single object, so each lambda is created
 * once and reused rather than rebuilt on every composition.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNewWithdrawalPage4ScreenKt {
    /**
     * lambda1 and lambda2 have identical bodies; both read size p16 and the primary color from
     * AppTheme when composed.
     */
    val lambda1: @Composable () -> Unit = {
        VisualTransformationFactory(size = AppTheme.sizes.p16, color = AppTheme.colors.primary)
    }

    val lambda2: @Composable () -> Unit = {
        VisualTransformationFactory(size = AppTheme.sizes.p16, color = AppTheme.colors.primary)
    }

    // Preview content showing the notes entry variant
    val lambda3: @Composable () -> Unit = {
        contentForPreview(EnterAmountType.NOTES)
    }
}
