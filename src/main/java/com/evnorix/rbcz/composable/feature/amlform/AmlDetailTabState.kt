/*
 * Factory for the detail screen's tab selection state, which starts on the Personal tab.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object AmlDetailTabState : () -> MutableState<AmlDetailTabType> {
    override fun invoke() = mutableStateOf(AmlDetailTabType.Personal)
}
