/*
 * Declares the app's key-value settings store: flags, tokens, credentials, per-client values,
 * payment recipients, location, theme and dates. Several settings come as a read method, a write
 * method and an observe method, where the observe method returns LiveData so the UI can react to
 * later writes. language is read-only here and is written through setLanguage.
 * LanguagePreferencesProviderImpl treats a null language as no choice made yet and stores a
 * computed default.
 */
package com.evnorix.rbcz.preference

import androidx.lifecycle.LiveData
import com.evnorix.rbcz.composable.utils.DarkTheme
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.map.LatLng
import org.jetbrains.annotations.TestOnly
import org.threeten.bp.LocalDate
import java.util.Date

interface PreferencesProvider {

    // Boolean getters
    fun isDebugMode(): Boolean
    fun isTutorialSeen(): Boolean
    /**
     * These properties are read-only. Changes go through setNotificationsEnabled,
     * setAnalyticsEnabled and setLocationEnabled, and the matching observe methods expose the
     * values as LiveData.
     */
    val isNotificationsEnabled: Boolean
    val isAnalyticsEnabled: Boolean
    val isLocationEnabled: Boolean
    fun isBiometryRequired(): Boolean
    /**
     * Per-id query, where the id selects which stored entry is checked.
     */
    fun isRecipientSaved(id: Long): Boolean
    fun isSessionActive(): Boolean
    fun isFirstLaunch(): Boolean
    fun isSyncPending(): Boolean
    fun isOtpRequired(): Boolean
    fun isClientActive(clientId: Long): Boolean
    fun isClientVerified(clientId: Long): Boolean
    fun isOnboardingDone(): Boolean

    fun getPhoneNumber(): String?
    val language: String?
    fun getCountryCode(): String?
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun getSessionToken(): String?
    fun getDeviceToken(): String?
    fun getLastSeenDate(key: String): LocalDate?
    fun getStoredDate(key: String): LocalDate?
    fun getPinAttempts(): Int
    /**
     * Pairs with setClientDate. The result is nullable even though the setter only accepts a
     * non-null Date.
     */
    fun getClientDate(clientId: Long): Date?
    fun getSessionCount(): Int
    /**
     * The array is nullable, and setRecipients also accepts null.
     */
    fun getRecipients(): Array<PaymentRecipient>?
    fun getLocation(): LatLng?
    fun getEmail(): String?
    fun setEmail(email: String?)
    fun setLanguage(lang: String)

    fun getDarkTheme(): DarkTheme
    /**
     * Values are typed as *, so callers must cast each entry to its expected type.
     */
    fun getAllPreferences(): Map<String, *>

    @TestOnly
    fun setTestOverride(value: String?)
    fun setDeviceId(value: String?)
    fun setDebugMode(value: Boolean)
    fun setTutorialSeen(value: Boolean)
    fun setNotificationsEnabled(value: Boolean)
    fun observeNotificationsEnabled(): LiveData<Boolean>
    fun setAnalyticsEnabled(value: Boolean)
    fun observeAnalyticsEnabled(): LiveData<Boolean>
    fun setLocationEnabled(value: Boolean)
    fun observeLocationEnabled(): LiveData<Boolean>
    /**
     * Works with getDarkTheme and setDarkTheme; unlike the boolean flags, this value is a
     * DarkTheme rather than a Boolean.
     */
    fun observeDarkTheme():LiveData<DarkTheme>
    fun setBiometryRequired(value: Boolean)
    fun setBiometricEnabled(value: Boolean)
    fun setClientName(clientId: Long, value: String?)
    fun setClientDate(clientId: Long, value: Date)
    fun setClientAllowed(clientId: Long, value: Boolean)
    fun setClientVisible(clientId: Long, value: Boolean)
    fun setClientLocked(clientId: Long, value: Boolean)
    fun setClientFlag(clientId: Long, value: Boolean)
    fun hasSeenClient(clientId: Long): Boolean
    fun setRetryCount(count: Int)
    fun setRetryLimit(limit: Int)
    fun setCountryCode(value: String?)
    fun setLastRegion(countryCode: String?)
    fun setAuthToken(token: String?)
    fun setOnboardingDone(done: Boolean)
    fun setSyncPending(value: Boolean)
    fun setRecipients(recipients: Array<PaymentRecipient>?)
    fun setLocation(loc: LatLng)
    fun setRememberMe(value: Boolean)
    fun setDarkTheme(value: DarkTheme)
    fun saveCredentials(phone: String?, code: String?, password: String?)
    fun saveDate(date: LocalDate, name: String)
    fun storeDate(date: LocalDate, name: String)
    fun storeKeyValue(key: String, value: String)
    fun hasValue(key: String, value: String): Boolean
    fun markSynced()
    fun markWelcomeOfferShown()
    fun clearTokens()
    fun clearSession()
    fun clearCache()
    fun reset()

    fun flush()
    /**
     * The empty companion object gives PreferencesProvider.Companion as a receiver that extension
     * functions can target.
     */
    companion object
}
