/*
 * Each call creates a new Compose Boolean state that starts as false.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LaunchCropImageState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
