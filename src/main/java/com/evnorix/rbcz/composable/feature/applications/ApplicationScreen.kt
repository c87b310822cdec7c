package com.evnorix.rbcz.composable.feature.applications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.webview.WebViewScreen

/**
 * A product application finished in the bank's online form: the address kept in
 * [ApplicationScreenData] (with the client's token already added) opens in the web view.
 */
@Composable
fun ApplicationScreen(
    navController: NavHostController,
    viewModel: ApplicationViewModel = hiltViewModel(),
) {
    val url = remember { ApplicationScreenData.url.orEmpty() }
    WebViewScreen(
        url = url,
        navController = navController,
        viewModel = viewModel,
    )
}
