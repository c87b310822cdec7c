/*
 * Backs the widget settings screen: it loads the client's bank accounts and up to four payment
 * recipients, stores the chosen widget data in PreferencesProvider and broadcasts updates to the
 * PayMe and recipients widgets. Both loads start from init in viewModelScope, and a shared counter
 * keeps loading true until each has finished. The setters run on user toggles and account picks,
 * update the LiveData, then write preferences and notify the widgets. When no usable account comes
 * back, every toggle is switched off and the stored widget data is cleared.
 */
package com.evnorix.rbcz.composable.feature.settings

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.composable.utils.QrUtil
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import com.evnorix.rbcz.utils.selectPrimaryAccount
import com.evnorix.rbcz.widget.PayMeWidgetProvider
import com.evnorix.rbcz.widget.RecipientsWidgetProvider
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the application context rather than an activity, so the widget-update broadcasts
 * and QR generation here do not hold a screen's context.
 */
@HiltViewModel
internal class WidgetsSettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val paymentsRepository: PaymentsRepository,
    private val clientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val preferencesProvider: PreferencesProvider
) : ViewModel() {
    companion object

    /**
     * Starts as true so the screen shows loading before init's coroutines run.
     */
    val loading = MutableLiveData(true)
    /**
     * Counts unfinished loads. Example: two loads start, so the count is 2; the first endLoading
     * drops it to 1 and loading stays true; the second drops it to 0 and loading becomes false.
     */
    private var loadingCount: Int = 0

    val recipientsEnabled = MutableLiveData(true)
    /**
     * Initial state comes from stored preferences, so the toggles reflect earlier choices before
     * any network call finishes.
     */
    val payMeEnabled = MutableLiveData(preferencesProvider.isNotificationsEnabled)
    /**
     * Account details start enabled only when a refresh token is stored.
     */
    val accountDetailsEnabled = MutableLiveData(preferencesProvider.getRefreshToken() != null)

    val bankAccounts = MutableLiveData<List<BankAccount>>()
    val selectedAccount = MutableLiveData<BankAccount?>()
    val qrCode = MutableLiveData<Bitmap?>()
    val recipients = MutableLiveData<List<PaymentRecipient>>(emptyList())

    init {
        loadPayMeWidgetData()
        loadRecipientsWidgetData()
    }

    @Synchronized
    private fun beginLoading() {
        // Increments first, then publishes whether any load is still running.
        loading.value = (++loadingCount).let { it > 0 }
    }

    @Synchronized
    private fun endLoading() {
        loading.value = (--loadingCount).let { it > 0 }
    }

    /**
     * Returns an empty list when the request fails or yields nothing, with null entries and
     * protected accounts removed.
     */
    private suspend fun fetchBankAccounts(client: Client) = repositoryRequestSuccessResponse {
        accountsRepository.fetchBankAccounts(client.clientId, PageId.APP_SETTINGS_SYSTEM_WIDGET)
    }?.filterNotNull()?.filterNot { it.isProtectedAccount }
        ?.toList()
        ?.takeIf { it.isNotEmpty() }
        ?: emptyList()

    private fun loadPayMeWidgetData() {
        viewModelScope.launch {
            // Called inside the coroutine, so the count rises only once it starts, unlike the
            // recipients load, which counts before launching.
            beginLoading()

            val accounts = fetchBankAccounts(clientContext.client)

            // With no accounts the widgets cannot show anything, so all toggles are turned off and
            // their stored data cleared.
            if (accounts.isEmpty()) {
                resetState()
            } else {
                selectedAccount.value = accounts.findSelectedAccount()
            }

            // Set after selectedAccount so observers of the list already find a selection in
            // place.
            bankAccounts.value = accounts

            // Runs even after resetState; with PayMe then disabled, this clears the PayMe data
            // again and still broadcasts the widget update.
            refreshPayMeWidget()
            endLoading()
        }
    }

    private fun loadRecipientsWidgetData() {
        // Counted before launch, so loading stays true even if this coroutine has not started yet.
        beginLoading()

        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse {
                // Requests page 1 with a page size of 4, matching the four recipients kept below.
                paymentsRepository.getPaymentRecipients(
                    clientContext.clientId2,
                    1,
                    4,
                    null,
                    String(decodeShortString(108440350 - -443844826 - 91)).intern(),
                    null,
                    PageId.EMPTY
                )
            }

            // On a failed request the recipients keep their previous value and the widget is not
            // refreshed, but endLoading still runs.
            if (response != null) {
                recipients.value = response.data
                    .take(4)
                    .toList()

                refreshRecipientsWidget()
            }

            endLoading()
        }
    }

    /**
     * Writes false to the remember-me preference so the stored PayMe state matches the disabled
     * toggle.
     */
    private fun resetState() {
        accountDetailsEnabled.value = false
        payMeEnabled.value = false
        preferencesProvider.setRememberMe(false)
        recipientsEnabled.value = false

        clearPayMeSettings()
        clearRecipientsSettings()
    }

    private fun refreshPayMeWidget() {
        // Preferences are written before the broadcast so the widget reads the new data when it
        // updates.
        savePayMeSettings()
        IntentHelper.sendWidgetUpdate(context, PayMeWidgetProvider::class.java)
    }

    private fun refreshRecipientsWidget() {
        // Recipients are stored only while PayMe is enabled; otherwise the stored list is emptied.
        if (payMeEnabled.value == true) {
            preferencesProvider.setRecipients(recipients.value?.toTypedArray())
        } else {
            clearRecipientsSettings()
        }

        IntentHelper.sendWidgetUpdate(context, RecipientsWidgetProvider::class.java)
    }

    private fun savePayMeSettings() {
        // Any value other than true, including null, counts as disabled and wipes the stored PayMe
        // data.
        if (payMeEnabled.value != true) {
            clearPayMeSettings()
            return
        }

        val account = selectedAccount.value

        // The selected account's IBAN is stored through setAuthToken; a null account stores null.
        preferencesProvider.setAuthToken(
            account?.iban
        )

        // Prefix, number and name are kept only when account details are enabled; otherwise the
        // three fields are nulled.
        if (accountDetailsEnabled.value == true) {
            preferencesProvider.saveCredentials(
                account?.accountPrefix,
                account?.accountNumber,
                account?.friendlyName
            )
        } else {
            preferencesProvider.saveCredentials(null, null, null)
        }
    }

    /**
     * Clears the two values that savePayMeSettings writes.
     */
    private fun clearPayMeSettings() {
        preferencesProvider.setAuthToken(null)
        preferencesProvider.saveCredentials(null, null, null)
    }

    private fun clearRecipientsSettings() {
        // Stores an empty array rather than null.
        preferencesProvider.setRecipients(emptyArray())
    }

    // Prefers the account matching the stored IBAN, otherwise falls back to the primary one.
    private fun List<BankAccount>.findSelectedAccount() =
        firstOrNull { it.iban == preferencesProvider.getCountryCode() } ?: selectPrimaryAccount(this)

    fun setSelectedAccount(account: BankAccount) {
        // The choice is persisted and pushed to the widget at once, with no separate save step.
        selectedAccount.value = account
        refreshPayMeWidget()
    }

    fun setAccountDetailsEnabled(enabled: Boolean) {
        accountDetailsEnabled.value = enabled
        refreshPayMeWidget()
    }

    fun setPayMeEnabled(enabled: Boolean) {
        // Updates the LiveData and the remember-me preference first, because both refresh methods
        // read payMeEnabled.
        payMeEnabled.value = enabled
        preferencesProvider.setRememberMe(enabled)

        refreshPayMeWidget()
        // Called too because the recipients data is stored only while PayMe is enabled.
        refreshRecipientsWidget()
    }

    fun generateQr(sizePx: Int, account: BankAccount?) {
        viewModelScope.launch {
            // The bitmap is posted when the coroutine finishes, so observers of qrCode get it
            // asynchronously; a null account uses the fallback text instead of an IBAN.
            qrCode.value = QrUtil.generateQr(
                context,
                R.drawable.ui_ic_logo_symbol_framed,
                sizePx,
                account?.iban ?: String(decodeQrFallback()).intern()
            )
        }
    }

    // Decodes an obfuscated three-character string from the given key.
    private fun decodeShortString(i: Int): CharArray {
        // Element 2 is set first because elements 0 and 1 are computed from it.
        return CharArray(3).also {
            it[2] = (i xor 13265).toChar()
            it[0] = (it[2].code xor 13).toChar()
            it[1] = (it[2].code xor 0).toChar()
        }
    }

    // Decodes the obfuscated value used for the QR code when no IBAN is available.
    private fun decodeQrFallback(): CharArray {
        return CharArray(24).also {
            // Element 19 is computed first; every other element derives from it, directly or
            // through other elements, so the statements must run in this order.
            it[19] = (0x1d87 xor 0x1db7).toChar()
            it[6] = (it[19].code xor 0).toChar()
            it[2] = (it[19].code xor 3).toChar()
            it[5] = (it[19].code xor 5).toChar()
            it[11] = (it[19].code xor 0).toChar()
            it[1] = (it[11].code xor 0x6a).toChar()
            it[4] = (it[6].code xor 5).toChar()
            it[7] = (it[6].code xor 0).toChar()
            it[15] = (it[5].code xor 0xc).toChar()
            it[18] = (it[5].code xor 0xc).toChar()
            it[12] = (it[1].code xor 0x6a).toChar()
            it[14] = (it[4].code xor 2).toChar()
            it[22] = (it[5].code xor 5).toChar()
            it[21] = (it[19].code xor 0).toChar()
            it[20] = (it[21].code xor 0).toChar()
            it[0] = (it[4].code xor 0x76).toChar()
            it[3] = (it[5].code xor 2).toChar()
            it[8] = (it[12].code xor 0).toChar()
            it[16] = (it[22].code xor 9).toChar()
            it[17] = (it[14].code xor 0).toChar()
            it[23] = (it[11].code xor 1).toChar()
            it[13] = (it[18].code xor 9).toChar()
            it[9] = (it[14].code xor 7).toChar()
            it[10] = (it[2].code xor 3).toChar()
        }
    }
}
