/*
 * Lists, as a sealed hierarchy, each status the splash flow can report, so a when over it can be
 * exhaustive.
 */
package com.evnorix.rbcz.composable.feature.login

sealed class SplashStatus {

    object Loading : SplashStatus()

    object OnboardingError : SplashStatus()

    /**
     * Only UnknownError and Maintenance carry a message; UnknownError's may be null, Maintenance's
     * is required.
     */
    data class UnknownError(val message: String? = null) : SplashStatus()

    data class Maintenance(val message: String) : SplashStatus()

    object Offline : SplashStatus()

    object Throttling : SplashStatus()

    object UpdateRequired : SplashStatus()

    object NeedVerification : SplashStatus()

    object RbKeyReactivation : SplashStatus()

    object Activated : SplashStatus()

    object NotActivated : SplashStatus()

    object FinishActivation : SplashStatus()

    object OnlineActivation : SplashStatus()
}
