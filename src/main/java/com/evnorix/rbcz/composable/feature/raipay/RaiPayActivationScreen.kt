package com.evnorix.rbcz.composable.feature.raipay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Switching on the partner pay service: the control code the partner app showed, to
 * compare, and on to the PIN confirmation.
 */
@Composable
internal fun RaiPayActivationScreen(
    navController: NavHostController,
    viewModel: RaiPayActivationViewModel = hiltViewModel(),
) {
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.raipay_activation_title),
        footer = {
            Button(
                onClick = { navController.navigate(NavigationScreen.RaiPayActivationCertification.route) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.space6),
            ) {
                Text(stringResource(R.string.certification_button_confirm))
            }
        },
    ) { _ ->
        RaiPayActivationContent(viewModel.aiControlCode)
    }
}

/** The control code, large, under its explanation. */
@Composable
internal fun RaiPayActivationContent(controlCode: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(UnifiedDesignSystemTheme.spaces.space6),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.space6),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.raipay_activation_label_control_code), textAlign = TextAlign.Center)
        Text(controlCode, style = MaterialTheme.typography.headlineMedium)
    }
}
