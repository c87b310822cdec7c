package com.evnorix.rbcz.composable.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.composable.feature.tracking.TrtManagerOwner
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.JobManager
import com.garmeren.mobrix.design.theme.designSystemTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The launcher. Hosts the login nav graph (start route Splash unless a link picks Onboarding or
 * RbKey), and hands over to UdsActivity once the user is logged in.
 */
@AndroidEntryPoint
class UdsLoginActivity : Hilt_UdsLoginActivity(), TrtManagerOwner {

    @Inject
    lateinit var sessionManager: ISessionManager

    @Inject
    override lateinit var trtManager: TrtManager

    @Inject
    lateinit var preferencesProvider: PreferencesProvider

    @Inject
    lateinit var languagePreferencesProvider: LanguagePreferencesProvider

    @Inject
    lateinit var jobManager: JobManager

    private val viewModel: UdsLoginActivityViewModel by viewModels()

    fun obtainViewModel(): UdsLoginActivityViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setupDortevikId()
        intent?.data?.let { viewModel.handleDeepLink(it) }
        setContent { UdsLoginContent(this)() }
    }

    override fun onResume() {
        super.onResume()
        // The screen-capture setting may have changed while the app was in the background.
        lifecycleScope.launch { syncSecureFlag() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.onConfigurationChanged(newConfig)
    }
}

/**
 * The activity's content: the design-system theme around the login screen chosen by
 * UdsLoginActivityContent.
 */
internal fun UdsLoginScreen(activity: UdsLoginActivity): @Composable () -> Unit = {
    val darkMode = activity.obtainViewModel().collectLoggedInState()
    designSystemTheme(darkTheme = darkMode.value) {
        UdsLoginActivityContent(activity)
    }
}

/**
 * Listens for new intents (links, notifications) while the login screen is shown.
 */
internal fun UdsLoginDisposableEffect(activity: UdsLoginActivity): DisposableEffectScope.() -> DisposableEffectResult = {
    activity.registerNewIntentListener(this)
}

/**
 * Unwraps ContextWrappers; any FragmentActivity found must be UdsLoginActivity or the cast throws.
 */
fun findUdsLoginActivity(context: Context): UdsLoginActivity? =
    when (context) {
        is FragmentActivity -> context as UdsLoginActivity
        is ContextWrapper -> findUdsLoginActivity(context.baseContext)
        else -> null
    }
