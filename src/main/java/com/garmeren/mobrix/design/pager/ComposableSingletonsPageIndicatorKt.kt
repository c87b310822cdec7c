package com.garmeren.mobrix.design.pager

import androidx.compose.runtime.Composable

// Shared composable lambda used by PageIndicator.kt.
object ComposableSingletonsPageIndicatorKt {
    @JvmField
    var lambda1: @Composable () -> Unit = { PageIndicatorExample() }

    /**
     * Reads lambda1 on each call, so reassigning the var changes what later callers get.
     */
    fun getLambda1(): @Composable () -> Unit = lambda1
}
