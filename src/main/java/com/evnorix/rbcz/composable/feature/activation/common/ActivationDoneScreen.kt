/*
 * Shows the activation success screen and moves the user on to the main activity. A one-time
 * effect stops the delegate's job manager and, unless endActivationEvent is false, reports an
 * analytics text. The button calls openMainActivity, which starts UdsActivity without the
 * first-login greeting and finishes the current activity.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import android.app.Activity
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.evnorix.rbcz.composable.activity.BaseActivityViewModelDelegate
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.activity.findUdsLoginActivity
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.session.AnalyticsManager

import cz.rb.app.smartphonebanking.R

import strings.StringLookup

@Composable
fun showSuccessScreen(
    baseActivityViewModelDelegate: BaseActivityViewModelDelegate? = null,
    isDarkMode: Boolean,
    endActivationEvent: Boolean = true
) {
    // The !! throws if no login activity is found from the context, so this screen must be hosted
    // inside one.
    val activity = findUdsLoginActivity(LocalContext.current)!!

    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        baseActivityViewModelDelegate?.getJobManager()?.stop(activity)

        if (endActivationEvent) {
            AnalyticsManager.requireText(
                StringLookup.get(999)
            )
        }
    }

    SuccessScreen(
        isDarkMode = isDarkMode,
        header = stringResource(R.string.activation_header),
        message = stringResource(R.string.activation_finish_label_OK),
        buttonText = stringResource(R.string.activation_finish_button_continue),
        onButtonClick = { openMainActivity(activity) },
    )
}

fun openMainActivity(activity: Activity) {
    val intent = Intent(activity, UdsActivity::class.java)
    intent.putExtra("skip_first_login_greetings", true)
    activity.startActivity(intent)
    activity.finish()
}
