/*
 * Creates a new Compose integer state starting at zero on every call.
 */
package com.garmeren.mobrix.design.accountbalance

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object AccountBalanceHeaderHeightProvider: () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
