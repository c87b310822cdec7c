/*
 * Fetches the onboarding application's state from the splash screen view model's onboarding
 * repository.
 */
package com.evnorix.rbcz.composable.feature.login

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MobileApplicationStateResponse

/**
 * Always passes PageId.APP_LOGIN and returns the repository's nullable response unchanged.
 */
internal suspend inline fun SplashScreenViewModel.getOnboardingStatus(onboardingApplicationId: String, onboardingMobileSecret: String): RepositoryResponse<MobileApplicationStateResponse>? = onboardingRepository.getMobileApplicationState(PageId.APP_LOGIN, onboardingApplicationId, onboardingMobileSecret)
