/*
 * A single factory object whose every call returns a fresh Compose state starting at false.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object InsuranceConsentSignedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
