/*
 * Holds one composable lambda that shows the static password example and then the dynamic one.
 */
package com.garmeren.mobrix.design.display

import androidx.compose.runtime.Composable

object ComposableSingletonsPasswordInputUDSKt {
    @JvmField
    val composableContent: @Composable (() -> Unit) = {
        PasswordInputUDSExample()
        PasswordInputDynamicUDSExample()
    }
}
