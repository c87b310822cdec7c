package com.evnorix.rbcz.composable.feature.devicemanagement.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenStatus
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceActivationScreenData
import com.evnorix.rbcz.composable.feature.devicemanagement.tokenDisplayName
import com.evnorix.rbcz.composable.feature.devicemanagement.tokenStatusLabel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * One activated phone: [DeviceActivationScreenData.activatedToken] is the token shown and
 * [DeviceActivationScreenData.pendingToken] the token of this phone. An activation still in
 * progress can be finished (back to the QR code step); another phone's token can be removed.
 */
@Composable
fun DeviceActivationDetailScreen(navController: NavHostController) {
    val token = DeviceActivationScreenData.activatedToken
    val thisDevice = DeviceActivationScreenData.pendingToken
    RbScaffold(
        navController = navController,
        title = token?.let { tokenDisplayName(it) } ?: stringResource(R.string.activations_settings_title),
        pageId = PageId.APP_SETTINGS,
        footer = {
            when {
                token == null -> Unit
                token.status == null -> ScaffoldMainButton(
                    text = stringResource(R.string.activations_detail_button_finish),
                    onClick = {
                        // The QR code step fetches the started token instead of creating a new one.
                        DeviceActivationScreenData.activationCode = token.id
                        DeviceActivationScreenData.activationStarted = true
                        navigateTo(navController, NavigationScreen.DeviceActivationQrCode)
                    },
                )
                token.id != thisDevice?.id -> ScaffoldMainButton(
                    text = stringResource(R.string.activations_detail_button_delete),
                    onClick = {
                        navigateTo(navController, NavigationScreen.DeviceActivationDeleteCertification)
                    },
                )
                else -> Unit
            }
        },
    ) {
        if (token != null) {
            Column {
                DetailRow(stringResource(R.string.activations_detail_label_status), tokenStatusLabel(token))
                token.identificationNumber?.let {
                    DetailRow(stringResource(R.string.activations_detail_label_identification_number), it)
                }
                token.activationDate?.let {
                    DetailRow(stringResource(R.string.activations_detail_label_activation_date), it)
                }
                token.lastUsageDate?.let {
                    DetailRow(stringResource(R.string.activations_detail_label_last_usage), it)
                }
                DetailRow(stringResource(R.string.activations_detail_label_last_change), token.lastChangeDate)
                if (token.status == MobileTokenStatus.BLOCKED) {
                    Text(
                        text = stringResource(R.string.activations_settings_status_blocked),
                        style = UnifiedDesignSystemTheme.typography.body,
                        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
                    )
                }
            }
        }
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
    ) {
        Text(text = label, style = UnifiedDesignSystemTheme.typography.body, modifier = Modifier.weight(1f))
        Text(text = value, style = UnifiedDesignSystemTheme.typography.body)
    }
}
