/*
 * Holds one shared composable lambda with an empty body, exposed as a static field for reuse.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.runtime.Composable

object ComposableSingletonsOverdraftStepSummaryKt {

    // Renders nothing.
    @JvmField
    val lambda: @Composable () -> Unit = {
    }

}
