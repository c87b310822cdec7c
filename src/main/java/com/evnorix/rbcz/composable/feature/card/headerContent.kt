/*
 * Previews a bottom sheet header with background whose title is a text bar title. The title shows
 * the card tokens info string, styled with the theme's sheet title typography. Only the title
 * argument is supplied, so any other header parameters keep their defaults.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

@Preview(showBackground = true)
@Composable
fun headerContent() {
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(
            text = stringResource(id = R.string.card_tokens_info_title),
            textStyle = UnifiedDesignSystemTheme.typography.sheetTitleText(),
        )
    )
}
