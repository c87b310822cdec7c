package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.appointments.create.appointment.NewAppointmentPage2Screen

class NavEntryContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
) {
    // View models of the screen are scoped to the given store owner instead of the back stack entry.
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // viewModel() lookups inside resolve against this owner, so the screen's view models live
        // as long as that owner and are shared with anything else using it.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            NewAppointmentPage2Screen(
                navController = navController,
            )
        }
    }
}

/**
 * Every entry rendered through one instance shares the same view model store owner, so view models
 * live as long as that owner, not the entry.
 */
class NavEntryInnerContentEntry(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // View models created by the nested content are scoped to the given store owner.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            NavEntryInnerContent(navController)
        }
    }
}
