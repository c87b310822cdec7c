/*
 * Lays out the DCC explanation as a top-aligned, start-aligned column: a link-styled line, two
 * body paragraphs and three icon rows. Each text gets the theme's text padding, and the column
 * adds the theme's bottom spacing under the last row.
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
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

@Composable
internal fun CardDccDescriptionContent() {
  // The column pads only its bottom; horizontal and top spacing come from each child's own
  // padding.
  Column(
    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.contentBottom),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Uses the theme's link typography and color, unlike the body texts below, which set no color
    // of their own.
    Text(
      modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.textPadding),
      text = stringResource(R.string.debitcard_dcc_link_info1),
      style = UnifiedDesignSystemTheme.typography.link,
      color = UnifiedDesignSystemTheme.colors.link
    )
    Text(
      modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.textPadding),
      text = stringResource(R.string.debitcard_dcc_info1_text1),
      style = UnifiedDesignSystemTheme.typography.body
    )
    Text(
      modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.textPadding),
      text = stringResource(R.string.debitcard_dcc_info1_text2),
      style = UnifiedDesignSystemTheme.typography.body
    )
    // Each DccListCell pairs a string resource with a drawable resource, and the rows appear in
    // this fixed order.
    DccListCell(R.string.debitcard_dcc_info1_text3, R.drawable.ui_ic_calculator_currency_3)
    DccListCell(R.string.debitcard_dcc_info1_text4, R.drawable.ui_ic_balance_hidden_1)
    DccListCell(R.string.debitcard_dcc_info1_text5, R.drawable.ui_ic_euro)
  }
}

/**
 * Renders the content on its own, without the certification screen around it.
 */
@Preview
@Composable
fun CardDccDescriptionContentPreview() {
  CardDccDescriptionContent()
}
