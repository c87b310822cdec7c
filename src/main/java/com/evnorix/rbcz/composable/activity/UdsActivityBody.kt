package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * The activity's content inside the design-system theme: the screen for the current state, and
 * the session reset once the fraud SDK asks for a logout.
 */
internal class UdsActivityBody(
    private val activity: UdsActivity,
    private val screenState: State<UdsActivityViewModel.ScreenState>
) {
    @Composable
    operator fun invoke() {
        val viewModel = UdsActivity.getViewModelOf(activity)
        val darkMode = viewModel.hasAccountsState()
        val logoutState = viewModel.logoutEvent.observeAsState(false)
        LaunchedEffect(logoutState.value) {
            UdsActivityDortevikLogoutChecker(activity, logoutState).run()
        }
        designSystemTheme(darkTheme = darkMode.value) {
            UdsActivityScreenContent(activity, screenState)()
        }
    }
}
