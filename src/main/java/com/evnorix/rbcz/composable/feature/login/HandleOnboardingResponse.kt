/*
 * Applies a fetched onboarding status to stored preferences and the onboarding status screen, then
 * continues into the activation check with an intent that may be null.
 */
package com.evnorix.rbcz.composable.feature.login

import android.content.Intent
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingStatusScreenData
import com.evnorix.rbcz.data.mch.model.response.MobileApplicationStateResponse
import com.evnorix.rbcz.data.mch.model.response.MobileApplicationStatus

internal suspend inline fun SplashScreenViewModel.handleOnboardingResponse(
    intent: Intent?,
    response: MobileApplicationStateResponse
) {
    // Only NEW and FINISHED statuses clear the saved email and last region; other statuses keep
    // them.
    if (response.mobileApplicationStatus == MobileApplicationStatus.NEW || response.mobileApplicationStatus == MobileApplicationStatus.FINISHED) {
        preferencesProvider.setEmail(null)
        preferencesProvider.setLastRegion(null)
    }
    OnboardingStatusScreenData.setStatus(response.mobileApplicationStatus)
    this.checkActivationStatus(intent)
}
