/*
 * Holds private composable content lambdas, two of which show the cancellable modal bottom sheets
 * from ComponentsShowcaseScreenKt.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable

object ModalBottomSheetUDSKt {
    /**
     * Each lambda runs its composable call only when invoked inside a composition.
     */
    private val contentLambda1: @Composable () -> Unit = { ComponentsShowcaseScreenKt.ModalBottomSheetCancellable() }
    private val contentLambda2: @Composable () -> Unit = { ComponentsShowcaseScreenKt.ModalBottomSheetCancellable2() }

    private val contentLambda3: @Composable () -> Unit = { }
    private val contentLambda4: @Composable () -> Unit = { }
}
