/*
 * Holds two navigation content wrappers. One shows the third withdrawal page with the nav
 * controller. The other shows the building savings agreement screen under an injected view model
 * store owner, passing it a dark mode flag derived from a state holder.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.NewWithdrawalPage3Screen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.buildingsavings.buildingSavingsAgreementScreen

internal class UdsActivityScreenNavContent(
    private val navController: RbNavHostController
) {
    /**
     * Takes no scope or entry and provides no view model store owner, so view models come from
     * whatever owner the caller's composition supplies.
     */
    @Composable
    operator fun invoke() {
        NewWithdrawalPage3Screen(navController)
    }
}

/** Navigation destination content of [UdsActivityScreen] showing the building savings agreement screen under the given view model store owner. */
internal class BuildingSavingsAgreementNavContent(
  private val viewModelStoreOwner: ViewModelStoreOwner,
  private val navController: RbNavHostController,
  private val isDarkModeState: State<Boolean>,
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // View models created by the agreement screen are scoped to the injected owner.
    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
      buildingSavingsAgreementScreen(
        navController = navController,
        isDarkMode = isDarkMode(isDarkModeState),
      )
    }
  }
}
