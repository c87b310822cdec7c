/*
 * Shows one localized answer string as a Compose Text, coloured with the design theme's primary
 * text colour and set in its body typography.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

@Composable
public fun BankIdScreenComposable3(
    visible: Boolean
) {
    // Padding is applied only on the top, end and bottom using the theme's medium spacing, so the
    // start edge gets no inset and depends on the parent for horizontal placement.
    Text(
        text = stringResource(id = R.string.bankid_faq_q3_a),
        modifier = Modifier.padding(
            top = UnifiedDesignSystemTheme.spaces.medium(),
            end = UnifiedDesignSystemTheme.spaces.medium(),
            bottom = UnifiedDesignSystemTheme.spaces.medium()
        ),
        color = UnifiedDesignSystemTheme.colors.textPrimary(),
        style = UnifiedDesignSystemTheme.typography.body()
    )
}
