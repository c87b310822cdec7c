/*
 * Shows a popup banner's HTML in a WebView and reacts to PopupBannerViewModel state by navigating
 * away, opening the certification form or switching to a chat. LiveData from the view model is
 * observed as Compose state. One-shot LaunchedEffects do the navigation and then call back into
 * the view model to clear or reset the triggering value. When isRaiaEnabled is false, a callback
 * registered with RalderelHelper mirrors its chat state into this screen. While the chat is
 * visible, the WebView is hidden and RalderelChat is shown.
 */
package com.evnorix.rbcz.composable.feature.banners

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.garmeren.mobrix.virtualassistant.navigateToVirtualAssistant
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.utils.RalderelHelper
import com.evnorix.rbcz.utils.RalderelChat

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PopupBannerScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PopupBannerViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val loading = viewModel.loadingLiveData.observeAsState(false)
    val consentSaving = viewModel.consentSavingLiveData.observeAsState(false)
    val certified = viewModel.certifiedLiveData.observeAsState(false)
    val navigation = viewModel.navigationLiveData.observeAsState()
    val html = viewModel.htmlLiveData.observeAsState()
    // The value is seeded from RalderelHelper once, then refreshed again at registration time so
    // that a change made between composition and the effect is not missed.
    val chatState = remember { mutableStateOf(RalderelHelper.chatState) }
    val isRalderelChatVisible = viewModel.chatReadyLiveData.observeAsState(false)
    val startVirtualAssistant = viewModel.chatLoadingLiveData.observeAsState(false)

    // Every chat effect, the lifecycle observer and the chat view below depend on this flag, so
    // none of them run when isRaiaEnabled is true.
    val isChatEnabled = !viewModel.isRaiaEnabled

    if (isChatEnabled) {
        //chat
        DisposableEffect(viewModel) {
            // The callback writes into chatState, and a change to chatState re-keys the
            // INITIALIZED check below.
            val callback = RalderelChatStateCallback(chatState)
            chatState.value = RalderelHelper.chatState
            RalderelHelper.addCallback(callback)

            onDispose {
                // Unregister on dispose so RalderelHelper stops writing into this screen's state
                // after it leaves composition.
                RalderelHelper.removeCallback(callback)
            }
        }
    }

    // The effect is keyed on viewModel, so it fires once while a navigation value is present.
    // popUpTo with inclusive true removes the banner from the back stack, so Back never returns to
    // it.
    navigation.value?.let {
        LaunchedEffect(viewModel) {
            navController.navigate(
                it.route,
                NavOptions.Builder()
                    .setPopUpTo(NavigationScreen.PopupBanner.route, true)
                    .build()
            )
            viewModel.clearNavigation()
        }
    }

    if (isChatEnabled) {
        //Chat
        LaunchedEffect(chatState.value) {
            // The effect reruns on every chat state change, but only INITIALIZED starts the chat.
            if (chatState.value == RalderelHelper.ChatState.INITIALIZED) {
                viewModel.onChatStarted()
            }
        }
    }

    LaunchedEffect(startVirtualAssistant.value) {
        if (startVirtualAssistant.value) {
            // The activity is refreshed before the virtual assistant opens. resetChatLoading runs
            // after navigation has been requested.
            findUdsActivity(context)?.refresh()

            navController.navigateToVirtualAssistant()
            viewModel.resetChatLoading()
        }
    }

    // When consent saving and certification are both true, only the pop happens.
    if (consentSaving.value) {
        LaunchedEffect(viewModel) {
            navController.popBackStack()
        }
    } else if (certified.value) {
        LaunchedEffect(viewModel) {
            // The transaction id goes through the shared PopupBannerScreenData object rather than
            // a route argument. It is set before navigating so the form can read it.
            PopupBannerScreenData.message = viewModel.transactionId
            navController.navigate(NavigationScreen.BannerFormCertification.route)
        }
    }

    if (isChatEnabled) {
        //Chat
        initLifecycleEventObserver { event ->
            when (event) {
                // Open and closed states are reported only while the chat is visible.
                Lifecycle.Event.ON_RESUME -> if (isRalderelChatVisible.value) viewModel.setChatOpen(true)
                Lifecycle.Event.ON_PAUSE -> if (isRalderelChatVisible.value) viewModel.setChatOpen(false)
                else -> {}
            }
        }
    }

    // The chat is closed before navigating up.
    val closeChatAndNavigateUp = {
        viewModel.closeChat()
        navController.navigateUp()
    }

    RbScaffold(
        topBarVisible = false,
        // RbScaffold has no pull to refresh and always handles back itself.
        navController = navController,
        loading = loading.value!!,
        content = { _ ->
            if (!html.value.isNullOrEmpty() && !isRalderelChatVisible.value) {
                Column {
                    Spacer(Modifier.statusBarsPadding())
                    AndroidView(factory = PopupBannerWebViewFactory(
                        context,
                        isDarkMode,
                        viewModel,
                        navController,
                        html
                    ))
                }
            }
        }
    )

    if (isChatEnabled) {
        //Chat
        RalderelChat(
            chatView = RalderelHelper.view,
            isChatVisible = isRalderelChatVisible.value,
            onHideChat = remember(closeChatAndNavigateUp) { { closeChatAndNavigateUp() } },
        )
    }
}
