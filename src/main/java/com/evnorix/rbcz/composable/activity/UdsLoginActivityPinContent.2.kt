package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbPinScreen

/**
 * Navigation destination content that shows [ActivationIbPinScreen].
 * */
internal class UdsLoginActivityPinContent(private val navController: RbNavHostController) {

    @Composable
    operator fun invoke() {
        // No ViewModelStoreOwner is provided here, so ViewModel lookups use the caller's owner.
        ActivationIbPinScreen(navController = navController)
    }
}
