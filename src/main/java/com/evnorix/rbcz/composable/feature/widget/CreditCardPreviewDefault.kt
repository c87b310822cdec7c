/*
 * Renders the credit card widget preview at several font scales, using sample card data, the
 * long-press hint shown and the preview language preferences provider.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import com.evnorix.rbcz.preference.PreviewLanguagePreferencesProviderImpl

@PreviewFontScale
@Preview
@Composable
private fun CreditCardPreviewDefault() {
  PreviewAppTheme {
    CreditCardWidget(
      widgetData = CreditCardWidgetData(sampleCreditCard()),
      showLongPressHint = true,
      languagePreferencesProvider = PreviewLanguagePreferencesProviderImpl(),
    )
  }
}
