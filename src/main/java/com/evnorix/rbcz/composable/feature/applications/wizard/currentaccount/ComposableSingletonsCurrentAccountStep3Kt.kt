/*
 * Keeps one shared composable lambda that calls showConfirmPart inside a Column, stacking its
 * output vertically.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCurrentAccountStep3Kt {
    public val `lambda-1`: @Composable () -> Unit = {
        Column {
            showConfirmPart()
        }
    }
}
