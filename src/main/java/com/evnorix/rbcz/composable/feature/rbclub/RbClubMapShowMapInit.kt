/*
 * Creates the Compose show-map state. It starts as true, so the map is visible at first.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object RbClubMapShowMapInit {
    operator fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
