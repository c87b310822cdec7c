/*
 * Previews the credit card "no repayment" message as a centred column with a title and a body,
 * both in the primary text colour. The PreviewTextSmall annotation class declared below carries
 * the Preview settings, so any composable annotated with it renders at 0.85 font scale with a
 * background.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Uses the file's own PreviewTextSmall meta-annotation in place of a direct Preview, so this
 * preview inherits its font scale and background.
 */
@PreviewTextSmall
@Composable
private fun NoRepaymentsContent() {
    // Arrangement.Center matters only when the column is given more height than its children need,
    // since a Column otherwise wraps its content.
    Column(
        modifier = Modifier
            .padding(
                horizontal = UnifiedDesignSystemTheme.spaces.contentSpacing(),
                vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing()
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses the theme's title typography, while the body below uses body typography.
        Text(
            text = stringResource(id = R.string.creditcard_label_no_repayment),
            color = UnifiedDesignSystemTheme.colors.textPrimary(),
            style = UnifiedDesignSystemTheme.typography.titleText(),
            textAlign = TextAlign.Center
        )

        // Separates the title from the body with the same content spacing used for the horizontal
        // padding.
        Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.contentSpacing()))

        Text(
            text = stringResource(id = R.string.creditcard_text_no_repayment),
            color = UnifiedDesignSystemTheme.colors.textPrimary(),
            style = UnifiedDesignSystemTheme.typography.bodyText(),
            textAlign = TextAlign.Center
        )
    }
}

/** Preview with a small text scale. */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true, fontScale = 0.85f)
annotation class PreviewTextSmall
