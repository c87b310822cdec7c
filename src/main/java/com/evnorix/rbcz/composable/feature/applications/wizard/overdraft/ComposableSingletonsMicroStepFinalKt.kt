/*
 * Holds one shared composable lambda with an empty body, exposed as a static field.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.runtime.Composable

object ComposableSingletonsMicroStepFinalKt {

    // Renders nothing.
    @JvmField
    val lambda: @Composable () -> Unit = {
    }

}
