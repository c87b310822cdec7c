/*
 * Publishes SplashStatus.OnboardingError through the splash screen's status LiveData.
 */
package com.evnorix.rbcz.composable.feature.login

internal suspend inline fun SplashScreenViewModel.showOnboardingError(e: Exception) {
    statusLiveData.value =
        SplashStatus.OnboardingError
}
