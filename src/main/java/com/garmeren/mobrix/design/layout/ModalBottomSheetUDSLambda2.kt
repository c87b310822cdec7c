/*
 * Shared singleton usable wherever a (Composer?, Int) -> Unit function is needed.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composer

internal object ModalBottomSheetUDSLambda2 : Function2<Composer?, Int, Unit> {
    /**
     * Ignores both arguments and has no effect.
     */
    override fun invoke(composer: Composer?, i: Int) {
    }
}
