/*
 * Holds four composable lambdas, each with an empty body, so invoking any of them emits no UI.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable

/**
 * Because this is an object, each lambda is created once and the same instance is reused.
 */
object ChipChoiceKt {
    val chipChoiceLambda1: @Composable () -> Unit = {  }
    val chipChoiceLambda2: @Composable () -> Unit = {  }
    val chipChoiceLambda3: @Composable () -> Unit = {  }
    val chipChoiceLambda4: @Composable () -> Unit = {  }
}
