/*
 * Creates a new Compose boolean state for search mode, starting false, each time it is invoked.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InitialSearchMode : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
