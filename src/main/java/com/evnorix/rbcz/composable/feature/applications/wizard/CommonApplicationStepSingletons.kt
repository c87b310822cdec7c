/*
 * Two shared composable step contents for the application wizard.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable

object CommonApplicationStepSingletons {
    val stepContentFirst: @Composable () -> Unit = CommonApplicationStepContentFirst.instance
    /**
     * Empty lambda, so this step renders nothing.
     */
    val stepContentSecond: @Composable () -> Unit = {}
}
