package com.evnorix.rbcz.composable.feature.darkmode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.activity.BaseActivityViewModelDelegate
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.DarkTheme
import cz.rb.app.smartphonebanking.R

/**
 * Appearance settings: system, light or dark. The activity view model starts from its
 * own stored theme until the preference emits.
 */
@Composable
fun DarkModeScreen(
    navHostController: NavHostController,
    udsActivityViewModel: BaseActivityViewModelDelegate,
    viewModel: DarkModeViewModel = hiltViewModel(),
) {
    val theme by viewModel.darkTheme.observeAsState(udsActivityViewModel.getDarkTheme())
    RbScaffold(
        navController = navHostController,
        title = stringResource(R.string.settings_link_dark_mode),
    ) { _ ->
        showDarkModeContent(
            currentTheme = theme,
            onThemeSelected = { viewModel.setDarkTheme(it) },
        )
    }
}

/** The first-run choice of appearance in the login graph. */
@Composable
fun InitialDarkModeScreen(navController: NavHostController, activityViewModel: BaseActivityViewModelDelegate) {
    DarkModeScreen(navController, activityViewModel)
}

@Composable
internal fun showDarkModeContent(
    currentTheme: DarkTheme,
    onThemeSelected: (DarkTheme) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        DarkTheme.values().forEach { theme ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = theme == currentTheme, onClick = { onThemeSelected(theme) })
                    .padding(UnifiedDesignSystemTheme.spaces.space6),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = theme == currentTheme, onClick = { onThemeSelected(theme) })
                Text(
                    text = stringResource(
                        when (theme) {
                            DarkTheme.System -> R.string.dark_mode_option_system
                            DarkTheme.Light -> R.string.dark_mode_option_light
                            DarkTheme.Dark -> R.string.dark_mode_option_dark
                        }
                    ),
                )
            }
        }
    }
}
