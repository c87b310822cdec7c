package com.evnorix.rbcz.composable.feature.menu

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.activity.DeveloperActivity
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * The main menu: news (with the unread badge), branches, rates, ATM QR, CO2, the key
 * (with the waiting-operation badge), tips and settings, the build, and logging out.
 */
@Composable
fun MenuScreen(navController: NavHostController, viewModel: MenuViewModel = hiltViewModel()) {
    showMenuContent(
        navController,
        isFirstRun = false,
        showProgressBar = false,
        isPreview = false,
        onInitialSyncReady = { viewModel.refreshBadge() },
        viewModel = viewModel,
    )
}

@Composable
internal fun showMenuContent(
    navController: NavHostController,
    isFirstRun: Boolean,
    showProgressBar: Boolean,
    isPreview: Boolean,
    onInitialSyncReady: () -> Unit,
    viewModel: MenuViewModel? = null,
) {
    val context = LocalContext.current
    // The item the user picked; null until then, and cleared once navigated.
    val navigationScreen = remember { mutableStateOf<NavigationScreen>(NavigationScreen.Menu) }
    LaunchedEffect(isFirstRun) { onInitialSyncReady() }
    LaunchedEffect(navigationScreen.value) {
        val target = navigationScreen.value
        if (target != NavigationScreen.Menu) {
            navigationScreen.value = NavigationScreen.Menu
            navController.navigate(target.route)
        }
    }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.menu_title),
        loading = showProgressBar,
        pageId = com.evnorix.rbcz.data.mch.model.PageId.APP_MENU,
    ) { _ ->
        Column(modifier = Modifier.fillMaxWidth()) {
            MenuScreenContent(
                showUnreadMessagesBadge = viewModel?.hasUnread?.value == true,
                esgVisible = true,
                showRbKeyBadge = viewModel?.hasNew?.value == true,
                onDeveloperConsole = { context.startActivity(Intent(context, DeveloperActivity::class.java)) },
                navigationScreen = navigationScreen,
            ).Content()
            if (!isPreview && viewModel != null) {
                TextButton(
                    onClick = { viewModel.notifyActivity(context) },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.menu_logout))
                }
                Text(
                    text = viewModel.getBuildInfo(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(UnifiedDesignSystemTheme.spaces.space6),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * One menu row: icon, title and, when [showBadge], the dot for something new. [showDebugOnly]
 * marks an item that only test builds offer.
 */
@Composable
internal fun menuItem(
    title: String,
    @DrawableRes iconResource: Int,
    showBadge: Boolean = false,
    showDebugOnly: Boolean = false,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(UnifiedDesignSystemTheme.spaces.space6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = painterResource(iconResource), contentDescription = null)
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(start = UnifiedDesignSystemTheme.spaces.space6),
        )
        if (showDebugOnly) {
            Text(stringResource(R.string.menu_debug_only), style = MaterialTheme.typography.labelSmall)
        }
        if (showBadge) {
            Badge()
        }
    }
}
