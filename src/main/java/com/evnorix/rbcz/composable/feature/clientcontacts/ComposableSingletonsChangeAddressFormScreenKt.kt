/*
 * Holds two shared composable lambdas, each built once when the object first loads and then
 * reused; neither body contains any content, so invoking either emits nothing.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ComposableSingletonsChangeAddressFormScreenKt {
    /**
     * The int is the group key, false marks the lambda untracked, and the cast gives the
     * Composer-and-flags call shape.
     */
    val lambda: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -1735617385,
            false,
            @Composable {
            }) as Function2<Composer, Int, Unit>

    val lambda1: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            823313485,
            false,
            @Composable {
            }) as Function2<Composer, Int, Unit>
}
