/*
 * Builds the login activity's composable content. It registers a new-intent listener for as long
 * as this content stays composed. It then provides a wrapped context, the activity as view-model
 * store owner, and a fixed font scale around UdsLoginScreen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.evnorix.rbcz.resources.ResourcesContextWrapper

internal class UdsLoginContent(private val activity: UdsLoginActivity) {
    @Composable
    operator fun invoke() {

        // The Unit key runs the effect only once per entry into composition, and its result is
        // disposed when the content leaves.
        DisposableEffect(Unit, UdsLoginDisposableEffect(activity))

        // UdsLoginScreen runs inside these provided values, so all composables below read them
        // instead of the defaults.
        CompositionLocalProvider(
            LocalContext provides ResourcesContextWrapper(
                activity,
                activity.languagePreferencesProvider
            ),
            LocalViewModelStoreOwner provides activity,
            // Keeps the current density but fixes the font scale at 1.
            LocalDensity provides Density(LocalDensity.current.density, 1f),
            content = UdsLoginScreen(activity)
        )
    }
}
