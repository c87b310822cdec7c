package com.evnorix.rbcz.composable.feature.tutorial

import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.composable.activity.config.FeatureFlags
import session.SessionManager

class TutorialViewModel(
    private val settings: SessionManager,
) : ViewModel() {

    // Shown only when the feature is enabled, the user is logged in and the stored tutorial step is 1.
    fun shouldShowTutorial(): Boolean {
        // Checks short-circuit: SessionManager is not queried when the feature flag is off.
        return FeatureFlags.isEnabled()
                && settings.isLoggedIn()
                && settings.tutorialStep() == 1
    }
}
