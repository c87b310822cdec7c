/*
 * Compares the system notification setting with the stored notification preference, records
 * whether notifications were switched off while the preference was on, and mirrors the system
 * setting into the biometric preference.
 */
package com.evnorix.rbcz.session

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.evnorix.rbcz.preference.PreferencesProvider

class NotificationsDeactivatedState(
    private val context: Context,
    private val preferences: PreferencesProvider
) {
    /**
     * Starts true, so isDeactivated reports true until syncNotificationState or reset runs.
     */
    private var deactivated = true

    fun syncNotificationState() {
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (enabled) {
            preferences.setBiometricEnabled(true)
        }
        // For example, system off with the preference on gives deactivated true and biometric
        // false, while system on always gives false.
        if (!enabled && preferences.isNotificationsEnabled) {
            deactivated = true
            preferences.setBiometricEnabled(false)
        } else {
            deactivated = false
        }
    }

    fun reset() {
        deactivated = false
    }

    fun isDeactivated(): Boolean = deactivated
}
