/*
 * Shows a loading scaffold while the deeplink from the hosting activity's intent is resolved, then
 * moves on. An effect hands the intent's URI to the model, and once the model's LiveData emits a
 * screen, a second effect navigates to that screen's route.
 */
package com.evnorix.rbcz.composable.feature.deeplink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.evnorix.rbcz.banners.utils.DeeplinkUtil
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.loadingContent
import com.evnorix.rbcz.composable.utils.NavigationScreen

@Composable
fun DeeplinkLoadingScreen(
    controller: NavHostController,
    model: DeeplinkLoadingViewModel = hiltViewModel()
) {
    // Starts as null, so nothing navigates until the model posts a screen.
    val screen by model.navigationScreenLiveData.observeAsState()
    val activity = LocalContext.current.findUdsActivity()

    screen?.let {
        // Open the resolved screen and drop this loading screen from the back stack
        LaunchedEffect(model) {
            controller.navigate(
                it.route,
                NavOptions
                    .Builder()
                    .setPopUpTo(NavigationScreen.DeeplinkLoading.route, true)
                    .build()
            )
        }
    }

    // Keyed on the model, so the URI is read and passed once for this model rather than on each
    // recomposition.
    LaunchedEffect(model) {
        val uri = if (activity != null && activity.intent != null) {
            DeeplinkUtil.getDeeplinkUri(activity.intent)
        } else null
        model.navigate(uri!!)
    }

    RbScaffold(loading = true) {
        loadingContent()
    }
}
