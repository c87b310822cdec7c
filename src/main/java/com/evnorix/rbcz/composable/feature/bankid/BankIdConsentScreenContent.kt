/*
 * Shows the consent string resource as HTML-rendered body text in a column that fills the screen
 * and scrolls vertically.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml
import cz.rb.app.smartphonebanking.R

internal object BankIdConsentScreenContent {

    /**
     * The invoke operator lets callers write BankIdConsentScreenContent() as if it were a
     * composable function.
     */
    @Composable
    operator fun invoke() {
        // rememberScrollState keeps the scroll offset across recompositions, so long text stays
        // reachable without resetting.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    state = rememberScrollState(),
                ),
        ) {
            TextHtml(
                text = stringResource(id = R.string.bankid_text_consent),
                style = UnifiedDesignSystemTheme.typography.bodyStyle(),
            )
        }
    }
}
