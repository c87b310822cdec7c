/*
 * Builds the settings screens in Compose. SettingsScreen turns the SettingsViewModel's LiveData
 * into Compose state, asks the ViewModel to refresh once, and passes the values and callbacks down
 * to SettingsScreenContent. One of those callbacks also switches the window's FLAG_SECURE.
 * LabScreen places LabContent inside the shared scaffold. A private helper fills a 28-char array
 * from a seed.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import cz.rb.app.smartphonebanking.R
import android.view.WindowManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorix.rbcz.composable.feature.esg.EsgScreenData
import com.evnorix.rbcz.util.getFragmentActivity

/**
 * Scaffold titled with the settings title that shows [SettingsRoute] in a full-width column.
 */
@Composable
fun LabScreen(navController: NavHostController) {
    // The loading flag is fixed at false, so this scaffold never shows a loading state. The back
    // arrow and bottom bar are both on.
    RbScaffold(
        navigateUp = true,
        contentAlignment = Alignment.TopStart,
        scrollable = true,
        title = stringResource(R.string.settings_title),
        bottomBarVisible = true,
        navController = navController,
        loading = false,
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LabContent(
                navController,
            )
        }
    }
}

/**
 * Reads the ViewModel's LiveData and the activity window, then hands the values and callbacks to
 * SettingsScreenContent. By default, hiltViewModel supplies the ViewModel from the current
 * ViewModelStoreOwner.
 */
@Composable
fun SettingsScreen(
    navController: NavHostController,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // Each observeAsState initial value is used until its LiveData first emits. The reminder
    // switch starts as true, while every other flag here starts as false.
    val isLoading by viewModel.loading.observeAsState(false)
    val appLocked by viewModel.appLockEnabled.observeAsState(false)
    val notificationsEnabled by viewModel.notificationsEnabled.observeAsState(false)
    val reminderEnabled by viewModel.reminderEnabled.observeAsState(true)
    val hasCurrentAccount by viewModel.hasCurrentAccount.observeAsState(false)
    // Until the ViewModel emits a label, the Czech language label is shown.
    val languageLabelResId by viewModel.languageLabelResId.observeAsState(cz.rb.app.smartphonebanking.R.string.settings_select_language_czech)
    val preferenceChangesEnabled by viewModel.notificationPrefsChanges.observeAsState(false)
    val crmNotPreferredOptedOut by viewModel.reactivationOptOut.observeAsState(false)
    val crmLimitsAvailable by viewModel.limitManagementAvailable.observeAsState(false)
    val crmNotPreferredReactivation by viewModel.reactivationPrompt.observeAsState(false)
    val crmNotPreferredProtectedAccountExists by viewModel.protectedExists.observeAsState(false)
    // This is a plain call during composition, so it runs again on every recomposition. It is not
    // observed through LiveData like the values above.
    val preferredClientName = viewModel.tryGetPreferredClientData()

    // Because the key is the ViewModel, the refresh runs when the screen enters composition. It
    // runs again only if a different ViewModel instance is supplied. The coroutine is cancelled
    // when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.refreshPreferredStatus()
    }

    val context = LocalContext.current
    // If this returns null, the `?.` chain below skips the window flag change. The saved setting
    // and the refresh still run.
    val activity = context.getFragmentActivity()

    SettingsScreenContent(
        controller = navController,
        screenshotsEnabled = notificationsEnabled,
        showPayMeWidgetSection = hasCurrentAccount,
        showFingerPrint = appLocked,
        onScreenshotsChanged = { enableAppLockWorker ->
            viewModel.saveAppLock(enableAppLockWorker)

            activity?.window?.let { window ->
                if (enableAppLockWorker) {
                    // Clearing FLAG_SECURE allows screenshots and screen recording of this window.
                    // The change takes effect at once.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    // Adding FLAG_SECURE blocks screenshots and screen recording of this window.
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
            viewModel.refreshNotificationsEnabled()
        },
        blurEnabled = reminderEnabled,
        onBlurChanged = { isChecked ->
            viewModel.setReminderEnabled(isChecked)
        },
        loading = isLoading,
        selectedLanguage = languageLabelResId,
        esgEnabled = preferenceChangesEnabled,
        onEsgChanged = { isChecked ->
            viewModel.applyLanguageSelection(isChecked)
        },
        showBuildingSavings = viewModel.isPersbanking,
        showEsgSection = EsgScreenData.accounts.isNullOrEmpty().not() || EsgScreenData.cards.isNullOrEmpty().not(),
        preferredClientName = preferredClientName,
        reactivationEnabled = crmNotPreferredOptedOut,
        reactivationFeatureEnabled = crmNotPreferredReactivation,
        limitManagementAvailable = crmLimitsAvailable,
        showInformMe = crmNotPreferredProtectedAccountExists
    )
}

// Builds a 28-char array from the seed through chained XOR steps.
private fun unpackChars(seed: Int): CharArray {
    val n = CharArray(28)
    // This is the only step that uses the seed. toChar keeps the low 16 bits, so only the seed's
    // low 16 bits affect the result. Every other entry is n[20] XORed with a fixed value, so
    // flipping bit 0 of the seed flips bit 0 of all 28 chars.
    n[20] = (0xffff8093.toInt() xor seed).toChar()
    n[18] = (n[20].code xor 3).toChar()
    n[5] = (n[20].code xor 0xf).toChar()
    n[0] = (n[5].code xor 0x3d).toChar()
    n[10] = (n[18].code xor 0x10).toChar()
    n[23] = (n[10].code xor 0x5a).toChar()
    n[21] = (n[20].code xor 0x45).toChar()
    n[3] = (n[0].code xor 0x27).toChar()
    n[26] = (n[18].code xor 0x4c).toChar()
    n[17] = (n[0].code xor 0x3e).toChar()
    n[16] = (n[23].code xor 0x49).toChar()
    n[24] = (n[16].code xor 0x4f).toChar()
    n[14] = (n[17].code xor 0x49).toChar()
    n[27] = (n[26].code xor 7).toChar()
    n[25] = (n[17].code xor 0x43).toChar()
    n[7] = (n[25].code xor 0x5d).toChar()
    n[1] = (n[10].code xor 0x17).toChar()
    // XOR with 0 copies n[1], so n[12] always equals n[1].
    n[12] = (n[1].code xor 0).toChar()
    n[8] = (n[14].code xor 0x77).toChar()
    n[15] = (n[17].code xor 1).toChar()
    n[11] = (n[23].code xor 0x4d).toChar()
    n[22] = (n[24].code xor 0x16).toChar()
    n[19] = (n[12].code xor 1).toChar()
    n[4] = (n[19].code xor 0xd).toChar()
    n[13] = (n[26].code xor 0x40).toChar()
    n[2] = (n[7].code xor 7).toChar()
    n[9] = (n[17].code xor 0xe).toChar()
    n[6] = (n[11].code xor 2).toChar()
    // Each of the 28 indices is assigned exactly once, so no entry is left at its default value.
    return n
}
