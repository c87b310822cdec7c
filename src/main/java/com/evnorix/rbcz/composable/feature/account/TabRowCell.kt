/*
 * Shows the account detail tab row and, when allowed, registers the tab area with SpotlightManager
 * so a spotlight can point at it. showTabs gets a modifier factory that is given the tab count. It
 * also gets the account flags, the selected tab and the click callback. The four account flags are
 * unwrapped with !!, so each must be non-null when this cell is composed, or it throws
 * NullPointerException.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightManager
import com.evnorix.rbcz.composable.common.components.spotlight.addToSpotlight
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class TabRowCell(
    private val bankAccount: BankAccountWithCurrency,
    private val isBusinessBanking: Boolean,
    private val selectedTab: AccountDetailTabType,
    private val onTabSelected: (AccountDetailTabType) -> Unit,
    private val viewModel: AccountDetailViewModel,
    private val canAddSpotlight: Boolean?,
    private val density: Density,
    private val showSavingAccountWarning: Boolean?,
) {
    @Composable
    fun LazyItemScope.showTabRow()
    {
        // The spotlight is registered only when canAddSpotlight is exactly true, so null counts as
        // false, and never while the Goals tab is selected. Its y is moved up by 8dp while the
        // saving-account warning shows, and by 16dp otherwise, converted to pixels. At density 2.0
        // that takes 32px off y.
        showTabs(
            bankAccount = bankAccount, modifier = { tabCount ->
                Modifier.addToSpotlight(
                    item = AccountDetailSpotlightData.Tab,
                    condition = canAddSpotlight == true
                            && selectedTab != AccountDetailTabType.Goals
                ) { item, key, order, x, y, height, width ->
                    // The spotlight covers a single tab, so its width is the row width split by the tab count
                    SpotlightManager.add(
                        item,
                        key,
                        order,
                        servicePositionX = x,
                        servicePositionY = y - with(density) { (if (showSavingAccountWarning == true) 8 else 16).dp.roundToPx() },
                        serviceWidth = width / tabCount,
                        serviceHeight = height,
                    )
                }
            },
            isTerminatedCurrencyFolder = bankAccount.isTerminatedCurrencyFolder!!,
            isBusinessBanking = isBusinessBanking,
            isSavingAccount = bankAccount.isSavingAccount!!,
            isCZKAccount = bankAccount.isCZKAccount!!,
            allowFullPayment = bankAccount.allowFullPayment!!,
            selectedTab = selectedTab,
            onTabClicked = onTabSelected
        )
    }
}
