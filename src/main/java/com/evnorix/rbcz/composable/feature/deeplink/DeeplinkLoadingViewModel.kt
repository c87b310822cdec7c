/*
 * Turns an external deep-link URI into navigation events for the screen that owns this ViewModel.
 * navigate launches the handler's navigateFromExternalDeepLink on viewModelScope, and the handler
 * reports back through two callbacks that post a NavigationScreen to navigationScreenLiveData for
 * an observer to act on. On the onNavigate path, DeeplinkScreenData.navigationScreen is set to
 * Dashboard before the target screen is posted, so a later consumeDestination returns the
 * Dashboard route.
 */
package com.evnorix.rbcz.composable.feature.deeplink

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeeplinkLoadingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    deeplinkDataManager: DeeplinkDataManager,
    sessionManager: ISessionManager,
    languagePreferencesProvider: LanguagePreferencesProvider
) : ViewModel() {

    /**
     * Written through value, which LiveData allows only on the main thread, the default dispatcher
     * of viewModelScope.
     */
    val navigationScreenLiveData = MutableLiveData<NavigationScreen>()

    /**
     * Built once per ViewModel with APP_LOGIN as its page id; onFinishSuccess posts Dashboard
     * directly, while onNavigate posts the screen the handler chose.
     */
    private val deepLinkHandler = DeepLinkHandler(
        context = context,
        sessionManager = sessionManager,
        deeplinkDataManager = deeplinkDataManager,
        languagePreferencesProvider = languagePreferencesProvider,
        pageId = PageId.APP_LOGIN,
        onNavigate = { navigationScreen ->
            DeeplinkScreenData.navigationScreen = NavigationScreen.Dashboard
            navigationScreenLiveData.value = navigationScreen
        },
        onFinishSuccess = {
            navigationScreenLiveData.value = NavigationScreen.Dashboard
        }
    )

    /**
     * Each call starts its own coroutine, which is cancelled when the ViewModel is cleared.
     */
    fun navigate(uri: Uri) {
        viewModelScope.launch {
            deepLinkHandler.navigateFromExternalDeepLink(uri)
        }
    }
}
