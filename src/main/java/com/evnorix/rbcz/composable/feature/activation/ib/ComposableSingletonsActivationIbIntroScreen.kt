package com.evnorix.rbcz.composable.feature.activation.ib

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * This is built once in this object, so every caller shares the same lambda instance.
 */
object `ComposableSingletons$ActivationIbIntroScreenKt` {
    @Suppress("UNCHECKED_CAST")
    var introScreenContent: Function2<Composer, Int, Unit> = composableLambdaInstance(-415288012, false) { it: Composer, i: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) == 2 && it.skipping) {
            // This keeps the content emitted earlier for this group.
            it.skipToGroupEnd()
        } else {
            ActivationIbIntroScreen(null, false, it, 54, 0)
        }
    } as Function2<Composer, Int, Unit>
}
