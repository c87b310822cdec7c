/*
 * Holds one composable lambda, built once with a fixed group key and untracked, whose empty body
 * emits nothing when it is called with a Composer and flags.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ComposableSingletonsChangeEmailScreenKt {
    val lambda: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(-506553608,
            false,
            @Composable {
            }) as Function2<Composer, Int, Unit>
}
