/*
 * Holds one shared composable lambda that renders FolderContent with fixed sample data: an active
 * CZK currency folder, three accounts and a folder limit of one. The lambda remembers its own
 * navigation controller, turns editing on and passes an empty map for all currency folders.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.common.components.newBankAccount
import com.evnorix.rbcz.data.mch.model.Account

/**
 * [SetCurrencyFolderScreen]
 */
internal object ComposableSingletons {

    internal object SetCurrencyFolderScreenKt {

        internal val currencyFolderContent: @Composable () -> Unit = {
            val navController = rememberNavController()

            val currencyFolder = Account.CurrencyFolder().apply {
                currency = "CZK"
                status = "ACTIVE"
                // Interest and charge accounts both use number 123456, the same number as the
                // first entry in myAccounts.
                interestAccount = Account.CurrencyFolder.CurrencyAccount("123456", 1)
                chargeAccount = Account.CurrencyFolder.CurrencyAccount("123456", 1)
            }

            FolderContent(
                navController = navController,
                currencyFolder = currencyFolder,
                allCurrencyFolders = emptyMap(),
                canEdit = true,
                myAccounts = listOf(
                    newBankAccount(1, "BU1", number = "123456"),
                    newBankAccount(2, "BU2", number = "234567"),
                    newBankAccount(3, "BU3", number = "345678"),
                ),
                currencyFoldersLimit = 1
            )
        }
    }
}
