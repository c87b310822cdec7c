/*
 * Previews the credit card widget at several font scales with a card built from a six-character
 * argument rebuilt at runtime from an integer key.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import com.evnorix.rbcz.preference.PreviewLanguagePreferencesProviderImpl

@PreviewFontScale
@Preview
@Composable
private fun CreditCardPreviewWithCard() {
  PreviewAppTheme {
    CreditCardWidget(
      widgetData = CreditCardWidgetData(previewCreditCard(
        String(previewArgumentChars((0x46115c78 xor 0x7eec3448) + 118)).intern()
      )),
      showLongPressHint = true,
      languagePreferencesProvider = PreviewLanguagePreferencesProviderImpl(),
    )
  }
}

// Rebuilds the encoded preview argument at runtime
private fun previewArgumentChars(key: Int): CharArray {
  val cs = CharArray(6)
  // Only this character depends on the key; the rest derive from it, directly or via the first, so
  // this assignment must come first.
  cs[5] = Char((0x68e9 xor key) and 0xFFFF)
  cs[0] = Char(cs[5].code xor 0xe)
  cs[3] = Char(cs[5].code xor 0xd)
  cs[4] = Char(cs[0].code xor 0xd)
  cs[1] = Char(cs[4].code xor 0xf)
  cs[2] = Char(cs[0].code xor 0x15)
  return cs
}
