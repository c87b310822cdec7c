/*
 * Wraps two composable entry points for the activity. The first reads the current screen state and
 * hands it to the activity to draw. The second scopes view models to a supplied owner while it
 * shows the first appointment page, with the activity's view model passed in as the page's service
 * entry point.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.appointments.create.appointment.NewAppointmentPage1Screen

internal class UdsActivityScreenContent(
    private val activity: UdsActivity,
    private val screenStateDelegate: State<UdsActivityViewModel.ScreenState>
) {
    @Composable
    operator fun invoke() {
        // Reading the State value during composition subscribes this call, so it recomposes
        // whenever the screen state changes.
        val state = screenStateDelegate.value
        activity.renderScreenFor(state)
    }
}

internal class NewAppointmentPage1Content(private val viewModelStoreOwner: ViewModelStoreOwner,
                                        private val navController: RbNavHostController,
                                        private val viewModel: UdsActivityViewModel) {

    // Shows the first appointment page with the given owner as the view model store.
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Providing LocalViewModelStoreOwner makes view model lookups inside the page use this
        // owner instead of the one from the surrounding composition.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner
        ) {
            NewAppointmentPage1Screen(
                viewModelStoreOwner = viewModelStoreOwner,
                navController = navController,
                serviceEntryPoint = viewModel
            )

        }
    }

}
