package com.evnorix.rbcz.composable.feature.greetings

import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.composable.activity.LoginActivityScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.iface.ISessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The greeting after the first login: where it leads next. With cards the phone wallet can take,
 * the offer to add them; otherwise the dashboard.
 */
@HiltViewModel
class FirstLoginGreetingsViewModel @Inject constructor(
    private val sessionManager: ISessionManager,
) : ViewModel() {

    fun nextScreen(): NavigationScreen =
        if (sessionManager.hasActiveSession() && LoginActivityScreenData.handled()) {
            NavigationScreen.SplashGooglePayIntro
        } else {
            NavigationScreen.Dashboard
        }
}
