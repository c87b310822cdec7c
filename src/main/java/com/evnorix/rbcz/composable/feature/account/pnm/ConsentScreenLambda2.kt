/*
 * Lays out the consent screen body as a single column: an HTML-formatted paragraph, a plain label,
 * then a second HTML paragraph. All three take their text from string resources and their padding,
 * type and colour from the shared design theme.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml
import cz.rb.app.smartphonebanking.R

internal object ConsentScreenLambda2 {

    @Composable
    operator fun invoke() {
        // Top arrangement and start alignment are the Column defaults anyway. The bare Modifier
        // adds no size, so the column wraps its children.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The consent2 string is shown first, ahead of the label, filling the width with the
            // theme's content padding.
            TextHtml(
                text = stringResource(R.string.pnm_registration_consent_text_consent2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.contentPadding()),
                style = UnifiedDesignSystemTheme.typography.paragraph(),
            )
            // Unlike both paragraphs, the label does not fill the width. It takes its text's width
            // and sits at the start edge.
            Text(
                text = stringResource(R.string.pnm_registration_consent_label_consent),
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding()),
                color = UnifiedDesignSystemTheme.colors.labelText(),
                style = UnifiedDesignSystemTheme.typography.label()
            )
            TextHtml(
                text = stringResource(R.string.pnm_registration_consent_text_consent),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.contentPadding()),
                style = UnifiedDesignSystemTheme.typography.paragraph(),
            )
        }
    }

}
