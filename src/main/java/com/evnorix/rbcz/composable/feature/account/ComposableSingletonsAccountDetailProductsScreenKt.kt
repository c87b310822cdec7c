/*
 * Holds fixed composable lambdas for the account detail products screen. One draws nothing. The
 * other builds two linked-account entries, formats their account numbers and balances through
 * FormattingUtils, and renders AccountDetailProductsScreen on the Interest tab with a freshly
 * remembered NavController.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.util.FormattingUtils
import java.math.BigDecimal

/**
 * Each lambda is a val of a singleton object, so it is created once and the same instance is
 * reused wherever it is referenced.
 */
internal object ComposableSingletonsAccountDetailProductsScreenKt {
    /**
     * The body is empty, so passing this as a content slot emits no UI at all.
     */
    val `lambda-1`: @Composable () -> Unit = {
    }

    // Preview data for the products tab with two linked accounts
    val `lambda-2`: @Composable () -> Unit = {
        val list = listOf(
            LinkedAccountState(
                1L,
                "Petr Svoboda",
                accountNumber = FormattingUtils.formatAccountNumber("123", "11102024"),
                balance = FormattingUtils.formatAmount(BigDecimal.valueOf(200000L), "CZK")
            ),
            LinkedAccountState(
                2L,
                "Lena Horak",
                accountNumber = FormattingUtils.formatAccountNumber(null, "11102024"),
                balance = FormattingUtils.formatAmount(BigDecimal.valueOf(1000L), "EUR")
            )
        )
        AccountDetailProductsScreen(
            navController = rememberNavController(),
            linkedAccounts = list,
            tabType = AccountDetailTabType.Interest
        )
    }
}
