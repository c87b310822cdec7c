/*
 * Composable lambda that renders the online-activation intro content, passing a freshly remembered
 * navigation controller and false.
 */
package com.evnorix.rbcz.composable.feature.activation.online

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal val ActivationOnlineIntroLambda1: @Composable () -> Unit = {
    ActivationOnlineIntroScreenContent(rememberNavController(), false)
}
