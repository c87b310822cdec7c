/*
 * Factory for a Boolean Compose state used by the regulatory form, which starts as true.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object AmlRegulatoryFormShouldTrtPageState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(true)
}
