/*
 * Singleton factory whose every call returns a fresh Compose state holding true, so the map starts
 * shown.
 */
package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowMapStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
