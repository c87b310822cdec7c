/*
 * Sets the shared ProfileMenuScreenData.pendingUpload flag to true and then opens the BankContacts
 * screen through the navigateTo helper.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.dialog.profile.ProfileMenuScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument action is expected.
 */
internal class OpenBankContactsWithUpload(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Set before navigating, so pendingUpload is already true when BankContacts
        // starts.
        ProfileMenuScreenData.pendingUpload = true
        navController.navigateTo(NavigationScreen.BankContacts)
    }
}
