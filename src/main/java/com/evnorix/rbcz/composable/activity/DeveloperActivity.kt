/*
 * Hosts the developer screen in Compose, with its look driven by a boolean the view model observes
 * and uses as dark mode. onCreate goes edge-to-edge, then composes content that picks a window
 * theme and the design-system theme from that flag. It then overrides the context, view model
 * store owner and density locals before showing the screen.
 */
package com.evnorix.rbcz.composable.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.feature.developer.DeveloperActivityScreen
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.resources.ResourcesContextWrapper
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeveloperActivity : Hilt_DeveloperActivity() {

    /**
     * Activity-scoped view model that survives configuration changes; it is shared with
     * composables through LocalViewModelStoreOwner below.
     */
    private val viewModel: DeveloperActivityViewModel by viewModels()

    @Inject
    lateinit var preferencesProvider: PreferencesProvider

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded after super so the view model sees the new configuration.
        viewModel.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Lets the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            // Delegated state: each change recomposes this block, so both the window theme and the
            // design theme follow it.
            val darkMode by viewModel.observeBooleanState()

            if (darkMode) {
                // Runs on every recomposition, keeping the window theme in step with the Compose
                // theme.
                setTheme(R.style.Theme_AppCompat_NoActionBar_WebView_Dark)
            } else {
                setTheme(R.style.Theme_AppCompat_NoActionBar_WebView_Light)
            }

            //Custom density to ensure that app is not affected by the system font size settings
            designSystemTheme(darkTheme = darkMode) {
                // Example: with density 2.75 and a system font scale of 1.3, 16.sp renders as 44
                // px instead of 57.2 px.
                val customDensity = Density(
                    density = LocalDensity.current.density,
                    fontScale = 1f
                )

                // Composables reading LocalContext get the wrapper rather than the bare activity.
                CompositionLocalProvider(
                    LocalContext provides ResourcesContextWrapper(this@DeveloperActivity),
                    LocalViewModelStoreOwner provides this@DeveloperActivity,
                    LocalDensity provides customDensity,
                ) {
                    // Back navigation finishes the activity.
                    DeveloperActivityScreen(onBackPress = { finish() })
                }
            }
        }

        //Clears the secure flag so this screen may be captured
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
