/*
 * A Hilt view model that builds one BaseActivityViewModelDelegateImpl from its injected
 * dependencies and forwards every interface call to it. It also exposes the delegate's dark-mode
 * state and configuration handling. All of the state behind these calls lives in the delegate, so
 * the delegate lasts as long as this view model.
 */
package com.evnorix.rbcz.composable.activity

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.composable.BaseActivityViewModelDelegateImpl
import com.evnorix.rbcz.composable.utils.DarkTheme
import com.evnorix.rbcz.inappreview.InAppReviewManager
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.JobManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class DeveloperActivityViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    preferences: PreferencesProvider,
    languagePreferences: LanguagePreferencesProvider,
    jobManager: JobManager
) : ViewModel(),
    BaseActivityViewModelDelegate {
    /**
     * Built once per view model instance, so configuration changes that keep the view model reuse
     * the same delegate and its state.
     */
    private val delegate = BaseActivityViewModelDelegateImpl(
        context,
        preferences,
        languagePreferences,
        jobManager
    )

    override fun getDarkTheme(): DarkTheme = delegate.getDarkTheme()

    override fun getJobManager(): JobManager = delegate.getJobManager()

    override fun onLocationChanged(latLng: LatLng) {
        delegate.onLocationChanged(latLng)
    }

    override fun getInAppReviewManager(): InAppReviewManager = delegate.getInAppReviewManager()

    /**
     * Must be called from composition, because it returns the delegate's composable dark-mode
     * state.
     */
    @Composable
    fun observeBooleanState(): State<Boolean> {
        return delegate.observeDarkModeState()
    }

    /**
     * Passes the new configuration to the delegate's dark-mode update, so the state returned by
     * observeBooleanState can follow it.
     */
    fun onConfigurationChanged(configuration: Configuration) {
        delegate.updateDarkModeFromConfiguration(configuration)
    }
}
