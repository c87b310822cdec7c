package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable

object ComposableSingletons {
    /**
     * Each property wraps one row composable as a no-argument composable lambda, built once with
     * the object.
     */
    val lambda1: @Composable () -> Unit = { IconButtonRowLambda1() }
    val lambda2: @Composable () -> Unit = { IconButtonRowLambda2() }
    val lambda3: @Composable () -> Unit = { IconButtonRowLambda3() }
}
