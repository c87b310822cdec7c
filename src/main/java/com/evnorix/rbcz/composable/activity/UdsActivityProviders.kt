/*
 * Wraps the activity's Compose body in overridden composition locals. The context carries the
 * activity's language preferences, and the activity itself serves as view-model store owner.
 * Density keeps the screen's pixel density but drops the user's font scale.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.evnorix.rbcz.resources.ResourcesContextWrapper

class UdsActivityProviders(
    private val activity: UdsActivity,
    private val screenState: State<UdsActivityViewModel.ScreenState>
) {

    @Composable
    operator fun invoke() {
        // A font scale of 1 makes sp sizes ignore the system font-size setting, so with a user
        // scale of 1.3, 16sp text still renders as 16dp.
        val density = Density(
            density = LocalDensity.current.density,
            fontScale = 1f
        )

        // The body is created inside content so that it reads these overridden locals rather than
        // the outer ones.
        CompositionLocalProvider(
            LocalContext provides ResourcesContextWrapper(
                activity,
                activity.languagePreferences
            ),
            LocalViewModelStoreOwner provides activity,
            LocalDensity provides density,
            content = {
                UdsActivityBody(
                    activity,
                    screenState
                )()
            },
        )

    }

}
