/*
 * Decides which URL the onboarding web view should load and publishes it through urlLiveData. A
 * pending value in OnboardingScreenData is used once and then cleared. Otherwise, a stored
 * application id and secret are checked with the repository, or a new application is created when
 * either is missing. checkInitialState runs on creation and is public, so it can be called again
 * to repeat the whole decision.
 */
package com.evnorix.rbcz.composable.feature.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.OnboardingRepository
import com.evnorix.rbcz.api.repository.PublicRepository
import com.evnorix.rbcz.composable.common.components.webview.BaseWebViewViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MobileApplicationStatus
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    baseRepository: PublicRepository,
    private val preferences: PreferencesProvider,
) : BaseWebViewViewModel(baseRepository) {

    val urlLiveData = MutableLiveData<String>()

    /**
     * Reset to false when a check starts and set to true when a request fails or the state
     * response carries no URL.
     */
    var loadingState = MutableLiveData<Boolean>()
        private set

    init {
        checkInitialState()
    }

    /**
     * A NEW or FINISHED status leads to a fresh initialization. Any other status loads the
     * returned URL when one is present.
     */
    private fun checkOnboardingState(applicationId: String, mobileSecret: String) {
        viewModelScope.launch {
            repositoryRequest {
                onboardingRepository.getMobileApplicationState(
                    PageId.APP_ACTIVATION,
                    applicationId,
                    mobileSecret,
                )
            }.onSuccess {
                if (it.mobileApplicationStatus == MobileApplicationStatus.NEW ||
                    it.mobileApplicationStatus == MobileApplicationStatus.FINISHED
                ) {
                    // Stale or completed application: forget stored credentials and start a new one
                    preferences.setEmail(email = null)
                    // Stored values are cleared before initializing, so a failed initialization
                    // does not leave the old id in place.
                    preferences.setLastRegion(null)
                    initializeApplication()
                } else if (it.url != null) {
                    urlLiveData.value = it.url
                } else loadingState.value = true
            }.onFailure {
                loadingState.value = true
            }
        }
    }

    /**
     * On success, the new application's external id and secret are stored before its URL is
     * published.
     */
    private fun initializeApplication() {
        viewModelScope.launch {
            repositoryRequest {
                onboardingRepository.initializeApplication(
                    PageId.APP_ACTIVATION,
                )
            }.onSuccess {
                preferences.setEmail(email = it.externalMobileApplicationId)
                preferences.setLastRegion(it.externalMobileSecret)
                urlLiveData.value = it.url
            }.onFailure {
                loadingState.value = true
            }
        }
    }

    fun checkInitialState() {
        loadingState.value = false
        val applicationId = preferences.getEmail()
        val mobileSecret = preferences.getPhoneNumber()
        // A pending value takes precedence and is cleared after use, so the next call falls
        // through to the repository checks.
        if (OnboardingScreenData.getValue() != null) {
            urlLiveData.value = OnboardingScreenData.getValue()
            OnboardingScreenData.setValue(null)
        } else {
            // Both values must be non-null; if either is missing, a new application is started
            // instead.
            if (applicationId != null && mobileSecret != null) {
                checkOnboardingState(applicationId, mobileSecret)
            } else {
                initializeApplication()
            }
        }
    }
}
