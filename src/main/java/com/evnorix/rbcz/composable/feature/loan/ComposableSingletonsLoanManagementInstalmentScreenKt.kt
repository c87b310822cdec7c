/*
 * A shared composable lambda renders the instalment management content with a fresh navigation
 * controller, fixed numbers and flags, and no-op callbacks, one of which returns an empty string.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

val `lambda-$screenContent`: @Composable () -> Unit = {
    showLoanManagementInstalmentScreenContent(
        rememberNavController(),
        false,
        null,
        false,
        13,
        13,
        20,
        false,
        false,
        {},
        { "" },
        {})
}
