/*
 * Backs the login screen. Theme, job, location and in-app review calls are forwarded to one
 * BaseActivityViewModelDelegateImpl built from injected dependencies. Deep-link tracking and the
 * session-token hookup to the SDK are handled here directly.
 */
package com.evnorix.rbcz.composable.activity

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.composable.BaseActivityViewModelDelegateImpl
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.composable.utils.DarkTheme
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.inappreview.InAppReviewManager
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.JobManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt supplies the constructor arguments; the last three are passed only to the delegate and are
 * not kept as fields.
 */
@HiltViewModel
class UdsLoginActivityViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: ISessionManager,
    private val sdkManager: SdkManager,
    private val trtManager: TrtManager,
    preferencesProvider: PreferencesProvider,
    languagePreferencesProvider: LanguagePreferencesProvider,
    jobManager: JobManager
) : ViewModel(), BaseActivityViewModelDelegate {

    /**
     * Created once per ViewModel, so every forwarding method below uses this same instance.
     */
    private val delegate: BaseActivityViewModelDelegateImpl = BaseActivityViewModelDelegateImpl(
        context,
        preferencesProvider,
        languagePreferencesProvider,
        jobManager
    )

    override fun getDarkTheme(): DarkTheme = delegate.getDarkTheme()

    override fun getJobManager(): JobManager = delegate.getJobManager()

    override fun onLocationChanged(lng: LatLng) = delegate.onLocationChanged(lng)



    @Composable
    fun collectLoggedInState(): State<Boolean> = delegate.observeDarkModeState()


    override fun getInAppReviewManager(): InAppReviewManager = delegate.getInAppReviewManager()


    /**
     * A null uri is passed through unchanged; the login page id and the session manager go with it
     * to tracking.
     */
    fun handleDeepLink(uri: Uri?){
        trtManager.trackDeepLink(uri, sessionManager, PageId.APP_LOGIN)
    }

    /**
     * Passes each configuration change to the delegate's dark-mode update.
     */
    fun onConfigurationChanged(configuration: Configuration){
        delegate.updateDarkModeFromConfiguration(configuration)
    }

    /**
     * Registers a token listener; each token the session manager delivers becomes the SDK user id.
     */
    fun setupDortevikId() {
        sessionManager.setTokenListener {
            sdkManager.setUserId(it)
        }
    }
}
