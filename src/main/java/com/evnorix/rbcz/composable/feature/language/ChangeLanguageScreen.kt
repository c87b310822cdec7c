package com.evnorix.rbcz.composable.feature.language

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import cz.rb.app.smartphonebanking.R
import java.util.Locale

/** The languages the app speaks, with their labels in the settings. */
private val languages = listOf(
    Locale.forLanguageTag("cs").language to R.string.settings_select_language_czech,
    Locale.ENGLISH.language to R.string.settings_select_language_english,
    Locale.forLanguageTag("uk").language to R.string.settings_select_language_ukrainian,
)

/**
 * The app language. Choosing one stores it and restarts the session in it.
 */
@Composable
fun ChangeLanguageScreen(
    navHostController: NavHostController,
    viewModel: ChangeLanguageViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val selected = remember { mutableStateOf(viewModel.getLanguage()) }
    RbScaffold(
        navController = navHostController,
        title = stringResource(R.string.settings_label_language),
    ) { _ ->
        Column(modifier = Modifier.fillMaxWidth()) {
            languages.forEach { (code, label) ->
                val onSelect = {
                    if (selected.value != code) {
                        selected.value = code
                        viewModel.setLanguage(code)
                        viewModel.restartActivity(context)
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = selected.value == code, onClick = onSelect)
                        .padding(UnifiedDesignSystemTheme.spaces.space6),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected.value == code, onClick = onSelect)
                    Text(stringResource(label))
                }
            }
        }
    }
}
