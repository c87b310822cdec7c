package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable

/**
 * The four AccountWidget composable lambdas without captures, each held
 * once as a singleton.
 */
object AccountWidgetSingletons {
    /**
     * The initializer reads all four instances, so touching any property loads all four lambda
     * objects.
     */
    val lambda1: @Composable () -> Unit = AccountWidgetLambda1.instance
    val lambda2: @Composable () -> Unit = AccountWidgetLambda2.instance
    val lambda3: @Composable () -> Unit = AccountWidgetLambda3.instance
    val lambda4: @Composable () -> Unit = AccountWidgetLambda4.instance
}
