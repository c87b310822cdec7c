/*
 * Reads and writes dashboard settings as JSON held in preferences, keyed by the provider's country
 * code accessors; loading also uses the client's id and business banking flag.
 */
package com.evnorix.rbcz.repository

import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.preference.PreferencesProvider

class DashboardSettingsRepository(private val preferences: PreferencesProvider) {
    fun loadSettings(client: Client): DashboardSettings {
        // The stored string from getCountryCode is handed to fromJson together with client data,
        // so the returned settings depend on the current client.
        return DashboardSettings.fromJson(preferences.getCountryCode(), client.clientId, client.isBussinesBanking)
    }

    fun saveSettings(settings: DashboardSettings?) {
        // A null argument leaves the stored value untouched.
        if (settings == null) return
        preferences.setCountryCode(settings.toJson())
    }
}
