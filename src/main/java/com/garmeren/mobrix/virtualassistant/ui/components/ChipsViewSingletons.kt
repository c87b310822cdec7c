/*
 * Builds four composable lambdas once, when the object is first initialized, so every caller
 * reuses the same instances rather than creating new ones on each composition.
 */
package com.garmeren.mobrix.virtualassistant.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas, each wrapped under its fixed group key
internal object ChipsViewSingletons {
    /**
     * The false argument is the tracked flag, and each result is cast to the Composer-and-Int
     * function shape that callers invoke.
     */
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(-818310323, false, ChipsViewLambda1.INSTANCE) as Function2<Composer, Int, Unit>;
    val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1247407319, false, ChipsViewLambda2.INSTANCE) as Function2<Composer, Int, Unit>;
    /**
     * Lambda3 and lambda4 wrap empty bodies, so invoking them adds no UI.
     */
    val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(1389202186, false, ChipsViewLambda3.instance) as Function2<Composer, Int, Unit>;
    val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(-1202493830, false, ChipsViewLambda4.instance) as Function2<Composer, Int, Unit>;
}
