package com.evnorix.rbcz.composable.feature.mgm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.data.mch.model.PageId
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Member-gets-member invitation: the picture and texts of the offer, with a button that shares
 * the client's encrypted invitation link once it has loaded.
 */
@Composable
fun MgmScreen(navController: NavHostController, viewModel: MgmViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val loading = viewModel.loading.observeAsState(true)
    val dismissed = viewModel.dismissed.observeAsState(false)

    LaunchedEffect(dismissed.value) {
        if (dismissed.value) navController.popBackStack()
    }

    RbScaffold(
        scrollable = true,
        navController = navController,
        title = stringResource(R.string.mgm_title),
        loading = loading.value,
        pageId = PageId.APP_MGM_INVITE_INTRO,
        footer = {
            ScaffoldMainButton(text = stringResource(R.string.mgm_invite_button_share)) {
                viewModel.share(context)
            }
        },
        content = ComposableSingletons.MgmScreenKt.introBackground,
    )
}

/** The offer's title and text under the background picture. */
@Composable
fun MgmContent() {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.mgm_invite_title),
            modifier = Modifier.fillMaxWidth().padding(
                UnifiedDesignSystemTheme.spaces.horizontal(),
                UnifiedDesignSystemTheme.spaces.vertical(),
            ),
            style = UnifiedDesignSystemTheme.typography.title(),
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.mgm_invite_text),
            modifier = Modifier.fillMaxWidth().padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontal()),
            style = UnifiedDesignSystemTheme.typography.body(),
            textAlign = TextAlign.Center,
        )
    }
}
