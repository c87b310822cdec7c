package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.data.mch.model.response.ServicePackageResponse
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

// Empty when the package has no amount.
private fun formatPriceLabel(prefix: String, suffix: String, response: ServicePackageResponse): String {
    // The amount is formatted with no fraction digits. With prefix "P", suffix "S" and an amount
    // of 49, the label is "P 49 S".
    val label = response.amount?.let { "$prefix ${FormattingUtils.formatFixed(it, 0)} $suffix" }
    return label ?: ""
}

@Composable
fun ActivateCurrencyFolderSection(onActivateMultiCurrencyClicked: () -> Unit) {
    SeparatorUDS(size = SeparatorSize.TINY)
    drawTextCell(
        R.string.exchange_bundle_currency_is_not_activate_title,
        R.string.exchange_bundle_currency_is_not_activate_desctiption,
        R.drawable.ui_ic_warning_outlined,
        false,
        SquircleUDSDefaults.squircleStyle()
    )
    ScaffoldMainButton(
        text = stringResource(R.string.exchange_bundle_button_activate_other_currency),
        onClick = { onActivateMultiCurrencyClicked() }
    )
    // The top padding keeps the benefits subheader apart from the activate button above it.
    ListSubHeaderUDS(
        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.large),
        text = stringResource(R.string.exchange_bundle_main_benefits_title)
    )
}

@Composable
private fun PackageStatusRow(servicePackage: ServicePackageResponse?) {
    Column(
        modifier = Modifier.padding(
            horizontal = UnifiedDesignSystemTheme.spaces.large,
            vertical = UnifiedDesignSystemTheme.spaces.large
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without a package there is no status or price to show, so a single unavailable message
        // takes the row's place.
        if (servicePackage == null) {
            Text(
                text = stringResource(R.string.exchange_bundle_alert_unavailable),
                modifier = Modifier.fillMaxWidth(),
                style = UnifiedDesignSystemTheme.typography.body
            )
        } else {
            val color: Color
            val statusTextRes: Int
            val iconRes: Int

            // The order of these checks matters. A package that can be both enabled and disabled
            // shows as inactive, because canEnablePackage wins.
            if (servicePackage.canEnablePackage()) {
                color = UnifiedDesignSystemTheme.colors.statusNeutral
                statusTextRes = R.string.exchange_bundle_status_inactive
                iconRes = R.drawable.ui_ic_clear_ring_filled
            } else if (servicePackage.canDisablePackage()) {
                color = UnifiedDesignSystemTheme.colors.statusPositive
                statusTextRes = R.string.exchange_bundle_status_active
                iconRes = R.drawable.ui_ic_checkmark_ring_filled
            } else {
                color = UnifiedDesignSystemTheme.colors.statusPositive
                statusTextRes = R.string.exchange_bundle_status_to_be_terminated
                iconRes = R.drawable.ui_ic_checkmark_ring_filled
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No content description because the status text beside the icon already says the
                // same thing.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.medium),
                    tint = color
                )
                // The status and the price each take weight 1F, so they split the row's remaining
                // width equally after the icon.
                Text(
                    text = stringResource(statusTextRes),
                    modifier = Modifier.padding(start = UnifiedDesignSystemTheme.spaces.small).weight(1F),
                    color = color,
                    style = UnifiedDesignSystemTheme.typography.body
                )
                Text(
                    text = formatPriceLabel(
                        prefix = stringResource(R.string.exchange_bundle_label_price),
                        suffix = stringResource(R.string.exchange_bundle_label_price_unit),
                        response = servicePackage
                    ),
                    modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.small).weight(1F),
                    textAlign = TextAlign.End,
                    style = UnifiedDesignSystemTheme.typography.body
                )
            }
        }
    }
}

@LightThemePreview
@Composable
private fun RbExchangeActivationLightPreview() {
    // The preview shows only the activation section, not the status row.
    designSystemTheme(false) {
        ActivateCurrencyFolderSection(onActivateMultiCurrencyClicked = {})
    }
}
