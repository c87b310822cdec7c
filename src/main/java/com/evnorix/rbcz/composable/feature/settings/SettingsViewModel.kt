/*
 * Backs the settings screen by filling LiveData flags when it is created. Some come straight from
 * local preferences, the cached account list and the fingerprint hardware check. Others come from
 * coroutines that query the mobile token, user and accounts repositories. A shared counter tracks
 * those requests so `loading` stays true while any is in flight, and the token request can chain
 * into the reactivation opt-out request. The public setters write through to
 * `PreferencesProvider`, and only `setReminderEnabled` also updates its LiveData.
 */
package com.evnorix.rbcz.composable.feature.settings

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.MobileTokenRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.AppUtil
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

import cz.rb.app.smartphonebanking.R

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val sessionManager: ISessionManager,
    val clientContext: MchClientContext,
    val accountsRepository: AccountsRepository,
    private val creditCardsRepository: CreditCardsRepository,
    val mobileTokenRepository: MobileTokenRepository,
    val userRepository: UserRepository,
    val powerAuth: PowerAuth,
    private val preferencesProvider: PreferencesProvider,
    private val languagePreferencesProvider: LanguagePreferencesProvider
) : ViewModel() {

    /**
     * Count of requests started but not finished. Every `incLoadCount` must be matched by one
     * `decLoadCount` on each exit path, or `loading` sticks at true or drops early.
     */
    private var loadingCount = 0

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    val appLockEnabled = MutableLiveData(false)
    val notificationsEnabled = MutableLiveData(false)
    val hasCurrentAccount = MutableLiveData(false)
    /**
     * Kept as is when the stored language matches none of the cases in `updateLanguageLabel`.
     */
    val languageLabelResId = MutableLiveData(R.string.settings_select_language_czech)
    val reminderEnabled = MutableLiveData(true)

    val notificationPrefsChanges = preferencesProvider.observeNotificationsEnabled()
    /**
     * Read once at construction from the current client.
     */
    val isPersbanking = !clientContext.client.isBussinesBanking

    val reactivationOptOut = MutableLiveData(false)
    val reactivationPrompt = MutableLiveData(false)

    val limitManagementAvailable = MutableLiveData(false)

    val protectedExists = MutableLiveData(false)

    init {
        // The synchronous values are set first; the repository-backed checks launch coroutines and
        // complete later.
        appLockEnabled.value = AppUtil.hasFingerprintHardware(context)
        refreshNotificationsEnabled()
        loadReminderFlag()
        checkCurrentAccountExists()
        refreshPreferredStatus()
        fetchUserInfo()
        updateLanguageLabel()
        checkProtectedAccountExists()
    }

    fun refreshPreferredStatus() {
        // Counted before launching so `loading` turns true at once; the early return for a missing
        // keychain value decrements to keep the count balanced.
        incLoadCount()
        viewModelScope.launch {
            val tokenId = (powerAuth.readKeychainValue() ?: run {
                decLoadCount()
                return@launch
            })
            repositoryRequestSuccessResponse {
                mobileTokenRepository
                    .getMobileTokenDetailByToken(clientContext.clientId2, tokenId, PageId.APP_SETTINGS)
            }?.let { response ->
                if (response.preferred && sessionManager.getSystemParams()?.isRbKeyReactivationEnabled == true) {
                    // `fetchReactivationOptOut` increments before this coroutine's decrement
                    // below, so the count goes 1, 2, 1, 0 and `loading` never dips to false
                    // between the two requests.
                    reactivationPrompt.value = true
                    fetchReactivationOptOut()
                }
            }
            decLoadCount()
        }
    }

    fun refreshNotificationsEnabled() {
        // Fills `notificationsEnabled` from the biometry-required preference; it is not observed,
        // so call again after that preference changes.
        notificationsEnabled.value = preferencesProvider.isBiometryRequired()
    }

    fun setReminderEnabled(isEnabled: Boolean) {
        // Persists through the tutorial-seen preference, which `loadReminderFlag` reads back at
        // startup.
        preferencesProvider.setTutorialSeen(isEnabled)
        reminderEnabled.value = isEnabled
    }

    fun saveAppLock(isEnabled: Boolean) {
        // Only persists the value; `appLockEnabled` is not updated here.
        preferencesProvider.setNotificationsEnabled(isEnabled)
    }

    fun tryGetPreferredClientData(): String? {
        // Gives the first client flagged preferred, or null when none is or the list is empty.
        return clientContext.getClients().firstOrNull { it.isPreferred }?.clientName
    }

    fun applyLanguageSelection(persbanking: Boolean) {
        preferencesProvider.apply {
            // Stores the flag with `setLocationEnabled` and always resets the
            // notifications-enabled preference to false; no LiveData changes.
            setLocationEnabled(persbanking)
            setNotificationsEnabled(false)
        }
    }

    private fun fetchReactivationOptOut() {
        incLoadCount()
        viewModelScope.launch {

            val response =
                repositoryRequestSuccessResponse {
                    mobileTokenRepository
                        .optOutReactivation(clientContext.clientId2, PageId.APP_SETTINGS)
                }

            response?.let {
                // A failed or null response leaves the previous opt-out value.
                reactivationOptOut.value = it.optOut
            }
            decLoadCount()
        }
    }

    private fun fetchUserInfo() {
        viewModelScope.launch {
            // The increment runs inside the coroutine, so `loading` turns true only once the
            // coroutine starts.
            incLoadCount()
            repositoryRequestSuccessResponse {
                userRepository
                    .getUserInfo(clientContext.clientId2, PageId.APP_SETTINGS)
            }?.let {
                limitManagementAvailable.value = it.isLimitManagementAvailable
            }
            decLoadCount()
        }
    }

    private fun loadReminderFlag() {
        reminderEnabled.value = preferencesProvider.isTutorialSeen()
    }

    private fun checkCurrentAccountExists() {
        // Reads cached data synchronously and is true when any account is not a saving account;
        // null resource, null data or an empty list all give false.
        hasCurrentAccount.value =
            accountsRepository.getBankAccountsResource()?.data?.find { !it.isSavingAccount } != null
    }

    private fun updateLanguageLabel() {
        // The stored preference wins and the language provider is used only when it is null. Each
        // case builds a two-character string at runtime and interns it; a null or unmatched value
        // leaves the label unchanged.
        when (preferencesProvider.language ?: languagePreferencesProvider.language) {
            CharArray(2).let {
                it[1] = (0xffff9cbd.toInt() xor 0xffff9cce.toInt()).toChar()
                it[0] = (it[1].code xor 0x10).toChar()
                String(it).intern()
            } -> languageLabelResId.value = R.string.settings_select_language_czech
            CharArray(2).let {
                it[0] = (0xffff8255.toInt() xor 0xffff8230.toInt()).toChar()
                it[1] = (it[0].code xor 0xb).toChar()
                String(it).intern()
            } -> languageLabelResId.value = R.string.settings_select_language_english
            CharArray(2).let {
                it[0] = (0x3383 xor 0x33f6).toChar()
                it[1] = (it[0].code xor 0x1e).toChar()
                String(it).intern()
            } -> languageLabelResId.value = R.string.settings_select_language_ukrainian
        }
    }

    private fun checkProtectedAccountExists() {
        viewModelScope.launch {
            incLoadCount()
            val accountsResponse = repositoryRequest {
                accountsRepository
                    .fetchBankAccounts(clientContext.clientId2, PageId.APP_SETTINGS)
            }

            when (accountsResponse) {
                is RepositoryResponse.Success -> {
                    // True when at least one non-null account is not protected; an empty list
                    // gives false, as does any non-Success response.
                    protectedExists.value = accountsResponse.response.any { it != null && !it.isProtectedAccount }
                }

                else -> protectedExists.value = false
            }
            decLoadCount()
        }
    }

    /**
     * Synchronized on the ViewModel instance; `loading.value` must be set on the main thread,
     * which is where `viewModelScope` coroutines run by default.
     */
    @Synchronized
    private fun incLoadCount() {
        loadingCount++
        loading.value = loadingCount > 0
    }

    @Synchronized
    private fun decLoadCount() {
        // Recomputing from the count instead of setting false keeps `loading` true while others
        // remain; going from 2 to 1 leaves it true.
        loadingCount--
        loading.value = loadingCount > 0
    }
}
