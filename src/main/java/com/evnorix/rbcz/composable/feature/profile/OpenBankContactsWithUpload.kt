package com.evnorix.rbcz.composable.feature.profile

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.dialog.profile.ProfileMenuScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popBackStackTo

internal class OpenBankContactsWithUpload(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Set before navigating, so pendingUpload is already true when the pop to BankContacts
        // starts.
        ProfileMenuScreenData.pendingUpload = true
        navController.popBackStackTo(NavigationScreen.BankContacts)
    }
}
