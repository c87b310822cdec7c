/*
 * Packs the current currency-folder values into a CurrencyFolderSettings and stores it in the
 * shared CurrencyFolderScreenData holder. It then navigates to the certification screen.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Account

internal class CertifyCurrencyFolderAction(
    private val accountId: Long,
    private val folder: Account.CurrencyFolder,
    private val isMainCurrency: Boolean,
    private val status: String,
    private val interestAccountId: Long,
    private val feeAccountId: Long,
    private val navController: NavHostController,
) : () -> Unit {
    override operator fun invoke() {
        // This is always false, so this path only builds settings for a folder that already
        // exists.
        val isNew = false
        // The holder is written before navigateTo runs, so these values are already there when
        // navigation starts.
        CurrencyFolderScreenData.settings = CurrencyFolderSettings(
            isNew, accountId,
            folder.currency, isMainCurrency,
            status, interestAccountId, feeAccountId
        )
        navigateTo(
            navController,
            NavigationScreen.CurrencyFolderCertification
        )
    }
}
