/*
 * Defines a card-status callback that takes an enrollment token status and does nothing with it.
 */
package com.evnorix.rbcz.composable.feature.login

import com.evnorix.rbcz.googlepay.EnrollmentCardWithTokenStatus

object SplashGooglePayCardsStatusLambda {
    val Action: (status: EnrollmentCardWithTokenStatus) -> Unit =
        { status ->
        }
}
