package com.evnorix.rbcz.composable.feature.marketingsettings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R
import kotlin.math.roundToInt

/**
 * How many marketing push notifications the client wants (four steps, 0 = none). The slider moves
 * freely; the view model hears only whole steps.
 */
@Composable
fun SettingsMarketingScreen(
    navController: NavController,
    viewModel: MarketingSettingsViewModel = hiltViewModel(),
) {
    val loading = viewModel.loading.observeAsState(false)
    val pushStatus = viewModel.pushStatus.observeAsState()
    val progress = remember { mutableFloatStateOf(0f) }
    // The slider follows the status the server answered.
    LaunchedEffect(pushStatus.value) {
        pushStatus.value?.let { progress.floatValue = it.toFloat() }
    }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.push_settings_title),
        loading = loading.value,
        pageId = PageId.APP_SETTINGS,
    ) {
        Column(modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.medium)) {
            ListSubHeaderUDS(title = stringResource(R.string.push_settings_label_intensity))
            MarketingIntensityContent(
                progress = progress.floatValue,
                onProgress = { progress.floatValue = it },
                marketingPushInfoChanged = { viewModel.setMarketingPushStatus(it) },
            )
        }
    }
}

/** True when the slider stands exactly on one of its steps. */
internal fun isWholeStep(value: Float): Boolean = value == value.roundToInt().toFloat()

/** The text that explains the step the slider is nearest to. */
@StringRes
internal fun sliderStepStringRes(progress: Float): Int = when (progress.roundToInt()) {
    0 -> R.string.push_settings_state1_description
    1 -> R.string.push_settings_state2_description
    2 -> R.string.push_settings_state3_description
    else -> R.string.push_settings_state4_description
}
