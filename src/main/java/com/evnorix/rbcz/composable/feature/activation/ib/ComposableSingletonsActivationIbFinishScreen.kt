package com.evnorix.rbcz.composable.feature.activation.ib

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is built once when this object initializes, so every caller shares the same instance
 * instead of allocating a new one.
 */
object `ComposableSingletons$ActivationIbFinishScreenKt` {
    @Suppress("UNCHECKED_CAST")
    var `finishScreenContent-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1985441231, false) { it: Composer, i: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            ActivationIbFinishScreen(null, {}, false, "1234-5678", "", false, false, false, {}, {}, it, 920350134, 0)
        }
    } as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    var `finishScreenContent-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(-491528782, false) { it: Composer, i: Int ->
        if ((i and 0xb) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            // This matches the first content except that the eighth argument is true instead of
            // false.
            ActivationIbFinishScreen(null, {}, false, "1234-5678", "", false, false, true, {}, {}, it, 920350134, 0)
        }
    } as Function2<Composer, Int, Unit>
}
