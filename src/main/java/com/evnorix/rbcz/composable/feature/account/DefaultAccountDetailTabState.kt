/*
 * A factory that creates a new mutable tab state on each call, starting from AccountScreenData's
 * default tab.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val DefaultAccountDetailTabState: () -> MutableState<AccountDetailTabType> = {
    mutableStateOf(
        AccountScreenData.defaultTab()
    )
}
