/*
 * Clears the shared pendingUpload flag and then opens BankContacts, the counterpart of the
 * with-upload action.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.dialog.profile.ProfileMenuScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

internal class OpenBankContactsWithoutUpload(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Reset explicitly because the flag lives in a shared object and may still be true from an
        // earlier with-upload call.
        ProfileMenuScreenData.pendingUpload = false
        navController.navigateTo(NavigationScreen.BankContacts)
    }
}
