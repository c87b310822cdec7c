/*
 * Each call returns a new Compose state holding true, so a multi-input answer starts out valid
 * until validation sets it false.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AmlQuestionMultiInputValidState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
