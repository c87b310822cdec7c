/*
 * Supplies a shared zero-argument callback that has no effect and returns Unit.
 */
package com.evnorix.rbcz.composable.common.components

import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsIconButtonRowKt11 : Lambda<Unit>(0), Function0<Unit> {
    // Intentionally does nothing.
    override fun invoke() {
    }
}
