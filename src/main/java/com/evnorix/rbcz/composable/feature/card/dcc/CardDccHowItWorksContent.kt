/*
 * Shows a fixed, parameterless explanation block: one emphasised text, one smaller body text, then
 * three icon rows built with DccListCell. It holds no state, so what it shows changes only through
 * the referenced string and drawable resources. The order of children is the order shown on
 * screen.
 */
package com.evnorix.rbcz.composable.feature.card.dcc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

@Composable
fun CardDccHowItWorksContent() {
    // Elements stack from the top and align to the start edge, and the large bottom padding keeps
    // space below the last row.
    Column(
        modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This text sets onSurface explicitly, while the next text sets no color and so uses the
        // surrounding default.
        Text(
            text =  stringResource(R.string.debitcard_dcc_link_info2),
            modifier = Modifier
                .padding(all = UnifiedDesignSystemTheme.spaces.medium),
            color = UnifiedDesignSystemTheme.colors.onSurface,
            style = UnifiedDesignSystemTheme.typography.bodyLarge,
        )
        Text(
            text =  stringResource(R.string.debitcard_dcc_info2_text1),
            modifier = Modifier
                .padding(all = UnifiedDesignSystemTheme.spaces.medium),
            style = UnifiedDesignSystemTheme.typography.bodySmall,
        )
        // Every row passes the tertiary squircle style, which replaces DccListCell's default
        // createSquircleStyle.
        DccListCell(
            label = R.string.debitcard_dcc_info2_text2,
            icon = R.drawable.ui_ic_warning_outlined,
            style = SquircleUDSDefaults.squircleStyleTertiary(),
        )
        DccListCell(
            label = R.string.debitcard_dcc_info2_text3,
            icon = R.drawable.ui_ic_chat_2,
            style = SquircleUDSDefaults.squircleStyleTertiary(),
        )
        DccListCell(
            label = R.string.debitcard_dcc_info2_text4,
            icon = R.drawable.ui_ic_atm_cash_2,
            style = SquircleUDSDefaults.squircleStyleTertiary(),
        )
    }
}

/**
 * Needs no arguments or state, so the preview renders the real content directly.
 */
@Preview
@Composable
fun CardDccHowItWorksContentPreview() {
    CardDccHowItWorksContent()
}
