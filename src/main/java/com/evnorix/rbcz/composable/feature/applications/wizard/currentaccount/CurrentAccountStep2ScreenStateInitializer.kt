/*
 * Creates new Compose mutable state for the step 2 screen, starting at PERSONAL, and each call
 * returns a separate holder.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CurrentAccountStep2ScreenStateInitializer {
    operator fun invoke(): MutableState<ScreenState> {
        return mutableStateOf(ScreenState.PERSONAL)
    }
}
