/*
 * Routes a deeplink intent straight into the activation status check.
 */
package com.evnorix.rbcz.composable.feature.login

import android.content.Intent

internal suspend inline fun SplashScreenViewModel.handleDeeplink(intent: Intent) {
    checkActivationStatus(intent)
}
