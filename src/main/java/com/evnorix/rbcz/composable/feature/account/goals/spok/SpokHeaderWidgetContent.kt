/*
 * Renders one page of the savings rule detail header: a theme-dependent illustration above a
 * centered headline that shows a saved amount with its currency. The caller chooses the page by
 * index. The label and the value both use the same index test, so they always match. The instance
 * holds the dark-mode flag and the cumulative history and is called like a composable function.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionHistoryResponse
import cz.rb.app.smartphonebanking.R
import java.util.Locale

class SpokHeaderWidgetContent(
    private val isDarkMode: Boolean,
    private val cumulativeHistory: CumulativeTransactionHistoryResponse
) {

    /**
     * Called as content(index). For example, content(1) shows cumulativeHistory.total under the
     * saved_total label, and content(0) shows monthly under saved_month.
     */
    @Composable
    operator fun invoke(index: Int) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The null contentDescription marks the picture as decorative. FillWidth scales it to
            // the full width and keeps its aspect ratio.
            Image(
                painter = painterResource(
                    id = if (isDarkMode) {
                        R.drawable.spok_detail_widget_header_dark
                    } else {
                        R.drawable.spok_detail_widget_header_light
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = UnifiedDesignSystemTheme.spaces.headerTopPadding()),
                contentScale = ContentScale.FillWidth
            )

            // Index 0 shows the monthly sum, any other index the total
            val resource = if (index == 0) {
                R.string.account_savings_rules_detail_label_saved_month
            } else {
                R.string.account_savings_rules_detail_label_saved_total
            }

            // The amount is formatted with the device's default locale and uses the currency from
            // the same history response.
            HeadlineGroup(
                heading = HeadlineGroupHeading.HeadlineGroupHeadingUnit(
                    value = if (index == 0) cumulativeHistory.monthly else cumulativeHistory.total,
                    unit = cumulativeHistory.currency,
                    locale = Locale.getDefault()
                ),
                overline = stringResource(id = resource),
                modifier = Modifier.fillMaxWidth(),
                alignment = HeadlineGroupAlignment.Center
            )
        }
    }
}
