/*
 * Supplies an activity's view model with theme, job, language, location and in-app review helpers,
 * and works out whether dark mode is on. The saved dark-theme preference and night-mode flags
 * pushed from configuration changes both feed one MediatorLiveData, which Compose observes as
 * state. An explicit Light or Dark preference wins; otherwise the latest pushed flag is used, or
 * the current resources configuration if none has arrived.
 */
package com.evnorix.rbcz.composable

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.composable.activity.BaseActivityViewModelDelegate
import com.evnorix.rbcz.composable.utils.DarkTheme
import com.evnorix.rbcz.inappreview.InAppReviewManager
import com.evnorix.rbcz.inappreview.InAppReviewManagerImpl
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.JobManager

internal class BaseActivityViewModelDelegateImpl(
    private val context: Context,
    private val preferences: PreferencesProvider,
    private val languagePreferences: LanguagePreferencesProvider,
    private val jobManager: JobManager
) : BaseActivityViewModelDelegate {

    /**
     * Stays null until updateDarkModeFromConfiguration is first called.
     */
    private val darkModeLiveData = MutableLiveData<Boolean>()

    override fun getDarkTheme(): DarkTheme = preferences.getDarkTheme()

    override fun getJobManager(): JobManager = jobManager

    fun getLanguagePreferences(): LanguagePreferencesProvider = languagePreferences

    @Composable
    fun observeDarkModeState(): State<Boolean> {
        val savedDarkModePreference = preferences.observeDarkTheme()
        // Each source recomputes from both inputs, so a change on either side yields a result
        // built from the latest value of each.
        val mediatorLiveData = MediatorLiveData<Boolean>().apply {
            addSource(savedDarkModePreference) { darkTheme ->
                value = darkTheme.resolveDarkMode(darkModeLiveData.value)
            }
            addSource(darkModeLiveData) { darkModeEnabled ->
                value = savedDarkModePreference.value.resolveDarkMode(darkModeEnabled)
            }
        }
        // The initial value passes no pushed flag, so it follows the stored preference or the
        // resources' night mode.
        return mediatorLiveData.observeAsState(preferences.getDarkTheme().resolveDarkMode(null))
    }

    override fun onLocationChanged(latLng: LatLng) {
        preferences.setLocation(latLng)
    }

    /**
     * Builds a new manager on every call.
     */
    override fun getInAppReviewManager(): InAppReviewManager =
        InAppReviewManagerImpl(
            context = context,
            preferencesProvider = preferences
        )

    fun updateDarkModeFromConfiguration(configuration: Configuration) {
        darkModeLiveData.value = configuration.isNightMode()
    }

    private fun Configuration.isNightMode(): Boolean {
        // Masking drops the other uiMode bits; only UI_MODE_NIGHT_YES gives true, while NO or
        // undefined give false.
        return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * A null receiver, or any value other than Light or Dark, falls back to the system night mode.
     */
    private fun DarkTheme?.resolveDarkMode(darkModeEnabled: Boolean?): Boolean {
        return when (this) {
            DarkTheme.Light -> false
            DarkTheme.Dark -> true
            else -> darkModeEnabled ?: context.resources.configuration.isNightMode()
        }
    }
}
