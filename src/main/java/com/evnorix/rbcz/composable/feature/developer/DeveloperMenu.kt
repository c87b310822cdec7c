package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.menu.menuItem
import cz.rb.app.smartphonebanking.R

/**
 * The developer tool's start screen: the HTTP log, the app's current and previous logs, logcat,
 * crashes, device information and stored preferences open in this tool; the logs can be shared,
 * the texts downloaded again and the cache cleared. Back leaves the tool.
 */
@Composable
fun DeveloperMenu(
    navController: NavController,
    onBackPress: () -> Unit,
    viewModel: DeveloperMenuViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val loading by viewModel.loading.observeAsState(false)
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.developer_menu_title),
        scrollable = true,
        loading = loading,
        onNavigateUp = onBackPress,
        onSystemBackButton = onBackPress,
    ) {
        Column {
            menuItem(
                title = stringResource(R.string.developer_menu_http_log),
                iconResource = R.drawable.ui_ic_web_site,
                onClick = remember(navController) { OpenDeveloperHttpLoggerAction(navController) },
            )
            menuItem(
                title = stringResource(R.string.developer_menu_current_log),
                iconResource = R.drawable.ui_ic_book,
                onClick = remember(navController) { OpenDeveloperLogCurrentAction(navController) },
            )
            menuItem(
                title = stringResource(R.string.developer_menu_previous_log),
                iconResource = R.drawable.ui_ic_book,
                onClick = remember(navController) { OpenDeveloperLogPreviousAction(navController) },
            )
            menuItem(
                title = stringResource(R.string.developer_menu_logcat),
                iconResource = R.drawable.ui_ic_cat,
                onClick = remember(navController) { OpenLogcatAction(navController) },
            )
            menuItem(
                title = stringResource(R.string.developer_menu_crash_log),
                iconResource = R.drawable.ui_ic_heart_broken,
                onClick = remember(navController) { OpenDeveloperLogCrashAction(navController) },
            )
            menuItem(
                title = stringResource(R.string.developer_menu_device_info),
                iconResource = R.drawable.ui_ic_mobile,
                onClick = remember(navController) { OpenDeviceInfoAction(navController) },
            )
            menuItem(
                title = stringResource(R.string.developer_menu_shared_preferences),
                iconResource = R.drawable.ui_ic_wrench,
                onClick = remember(navController) { OpenSharedPreferenceAction(navController) },
            )
            menuItem(
                title = stringResource(R.string.developer_menu_share_logs),
                iconResource = R.drawable.ui_ic_mail_outlined,
                onClick = remember(context) { ShareLogsAction(context) },
            )
            menuItem(
                title = stringResource(R.string.developer_menu_download_texts),
                iconResource = R.drawable.ui_ic_download,
                onClick = { viewModel.fetchLocalizations() },
            )
            menuItem(
                title = stringResource(R.string.developer_menu_clear_cache),
                iconResource = R.drawable.ui_ic_settings_outlined,
                onClick = { viewModel.clearCacheFiles() },
            )
        }
    }
}
